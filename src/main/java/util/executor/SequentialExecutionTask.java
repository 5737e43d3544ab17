package util.executor;

import java.util.logging.Level;

/**
 * The two runnables of SequentialExecutor. Kind 0 is the executor's one runner, which works
 * through the queue; kind 1 wraps a task submitted while the runner was idle.
 */
public final class SequentialExecutionTask implements Runnable {
	private static final int IDLE = 1;
	private static final int RUNNING = 4;

	public final int kind;
	public final SequentialExecutor executor;
	public final Runnable task;

	public SequentialExecutionTask(SequentialExecutor executor, int kind) {
		this.kind = kind;
		this.executor = executor;
		this.task = null;
	}

	public SequentialExecutionTask(SequentialExecutor executor, Runnable task) {
		this.kind = 1;
		this.executor = executor;
		this.task = task;
	}

	@Override public void run() {
		switch (kind) {
			case 0:
				// The runner: an Error leaves the executor idle so that later tasks can still start it.
				try {
					workOnQueue();
				} catch (Error e) {
					synchronized (executor.queue) {
						executor.state = IDLE;
					}
					throw e;
				}
				return;
			default:
				// A wrapped task just runs.
				task.run();
		}
	}

	private void workOnQueue() {
		boolean interrupted = false;
		boolean running = false;
		try {
			while (true) {
				Runnable next;
				synchronized (executor.queue) {
					if (!running) {
						// Another run of the runner is already draining the queue.
						if (executor.state == RUNNING) return;
						executor.runCounter++;
						executor.state = RUNNING;
						running = true;
					}
					next = executor.queue.poll();
					if (next == null) {
						executor.state = IDLE;
						return;
					}
				}
				// A task's interrupt must not reach the next task; it is given back at the end.
				interrupted |= Thread.interrupted();
				try {
					next.run();
				} catch (RuntimeException e) {
					SequentialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + next, e);
				}
			}
		} finally {
			if (interrupted) Thread.currentThread().interrupt();
		}
	}

	@Override public String toString() {
		if (kind == 0) return "SequentialExecutorWorker{state=" + executor.state + "}";
		return task.toString();
	}
}
