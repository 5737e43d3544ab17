/*
 * Covers making this app the default launcher: the Settings row opens the system Home settings,
 * and Home's request card or the card in the pulled-down search leads to a HOME chooser. A fake
 * system Settings app with a HOME_SETTINGS filter is installed before each test so that intent
 * resolves. otherHome installs a rival launcher with a higher priority HOME filter so this app is
 * not the default. Card clicks are counted in the request_default_reset_count preference, which
 * decides between the chooser and system settings, and the search card goes away once the rival is
 * disabled and Home resumes.
 */
package jobs.start;

import static jobs.start.StartHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.home.view.RequestDefaultView;
import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.bo.ios.launcher.ui.activity.util.HomeReset;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.future.ios.launcher.R;

import example.DeviceApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Make this the default launcher, from Settings or from Home's request card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartHome.Phone.class)
public class DefaultLauncherTest {
    @Before
    public void systemSettingsApp() {
        // Without an activity that claims HOME_SETTINGS, Robolectric's package manager would
        // resolve nothing and the settings intent would have no target.
        DeviceApps.install(context(), "com.android.settings", "Settings", false);
        IntentFilter homeSettings = new IntentFilter("android.settings.HOME_SETTINGS");
        homeSettings.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.android.settings", "com.android.settings.MainActivity"), homeSettings);
    }

    @Test
    public void settingsRowOpensTheSystemHomeSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.rlDefault.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.HOME_SETTINGS", next.getAction());
    }

    /** Another launcher installed that answers HOME before this one. */
    private static ComponentName otherHome() {
        // The filter carries MAIN, HOME and DEFAULT with priority 1, so it ranks ahead of this
        // launcher when HOME is resolved.
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.setPriority(1);
        DeviceApps.install(context(), "com.example.otherhome", "Other home", false);
        ComponentName other = new ComponentName("com.example.otherhome", "com.example.otherhome.MainActivity");
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(other, home);
        return other;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void thePulledDownSearchOffersTheCardOnlyWhileAnotherHomeIsTheDefault() {
        ComponentName other = otherHome();
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, homeIntent()).setup();
        Home launcher = controller.get();
        // The card is a direct child of the content view and appears after Home finishes loading.
        waitFor(() -> card(launcher) != null);
        // Home's own card is let go by a tap beside it, then a finger pulls the search down
        card(launcher).performClick();
        waitFor(() -> card(launcher) == null);
        View window = launcher.getWindow().getDecorView();
        // Starts at the horizontal middle and a third of the way down the window.
        float x = window.getWidth() / 2f, y = window.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Four events 30 ms apart move down by y/3 each, so the finger goes from y to 2y: with y a
        // third of the height, it ends two thirds down, a pull of one third of the window.
        for (int i = 0; i < 4; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, actions[i], x, y + i * y / 3, 0));
        SearchHome search = (SearchHome) launcher.views.searchHome;
        // The search builds its views lazily, so views can be null until it has opened.
        waitFor(() -> search.views != null && search.views.requestDefault.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.VISIBLE, search.views.requestDefault.getVisibility());

        // (the first open also asked for the contacts)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        search.views.requestDefault.performClick();
        // The chooser may be started from posted work, so the test waits until an intent appears
        // before taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The start is only checked for the HOME category; the click count moving from 0 to 1
        // shows it went down the chooser path.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(1, (int) LauncherSettings.getInstance().get(R.string.pref_key__request_default_reset_count, 0));

        // The other launcher gone, this one answers HOME: back on Home the card is gone
        context().getPackageManager().setComponentEnabledSetting(other, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // Pausing and resuming makes Home check the default launcher again, which is what hides
        // the search card.
        controller.pause().resume();
        waitFor(() -> search.views.requestDefault.getVisibility() == View.GONE);
        assertEquals(View.GONE, search.views.requestDefault.getVisibility());
    }

    @Test
    public void withAnotherDefaultHomeTheCardForcesTheChooserFourTimesThenOpensSettings() {
        otherHome();
        Home launcher = startHome();
        waitFor(() -> card(launcher) != null);
        RequestDefaultView card = card(launcher);
        assertNotNull(card);

        // The first tap starts a HOME intent with no package set, so the system resolves it among
        // all launchers instead of opening this app directly.
        card.binding.actionText.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(chooser.hasCategory(Intent.CATEGORY_HOME));
        assertNull(chooser.getPackage());
        // HomeReset was enabled only around the start
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context(), HomeReset.class)));
        assertEquals(1, (int) LauncherSettings.getInstance().get(R.string.pref_key__request_default_reset_count, 0));

        // Setting the count to 4 marks the chooser as already tried four times, so the next tap
        // opens the system settings instead.
        LauncherSettings.getInstance().put(R.string.pref_key__request_default_reset_count, 4);
        card.binding.actionText.performClick();
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /**
     * Only direct children of the content view are searched; a card nested deeper would not be
     * found.
     */
    private static RequestDefaultView card(Home home) {
        ViewGroup content = home.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RequestDefaultView) return (RequestDefaultView) content.getChildAt(i);
        }
        return null;
    }
}
