/*
 * Puts apps on the Robolectric device for launcher tests. install registers a package, its
 * MAIN/LAUNCHER activity and its intent filter with the shadow package manager. list then adds the
 * matching LauncherActivityInfo to the shadow LauncherApps, so both sources report the same app.
 * listOwnActivities lists the launcher's own activities the same way. SystemLauncherApps stands in
 * for LauncherApps so that starting an app from the launcher launches a real activity.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The device's part: apps installed on the phone, as the package manager and LauncherApps report them. */
public final class DeviceApps {
    private DeviceApps() {}

    /** Installs a package with one MAIN/LAUNCHER activity; notify tells running launchers, as the system does. */
    public static void install(Context context, String packageName, String label, boolean notify) {
        // The label goes into both name and nonLocalizedLabel, so it comes back as the label
        // without any string resource.
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.name = label;
        app.nonLocalizedLabel = label;
        app.flags = ApplicationInfo.FLAG_INSTALLED;
        app.enabled = true;
        // The activity name is built from the package: com.example.notes gives
        // com.example.notes.MainActivity. The exported flag lets the launcher, which is another
        // package, start it.
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".MainActivity";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.enabled = true;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, activity.name);
        // addActivityIfNotPresent registers the component, then addOrUpdateActivity puts in this
        // ActivityInfo with its label and exported flag.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        // Without this filter, a MAIN/LAUNCHER query would not resolve the activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);

        // Listing comes before the notice, so a launcher callback that queries LauncherApps on
        // package added already finds the activity.
        list(context, activity);
        if (notify) {
            shadowOf((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE)).notifyPackageAdded(packageName);
        }
    }

    /** The launcher's own MAIN/LAUNCHER activities, which LauncherApps lists on a device like any app's. */
    public static void listOwnActivities(Context context) {
        // This lists only what the package manager resolves for the app's manifest. With no
        // matching activity, nothing is listed.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            list(context, info.activityInfo);
        }
    }

    private static void list(Context context, ActivityInfo activity) {
        String packageName = activity.packageName;
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activity,
                new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        // LauncherActivityInfo has no public constructor taking these arguments, so it is built by
        // reflection from the context and the internal record.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), launcherInfo);
        shadowOf(launcherApps).addEnabledPackage(Process.myUserHandle(), packageName);
    }

    /**
     * The system's side of LauncherApps.startMainActivity, which Robolectric leaves empty: the
     * activity starts as on a device (robolectric.properties puts this shadow in every test).
     */
    @Implements(LauncherApps.class)
    public static class SystemLauncherApps extends ShadowLauncherApps {
        @Implementation
        protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, since it is not
            // an activity. sourceBounds and the user are not used.
            RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), opts);
        }

        @Resetter
        public static void reset() {
            // Clears the shadow's static state between tests by handing reset to
            // ShadowLauncherApps.
            ShadowLauncherApps.reset();
        }
    }
}
