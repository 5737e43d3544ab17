// Stand-in for an AdMob media internal (internal ads.p_2): a track output that drops what it gets.
package com.google.android.gms.internal.ads;

public final class p_2 implements h0_2 {
}
