/*
 * Drives the display settings screen and reads back the dark-mode value and the blur downsample
 * that LauncherSettings stores. Each test first resets dark mode to 0, because settings carry over
 * between tests, and then builds the screen. One test steps the blur slider and taps the dark row.
 * The other turns on automatic mode, then switches the shared resources to night mode to show that
 * isDarkMode follows the system.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;

import com.bo.ios.launcher.ui.activity.settings.SettingsDisplay;
import com.future.ios.launcher.R;

import app.launcher.model.LauncherSettings;
import core.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Light, dark or automatic theme, and the blur strength. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsDisplayTest {

    @Test
    public void sliderSetsBlurAndDarkRowTurnsTheThemeDark() {
        // Starting from 0, so a tap on the dark row must change the stored value whatever an
        // earlier test left.
        LauncherSettings.getInstance().setDarkMode(0);
        SettingsDisplay screen = Robolectric.buildActivity(SettingsDisplay.class).setup().get();
        // A single DPAD_RIGHT step moves the slider once; the stored downsample becomes 5 and the
        // label reads the title followed by " 5 ".
        screen.views.sbBlurValue.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(5, LauncherSettings.getInstance().getBlurDownSample());
        assertTrue(screen.views.tvBlurValue.getText().toString().startsWith(
                screen.getString(R.string.settings_display_blur_value_title) + " 5 "));

        screen.views.llDark.performClick();
        // The dark row stores 1, checks the dark box and clears the light one.
        assertEquals(1, LauncherSettings.getInstance().getDarkModeValue());
        assertTrue(LauncherSettings.getInstance().isDarkMode());
        assertTrue(screen.views.cbDark.isChecked());
        assertFalse(screen.views.cbLight.isChecked());
    }

    @Test
    public void automaticThemeFollowsTheSystemAndLocksTheBoxes() {
        LauncherSettings.getInstance().setDarkMode(0);
        SettingsDisplay screen = Robolectric.buildActivity(SettingsDisplay.class).setup().get();
        screen.views.swAuto.performClick();
        // 2 is the automatic value; while it is set, the theme boxes are disabled.
        assertEquals(2, LauncherSettings.getInstance().getDarkModeValue());
        assertFalse(screen.views.cbDark.isEnabled());
        // In automatic mode the result comes from the system's night flag, which starts off here.
        assertFalse(LauncherSettings.getInstance().isDarkMode());
        Resources resources = AppContext.instance.getResources();
        Configuration night = new Configuration(resources.getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        // Updating the shared AppContext resources changes what isDarkMode reads without
        // rebuilding the screen.
        resources.updateConfiguration(night, resources.getDisplayMetrics());
        assertTrue(LauncherSettings.getInstance().isDarkMode());
    }
}
