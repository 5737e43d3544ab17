// Stand-in for an AdMob media internal (internal ads.s): the output of a media extractor.
package com.google.android.gms.internal.ads;

public interface s {
    h0_2 s(int id, int type);

    void r(e0_2 seekMap);

    /** No more tracks follow. */
    void l();
}
