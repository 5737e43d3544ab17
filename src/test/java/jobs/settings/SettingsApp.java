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

import example.FreshProcess;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The real Application in a fresh process. Home.instance stays: the last test's background loads
 * may still post to its views.
 * As on a device, the launcher's own entries ("Launcher Settings") are among the launchable apps;
 * with none listed, AppManager.init would poll forever and hold a thread of the shared pool.
 */
public class SettingsApp extends Application {
    @Override
    public void onCreate() {
        FreshProcess.clear(true);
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
