package jobs.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bo.ios.launcher.ui.activity.Home;

import java.time.Duration;

import jobs.settings.SettingsMenuTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The way to a tool: Home from MAIN/HOME on jobs.settings.SettingsApp's device, then a tap on its icon on page 0. */
final class ToolsHome {
    private ToolsHome() {}

    static <T extends Activity> ActivityController<T> open(String label, Class<T> type) {
        Home home = Robolectric.buildActivity(Home.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // AppManager's first scan and the desktop load run on background threads
        for (int i = 0; i < 200 && SettingsMenuTest.icon(home, label) == null; i++) idle(50);
        assertNotNull(label + " on page 0", SettingsMenuTest.icon(home, label));
        SettingsMenuTest.icon(home, label).performClick();
        // Home shrinks a little before it starts the app
        idle(500);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started);
    }

    private static void idle(long ms) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
