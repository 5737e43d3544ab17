// Stand-in for the result of a connection to AdMob's cache service (internal ads.db_2). Play services are not
// on the device, so it only ever ends in failure.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.ConnectionResult;

public final class db_2 {
    public final q5_2 a;
    public volatile ConnectionResult b;  // why the connection failed

    public db_2(q5_2 holder) {
        this.a = holder;
    }
}
