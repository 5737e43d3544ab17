package app.task;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {

    public final int kind;

    public ThreadExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Kind 0 starts a new thread per task, kind 1 posts to the main thread, and every other kind
        // runs the task inline on the caller's thread.
        switch (this.kind) {
            case 0:
                new Thread(runnable).start();
                return;
            case 1:
                util.executor.MainThreadExecutor.handler.post(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
