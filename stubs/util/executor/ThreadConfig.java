// Stand-in for the settings of Firebase common's thread factory (renamed util.executor.ThreadConfig): the
// priority and strict-mode policy its threads run with.
package util.executor;

import android.os.StrictMode;

public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;  // null keeps the thread's policy

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
