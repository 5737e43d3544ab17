// Stand-in for an R8 lambda group of Google data transport (h8.a_2): critical sections run under the
// store's guard.
package h8;

public final class a_2 {
    private final int kind;
    private final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object a() {
        switch (kind) {
            case 5:
                // The uploader's first step: drop old events from the store.
                return ((d5.d_2) target).cleanUp();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
