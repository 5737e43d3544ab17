package exec;

import java.util.concurrent.Executor;

/**
 * Executors of the app's own background code; kind picks how a command runs.
 */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 12:
                // Profile install: StartupTask already runs on its own background thread, so the
                // writer's steps and callbacks run right here, one after another
                command.run();
                return;
        }
    }
}
