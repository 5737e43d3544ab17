package runner;

/**
 * Wraps a task that an executor hands on; kind picks what is done around it.
 */
public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public WrappedRunnable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // MainThreadExecutor kind 1: the task runs on the thread of the executor it was
                // delegated to
                task.run();
                return;
        }
    }
}
