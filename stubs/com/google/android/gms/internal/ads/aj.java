// Stand-in for AdMob's IInitializationCallback proxy (internal ads.aj): a remote initialization callback.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class aj extends q9_2 implements cj {
    public aj(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
    }
}
