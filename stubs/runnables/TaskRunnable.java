// Stand-in for Firebase Performance's start-trace runnable (R8 put it in runnables.TaskRunnable, kind 14), which
// SdkInitializer runs on its executor to tell a start in the background. Nothing is traced or sent here, so it
// records nothing.
package runnables;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final AppStartTrace trace;

    public TaskRunnable(int kind, AppStartTrace trace) {
        this.kind = kind;
        this.trace = trace;
    }

    @Override
    public void run() {
    }
}
