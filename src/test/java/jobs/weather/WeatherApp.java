package jobs.weather;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.home.base.manager.BaseSettings;

import app.launcher.model.LauncherSettings;

import example.DeviceApps;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * The real Application on a fresh device: Robolectric gives each test a new device but keeps the
 * static singletons, which would still hold the last test's database, settings and event bus.
 */
public class WeatherApp extends Application {
    @Override
    public void onCreate() {
        for (Class<?> type : new Class<?>[] {BaseSettings.class, LauncherSettings.class, AppManager.class, DatabaseManager.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(BaseSettings.class, "sharedPreferences", null);
        // The bus too: its main-thread queue and subscribers belong to the last test's looper and screens.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // One installed app: AppManager's start-up query waits on a TaskRunner thread until it finds one.
        DeviceApps.install(this, "com.example.notes", "Notes", false);
        super.onCreate();
    }
}
