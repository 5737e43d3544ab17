// Stand-in for an AdMob media internal (internal ads.h0_2): the output of one track of a media stream.
package com.google.android.gms.internal.ads;

public interface h0_2 {
}
