/*
 * Checks start-up: the LAUNCHER entry point is SplashActivity, which hands on to Home, and a HOME
 * intent resolves to Home. On first run Home lays out a default desktop page and dock from the
 * installed apps and clears the first-launch preference. The Reporting application points the app
 * at a local test server before it starts, so the one start-up report and its query fields can be
 * read back. Installs and removals after start must change the desktop, the dock and AppManager.
 * @After stops the server and clears the property after every test, including those that never
 * start it.
 */
package jobs.start;

import static jobs.start.StartHome.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;

import app.launcher.model.ItemKind;
import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.SplashActivity;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.bo.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;

import example.DeviceApps;

import java.io.IOException;
import java.util.List;

import localservices.LocalServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2, 3 and 13: the launcher icon that leads home, Home from MAIN/HOME, the first-run layout, and installs/removals after start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartHome.Phone.class)
public class HomeStartTest {
    @Test
    public void homeIntentShowsFirstRunLayoutWithInstalledAppsAndDock() {
        // Confirms in the manifest, not just the code, that HOME resolves to Home.
        ResolveInfo resolved = context().getPackageManager().resolveActivity(homeIntent(), 0);
        assertEquals(Home.class.getName(), resolved.activityInfo.name);
        Home home = startHome();
        assertTrue(home.doneLoading);

        // Only the first desktop page is checked for the default layout.
        List<Item> page = items(((Desktop) home.views.desktop).pages.get(0));
        Item weather = find(page, context().getString(R.string.wgc_weather_label));
        assertEquals(ItemKind.WGC, weather.getType());
        assertEquals(ItemKind.WGC, find(page, context().getString(R.string.wgc_clock_label)).getType());
        Item settings = find(page, context().getString(R.string.launcher_settings));
        // The settings icon starts row 2 at column 0.
        assertEquals(0, settings.getX());
        assertEquals(2, settings.getY());
        // Beside it, the launcher's own Weather, Calculator and Compass
        String[] row = new String[4];
        for (Item item : page) if (item.getY() == 2) row[item.getX()] = item.getClassName();
        assertArrayEquals(new String[] {SplashActivity.class.getName(), WeatherActivity.class.getName(),
                CalculatorActivityExt.class.getName(), CompassActivityExt.class.getName()}, row);
        // Camera is placed as a single app icon, while the Google folder holds two apps.
        assertEquals(ItemKind.APP, find(page, "com.example.camera").getType());
        Item google = find(page, context().getString(R.string.folder_google_apps));
        assertEquals(ItemKind.FOLDER, google.getType());
        assertEquals(2, google.getChildItems().size());

        List<Item> dock = items(home.views.dock);
        // The dock holds only the phone app.
        assertEquals(1, dock.size());
        assertEquals("com.example.phone", dock.get(0).getPackageName());
        // The fallback is true, so reading false means first launch was explicitly recorded as
        // done.
        assertFalse(LauncherSettings.getInstance().get(R.string.pref_key__first_launch, true));
    }

    /** The launcher's process starting on a phone whose network reaches the start-up report's server. */
    public static class Reporting extends StartHome.Phone {
        @Override
        public void onCreate() {
            try {
                // Port 0 lets LocalServices pick any free port, and the property is set before
                // super.onCreate so the app sees the server address while it starts.
                System.setProperty("launcher.services", "http://localhost:" + LocalServices.start(0));
            } catch (IOException e) {
                // A server that fails to start fails the test instead of letting it run without a
                // server.
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    @After
    public void stopServer() {
        System.clearProperty("launcher.services");
        LocalServices.stop();
    }

    @Test
    @Config(application = Reporting.class)
    public void oneStartSendsOneReportAfterHomeLoadedWithTheDesktopsItemCount() {
        startHome();
        // Sent once Home has loaded, with doneHome set
        waitFor(() -> LocalServices.lastTracking() != null && !LocalServices.lastTracking().contains("&doneHome=0&"));
        // Exactly one hit proves a single start sends a single report.
        assertEquals(1, LocalServices.trackingHits());
        // The reported count must match the desktop as stored in DatabaseManager, delimited by &
        // on both sides.
        assertTrue(LocalServices.lastTracking().contains("&desktopSize=" + DatabaseManager.get().getDesktop().size() + "&"));
    }

    @Test
    public void launcherIconSendsOnToHome() {
        Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        assertEquals(SplashActivity.class.getName(), context().getPackageManager().resolveActivity(icon, 0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, icon).setup().get();
        // Splash resolves to nothing beyond itself, so the intent it starts is checked by
        // resolving it, which must give Home.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), context().getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void appInstalledAfterStartGoesOnTheDesktopAndRemovalTakesItOffDesktopAndDock() {
        Home home = startHome();
        Desktop desktop = (Desktop) home.views.desktop;
        DeviceApps.install(context(), "com.example.notes", "Notes", true);
        // The new app's icon is added from background work, so the test waits for it on the first
        // page.
        waitFor(() -> find(items(desktop.pages.get(0)), "com.example.notes") != null);
        assertNotNull(find(items(desktop.pages.get(0)), "com.example.notes"));
        assertNotNull(AppManager.get().findApp("com.example.notes"));
        // The install time is kept under pref_key__time_install_ followed by the package name; 0
        // means none was recorded.
        long installed = LauncherSettings.getInstance().get(
                context().getString(R.string.pref_key__time_install_) + "com.example.notes", 0L);
        // The recorded time must be within 5000 ms of now.
        assertTrue(System.currentTimeMillis() - installed < 5000);

        LauncherApps launcherApps = context().getSystemService(LauncherApps.class);
        // Notes came from the install above and phone was the dock's only item, so both removals
        // must empty the dock and remove Notes from the page and from AppManager.
        shadowOf(launcherApps).notifyPackageRemoved("com.example.notes");
        shadowOf(launcherApps).notifyPackageRemoved("com.example.phone");
        waitFor(() -> find(items(desktop.pages.get(0)), "com.example.notes") == null && items(home.views.dock).isEmpty());
        assertNull(find(items(desktop.pages.get(0)), "com.example.notes"));
        assertNull(AppManager.get().findApp("com.example.notes"));
        assertTrue(items(home.views.dock).isEmpty());
    }
}
