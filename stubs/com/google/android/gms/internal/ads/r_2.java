// Stand-in for an AdMob media internal (internal ads.r_2): the input a media extractor reads.
package com.google.android.gms.internal.ads;

public interface r_2 {
}
