// Stand-in for the completer of Firebase common's DelegatingScheduledFuture (renamed completion.CompletionHolder):
// holds the future a scheduled task completes.
package completion;

import util.executor.TaskFuture;

public final class CompletionHolder {
    public final TaskFuture future;

    public CompletionHolder(TaskFuture future) {
        this.future = future;
    }
}
