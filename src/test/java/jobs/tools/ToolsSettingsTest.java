package jobs.tools;

import static org.junit.Assert.assertEquals;

import app.launcher.model.LauncherSettings;

import core.AppContext;

import com.future.ios.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A LauncherSettings getter that the first commit called but lacked. */
@RunWith(RobolectricTestRunner.class)
public class ToolsSettingsTest {
    @Test
    @Config(qualifiers = "xhdpi")
    public void homeTopMarginIsTheStoredStatusBarInsetPlusOneDesktopMargin() {
        // Home stores the status bar inset it is given; 48dp of margin is 96 px at xhdpi.
        LauncherSettings.getInstance().put(R.string.pref_key__insets_top, 50);
        assertEquals(96, AppContext.instance.getResources().getDimensionPixelSize(R.dimen.home_desktop_margin));
        assertEquals(146, LauncherSettings.getInstance().getHomeTopMargin());
    }
}
