// Stand-in for Firebase common's DelegatingScheduledFuture (renamed util.executor.TaskFuture): the future of a
// task handed to Firebase's scheduled executor.
package util.executor;

import future.BaseFuture;

public final class TaskFuture extends BaseFuture {
    public static int DEFAULT_TYPE;  // read by the merged completion lambda only
}
