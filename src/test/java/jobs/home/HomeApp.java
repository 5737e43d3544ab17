package jobs.home;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.home.base.manager.BaseSettings;

import app.launcher.model.LauncherSettings;
import example.DeviceApps;

import org.robolectric.util.ReflectionHelpers;

/**
 * The real Application on a fresh device: Robolectric gives each test a new device but keeps the
 * static singletons, which would still hold the last test's database, settings, app list and Home.
 * Notes and Maps are installed.
 */
public class HomeApp extends Application {
    @Override
    public void onCreate() {
        for (Class<?> type : new Class<?>[] {BaseSettings.class, LauncherSettings.class, AppManager.class,
                DatabaseManager.class, Home.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(BaseSettings.class, "sharedPreferences", null);
        // The device's apps are there before the launcher's process starts
        DeviceApps.install(this, "com.example.notes", "Notes", false);
        DeviceApps.install(this, "com.example.maps", "Maps", false);
        super.onCreate();
    }
}
