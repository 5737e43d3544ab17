package jobs.settings;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.home.base.manager.BaseSettings;

import app.launcher.model.LauncherSettings;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * The real Application on a fresh device: Robolectric gives each test a new device but keeps the
 * static singletons, which would still hold the last test's settings, database, apps and event
 * subscribers. Home.instance stays: the last test's background loads may still post to its views.
 */
public class SettingsApp extends Application {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(BaseSettings.class, "instance", null);
        ReflectionHelpers.setStaticField(BaseSettings.class, "sharedPreferences", null);
        ReflectionHelpers.setStaticField(LauncherSettings.class, "instance", null);
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        ReflectionHelpers.setStaticField(WidgetManager.class, "instance", null);
        IconPackManager.release();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        super.onCreate();
    }
}
