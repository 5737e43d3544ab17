// Stand-in for an AdMob media internal (internal ads.w_2): the seek map of a stream that can't be seeked.
package com.google.android.gms.internal.ads;

public final class w_2 implements e0_2 {
    public final long a;  // duration, us
    public final long b;  // start position

    public w_2(long duration, long start) {
        this.a = duration;
        this.b = start;
    }
}
