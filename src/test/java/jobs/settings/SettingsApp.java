package jobs.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.os.Process;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.home.base.manager.BaseSettings;

import app.launcher.model.LauncherSettings;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The real Application on a fresh device: Robolectric gives each test a new device but keeps the
 * static singletons, which would still hold the last test's settings, database, apps and event
 * subscribers. Home.instance stays: the last test's background loads may still post to its views.
 * As on a device, the launcher's own entries ("Launcher Settings") are among the launchable apps;
 * with none listed, AppManager.init would poll forever and hold a thread of the shared pool.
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
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getPackageName());
        LauncherApps launcherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
        for (ResolveInfo entry : getPackageManager().queryIntentActivities(launchable, 0)) {
            LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(entry.activityInfo,
                    new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
            shadowOf(launcherApps).addActivity(Process.myUserHandle(), ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, this), ClassParameter.from(LauncherActivityInfoInternal.class, internal)));
        }
        super.onCreate();
    }
}
