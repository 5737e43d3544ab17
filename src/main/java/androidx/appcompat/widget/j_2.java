package androidx.appcompat.widget;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import app.launcher.model.IndexListener;

/**
 * Runnable shared by several callers; kind picks the job. y holds the first argument and x the
 * other one, whichever constructor made it.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object y;
    public final Object x;

    public j_2(Object y, Object x, int kind) {
        this.kind = kind;
        this.y = y;
        this.x = x;
    }

    public j_2(Object y, int kind, Object x) {
        this.kind = kind;
        this.y = y;
        this.x = x;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // The activity has been relaunched: its lifecycle watcher is handed back
                ((Application) y).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) x);
                return;
            case 16: {
                // Background: which app answers HOME. 0 this launcher, 1 another launcher is the
                // default, 2 none is chosen (the system resolver answers). The listener gets the
                // state on the main thread.
                Context context = (Context) y;
                Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
                ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
                int state;
                if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
                    state = 2;
                } else if (context.getPackageName().equals(info.activityInfo.packageName)) {
                    state = 0;
                } else {
                    state = 1;
                }
                IndexListener listener = (IndexListener) x;
                new Handler(Looper.getMainLooper()).post(() -> listener.onPageSelected(state));
                return;
            }
        }
    }
}
