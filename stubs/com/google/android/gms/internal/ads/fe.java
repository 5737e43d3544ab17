// Stand-in for AdMob's CSI parameter rules (internal ads.fe): how values of one parameter are merged.
package com.google.android.gms.internal.ads;

public enum fe {
    b,  // the first value stays
    c   // values are joined
}
