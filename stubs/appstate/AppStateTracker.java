// Stand-in for Firebase Performance's AppStateMonitor (renamed appstate.AppStateTracker): it records nothing.
package appstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.startup2.FolderListener;

public final class AppStateTracker implements Application.ActivityLifecycleCallbacks {
    private static AppStateTracker instance;

    /** Set once the lifecycle callbacks are registered with the Application. */
    public boolean registered;
    private final List<FolderListener> startListeners = new ArrayList<>();

    public static synchronized AppStateTracker getInstance() {
        if (instance == null) instance = new AppStateTracker();
        return instance;
    }

    public synchronized void addStartListener(FolderListener listener) {
        startListeners.add(listener);
    }

    // No screen traces or foreground times are recorded.
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
