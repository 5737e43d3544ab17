// Stand-in for an AdMob flag holder (internal ads.bf): the switch for loading app open ads off the main thread.
package com.google.android.gms.internal.ads;

public final class bf {
    public static final yd d = new yd(Boolean.FALSE);
}
