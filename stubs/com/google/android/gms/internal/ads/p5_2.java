// Stand-in for an AdMob internal interface (internal ads.p5_2): takes zzaly values.
package com.google.android.gms.internal.ads;

public interface p5_2 {
    void g(zzaly value);
}
