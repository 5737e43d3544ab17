// Stand-in for the client of AdMob's cache service in Play services (internal ads.ab_2). Play services are not on
// the device: connecting fails at once on the client's looper with SERVICE_MISSING.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class ab_2 {
    private final Context context;
    private final Handler handler;
    private final wo0 callbacks;
    private final q50 failureListener;

    public ab_2(Context context, Looper looper, wo0 callbacks, q50 failureListener, int unused) {
        this.context = context;
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** Connects to the service. */
    public void i() {
        handler.post(() -> failureListener.a(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
    }
}
