// Stand-in for the settable future under Firebase common's executors (renamed future.BaseFuture), on the real
// AbstractResolvableFuture of androidx concurrent-futures.
package future;

import androidx.concurrent.futures.AbstractResolvableFuture;

public abstract class BaseFuture extends AbstractResolvableFuture<Object> {
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean completeExceptionally(Throwable error) {
        return setException(error);
    }
}
