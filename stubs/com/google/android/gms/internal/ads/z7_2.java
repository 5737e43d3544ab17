// Stand-in for an R8 lambda group of AdMob (internal ads.z7_2): tasks of the CSI reporter.
package com.google.android.gms.internal.ads;

public final class z7_2 implements Runnable {
    private final int kind;
    private final Object target;

    public z7_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // The reporter's sending loop: in this build no report is ever sent, so there is nothing to do.
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
