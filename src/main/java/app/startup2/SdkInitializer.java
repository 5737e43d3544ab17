/*
 * Wires performance monitoring into app startup from its constructor: it makes sure the core app
 * is ready, sets the resolver's logging and device cache from the application context, registers
 * the app state tracker for activity lifecycle callbacks at most once, and subscribes to sessions.
 * When firebasePerformance is non-null, an app start trace is bound to the context and handed to
 * the executor.
 */
package app.startup2;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import app.utils.PerfSessionSubscriber;

import appstate.AppStateTracker;

import firebase.CoreApp;
import firebase.StartupTime;

import perfconfig.PerfConfigResolver;

import runnables.TaskRunnable;

import sessions.SessionsComponent;

import widget.ScrollUtils;

public final class SdkInitializer {
    public SdkInitializer(CoreApp mFirebaseApp, SessionsComponent remoteConfig, StartupTime firebasePerformance, Executor executor) {
        mFirebaseApp.ensureReady();
        Context context = mFirebaseApp.applicationContext;
        PerfConfigResolver perfF = PerfConfigResolver.getInstance();
        boolean loggingEnabled = ScrollUtils.isLoggingEnabled(context);
        PerfConfigResolver.logger.enabled = loggingEnabled;
        perfF.deviceCache.setContext(context);
        AppStateTracker appStateTracker = AppStateTracker.getInstance();
        // Locking the tracker makes the check and the registration one step, so two constructors
        // can't register it twice.
        synchronized (appStateTracker) {
            if (!appStateTracker.registered) {
                Context applicationContext = context.getApplicationContext();
                // Only an Application can register lifecycle callbacks; otherwise registered stays
                // false and a later construction tries again.
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(appStateTracker);
                    appStateTracker.registered = true;
                }
            }
        }
        appStateTracker.addStartListener(new FolderListener());
        if (firebasePerformance != null) {
            AppStartTrace trace = AppStartTrace.f();
            trace.j(context);
            executor.execute(new TaskRunnable(14, trace));
        }
        remoteConfig.register(new PerfSessionSubscriber(this, perfF));
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
