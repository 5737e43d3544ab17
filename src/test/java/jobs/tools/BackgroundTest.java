package jobs.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.test.core.app.ApplicationProvider;

import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.TrackingManager;
import com.bo.ios.launcher.model.App;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import example.DeviceApps;

import localservices.LocalServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 41 and 44: the start-up report, the database migration and the daily cache clear. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @Test
    public void startUpTimingsReachTheTrackingServer() throws Exception {
        // The start's app loading holds a worker until an app is installed.
        DeviceApps.install(ApplicationProvider.getApplicationContext(), "com.example.notes", "Notes", false);
        TrackingManager tracking = TrackingManager.get();
        tracking.doneHome = 1234;
        int port = LocalServices.start(0);
        System.setProperty("launcher.services", "http://localhost:" + port);
        try {
            tracking.trackingStart();
            // The local server's first answer can take seconds on a busy machine.
            // Reports built before doneHome was set may still arrive; the one with it is awaited.
            String query = "";
            for (int i = 0; i < 3000 && !query.contains("&doneHome=1234&"); i++) {
                Thread.sleep(10);
                query = String.valueOf(LocalServices.lastTracking());
            }
            assertTrue(query, query.contains("&doneHome=1234&"));
            assertTrue(query, query.contains("&versionCode=20231119"));
            assertTrue(query, query.contains("id=" + BaseSettings.get().UUID()));
        } finally {
            System.clearProperty("launcher.services");
            LocalServices.stop();
        }
    }

    @Test
    public void anOlderDatabaseIsRebuiltFromTheAssetKeepingItsRows() throws Exception {
        // The start's first-run layout writes to the database; the migration comes after it, as on a device.
        // It waits for the first installed app.
        DeviceApps.install(ApplicationProvider.getApplicationContext(), "com.example.notes", "Notes", false);
        CountDownLatch started = new CountDownLatch(1);
        AppManager.get().setAppManagerListener(new AppManager.AppManagerListener() {
            @Override public void initDone() { started.countDown(); }
            @Override public void appAdded(App app) {}
            @Override public void appRemoved(String packageName) {}
            @Override public void appReplace(App app) {}
        });
        assertTrue(started.await(20, TimeUnit.SECONDS));
        // A manager of this test's own files (the shared one may belong to an earlier test's).
        new DatabaseManager(ApplicationProvider.getApplicationContext()).addHideApp("com.example.old", "com.example.old.Main");
        LauncherSettings.getInstance().put(R.string.pref_key__version_db, 3);
        DatabaseManager migrated = new DatabaseManager(ApplicationProvider.getApplicationContext());
        assertTrue(migrated.hideCheck("com.example.old", "com.example.old.Main"));
        assertFalse(migrated.hideCheck("com.example.old", "com.example.old.Other"));
        assertEquals(7, (int) LauncherSettings.getInstance().get(R.string.pref_key__version_db, Integer.valueOf(0)));
    }

    @Test
    public void autocompleteCacheOlderThanADayIsClearedOncePerDay() throws Exception {
        DeviceApps.install(ApplicationProvider.getApplicationContext(), "com.example.notes", "Notes", false);
        CacheManager.autoComplete("old", "[\"old\"]");
        CacheManager.autoComplete("new", "[\"new\"]");
        File old = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "app/autoComplete/old.txt");
        old.setLastModified(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L);
        CacheManager.clearAutoComplete();
        for (int i = 0; i < 500 && old.exists(); i++) Thread.sleep(20);
        assertFalse(old.exists());
        assertEquals("[\"new\"]", CacheManager.autoComplete("new"));
        // The day is kept, so later calls that day skip the scan.
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(new Date()),
                LauncherSettings.getInstance().get(R.string.pref_key__last_time_clear_cache, ""));
    }
}
