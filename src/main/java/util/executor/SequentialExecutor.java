package util.executor;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/** Executor ensuring that all Runnables submitted are executed in order, using the provided Executor, and sequentially with no overlapping Runnables.
Tasks submitted to {@link #execute(Runnable)} are executed in FIFO order.*/
public final class SequentialExecutor implements Executor {
	public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());

	public final Executor delegate; // The executor that runs the runner.

	public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>(); // Pending tasks, also used as the lock for the state below.

	public int state = IDLE;

	// Compared in execute() to tell whether the runner has run since the task was queued.
	public long runCounter = 0;

	public SequentialExecutor(Executor executor) {
		Preconditions.checkNotNull(executor);
		delegate = executor;
	}

	private static final int IDLE = 1; // Queue is empty and the runner isn't scheduled.
	private static final int QUEUED = 2; // A task was queued and the runner is being handed to the delegate.
	private static final int QUEUING = 3; // The runner was handed to the delegate and hasn't started yet.
	private static final int RUNNING = 4; // The runner is working through the queue.

	public final SequentialExecutionTask runner = new SequentialExecutionTask(this, 0);

	@Override public void execute(Runnable task) {
		Preconditions.checkNotNull(task);
		long oldRunCounter;
		SequentialExecutionTask submittedTask;
		synchronized (queue) {
			if (state == RUNNING || state == QUEUING) { // The runner is already scheduled and will pick the task up.
				queue.add(task);
				return;
			}

			// Snapshot taken under the lock; if the runner runs before the check below, the
			// counter no longer matches and QUEUING is not set.
			oldRunCounter = runCounter;
			submittedTask = new SequentialExecutionTask(this, task);
			queue.add(submittedTask);
			state = QUEUED;
		}

		try {
			delegate.execute(runner);
		} catch (Error | RuntimeException t) {
			synchronized (queue) { // If the runner never started, take the task back out so it isn't run later.
				// Only the wrapper queued above is removed, and only while the runner hasn't
				// started.
				boolean removed = (state == IDLE || state == QUEUED) && queue.removeLastOccurrence(submittedTask);
				// A failure other than a rejection is always rethrown; a rejection is rethrown
				// only if the task was taken back out.
				if (!(t instanceof RejectedExecutionException) || removed) throw t;
				return; // The task was already picked up, so the rejection is swallowed.
			}
		}

		// Read without the lock as a quick exit; the check is repeated under the lock below.
		if (state != QUEUED) // The runner already moved the state on.
			return;

		synchronized (queue) {
			if (runCounter == oldRunCounter && state == QUEUED) { // The runner hasn't run yet since this task was queued.
				state = QUEUING;
			}
		}
	}

	@Override public String toString() {
		return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
	}
}
