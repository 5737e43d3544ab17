// Stand-in for an AdMob SDK internal (internal ads.s90) that only carries a number; the app's ads never fill.
package com.google.android.gms.internal.ads;

public final class s90 {
    public final int a;

    public s90(int a) {
        this.a = a;
    }
}
