/*
 * Implements Executor by branching on kind, with target holding what that branch needs. Kind 0
 * posts to the handler of a ContactThumbnailBinding, kind 1 wraps the runnable in a
 * WrappedRunnable and passes it to another Executor, and any other kind posts straight to a
 * Handler.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import app.task.ContactThumbnailBinding;

import java.util.concurrent.Executor;


import runner.WrappedRunnable;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * Picks kind 2 with a main-looper Handler, so each task runs later on the main thread.
     */
    public MainThreadExecutor() {
        super();
        this.kind = 2;
        this.target = new Handler(Looper.getMainLooper());
    }

    /**
     * target must be the type the chosen kind's branch casts to, or execute throws
     * ClassCastException.
     */
    public MainThreadExecutor(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        switch(this.kind) {
            case 0: {
                ((Handler)((ContactThumbnailBinding)this.target).handler).post(runnable);
                return;
            }
            case 1: {
                ((Executor)this.target).execute(new WrappedRunnable(0, runnable));
                return;
            }
            default: {
                ((Handler)this.target).post(runnable);
                return;
            }
        }
    }
}
