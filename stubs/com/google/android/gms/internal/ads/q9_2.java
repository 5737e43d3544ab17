// Stand-in for AdMob's binder proxy base (internal ads.q9_2): the calling side of a remote interface.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class q9_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public q9_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override public IBinder asBinder() {
        return remote;
    }
}
