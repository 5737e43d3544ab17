// Stand-in for an AdMob media internal (internal ads.e0_2): the seek map of a media stream.
package com.google.android.gms.internal.ads;

public interface e0_2 {
}
