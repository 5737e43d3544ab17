// Stand-in for an AdMob SDK internal (internal ads.sp0) that only carries a number; the app's ads never fill.
package com.google.android.gms.internal.ads;

public final class sp0 {
    public final int a;

    public sp0(int a) {
        this.a = a;
    }
}
