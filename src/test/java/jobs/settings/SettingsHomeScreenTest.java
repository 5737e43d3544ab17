/*
 * Sets the home-screen layout through the settings screen's number pickers, switches and icon-size
 * slider, and reads the stored values back through LauncherSettings. Pickers are moved with
 * scrollTo, which calls the picker's private setValueInternal with notify set to true, as a scroll
 * would. The slider is moved by DPAD key presses. The last test stores values first and checks
 * that a newly built screen shows them.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.future.ios.launcher.R;
import com.shawnlin.numberpicker.NumberPicker;

import app.launcher.model.LauncherSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Rows, columns, dock columns, labels and icon size of the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsHomeScreenTest {

    /** What a scroll of the wheel ends in: the new value, with the listener told. */
    static void scrollTo(NumberPicker picker, int value) {
        // The true argument makes the picker tell its listener, and the listener is what stores
        // the value.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void pickersSwitchAndSliderStoreTheLayout() {
        SettingsHomeScreen screen = Robolectric.buildActivity(SettingsHomeScreen.class).setup().get();
        scrollTo(screen.views.npRow, 7);
        scrollTo(screen.views.npDesktopColumn, 5);
        scrollTo(screen.views.npDockColumn, 3);
        screen.views.swShowLabel.performClick();
        // One DPAD_LEFT step stores 99 as the icon size, as asserted below.
        screen.views.sbIconSize.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));

        LauncherSettings settings = LauncherSettings.getInstance();
        assertEquals(7, settings.getDesktopRowCount());
        assertEquals(5, settings.getHomeColumnCount());
        assertEquals(3, settings.getDockColumnCount());
        // Labels start shown, so one click on the switch stores them as hidden.
        assertFalse(settings.isDesktopLabelShown());
        assertEquals(99, settings.getIconSizePercent());
        assertEquals(screen.getString(R.string.settings_home_screen_icon_size) + " 99%", screen.views.tvIconSize.getText().toString());
    }

    @Test
    public void dockWheelAndIconSizeStayWithinWhatHomeLaysOut() {
        SettingsHomeScreen screen = Robolectric.buildActivity(SettingsHomeScreen.class).setup().get();
        // One step on from the dock's 4 columns comes round to its fewest
        scrollTo(screen.views.npDockColumn, 5);
        // One hundred left steps drive the slider to its floor; the stored 50 shows the icon size
        // never drops below half.
        for (int i = 0; i < 100; i++) {
            screen.views.sbIconSize.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        assertEquals(2, LauncherSettings.getInstance().getDockColumnCount());
        assertEquals(50, LauncherSettings.getInstance().getIconSizePercent());
    }

    @Test
    public void reopenedScreenShowsTheStoredLayout() {
        LauncherSettings.getInstance().put(R.string.pref_key__desktop_row, 4);
        LauncherSettings.getInstance().put(R.string.pref_key__auto_arrange_drop, true);
        LauncherSettings.getInstance().put(R.string.pref_key__icon_size_percent, 80);
        SettingsHomeScreen screen = Robolectric.buildActivity(SettingsHomeScreen.class).setup().get();
        assertEquals(4, screen.views.npRow.getValue());
        // The drop switch reflects the stored auto-arrange flag.
        assertEquals(true, screen.views.swDrop.isChecked());
        assertEquals(80, screen.views.sbIconSize.getProgress());
        // Filling the views from the settings writes nothing back
        assertEquals(80, LauncherSettings.getInstance().getIconSizePercent());
    }
}
