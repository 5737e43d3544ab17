// Stand-in for an R8 lambda group of Google data transport (c8.b_2): failure handlers of the store's lock loop.
package c8;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class b_2 {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public Object a(Throwable e) {
        switch (kind) {
            case 6:
                // The lock could not be had in time.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
