// Stand-in for the holder of AdMob's cache service connection (internal ads.q5_2).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class q5_2 {
    public final Object b = new Object();  // guards c
    public ab_2 c;                         // the client, once created
    public final Context d;

    public q5_2(Context context) {
        this.d = context;
    }
}
