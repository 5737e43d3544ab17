// Stand-in for an AdMob media internal (internal ads.f_2): the seeker of an Ogg stream.
package com.google.android.gms.internal.ads;

public interface f_2 {
    /** Reads from the input; answers the next position to read from, or -1 when seeking is done. */
    long a(r_2 input);

    /** Starts a seek to the given granule. */
    void g(long granule);

    e0_2 b();
}
