// Stand-in for the failure listener of AdMob's cache service connection (internal ads.q50, an R8 lambda group).
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.ConnectionResult;

public final class q50 {
    private final q5_2 holder;
    private final db_2 result;
    private final int kind;

    public q50(q5_2 holder, db_2 result, int kind) {
        this.holder = holder;
        this.result = result;
        this.kind = kind;
    }

    public void a(ConnectionResult failure) {
        switch (kind) {
            case 6:
                // The connection ends: the holder drops its client and the result keeps why.
                synchronized (holder.b) {
                    holder.c = null;
                }
                result.b = failure;
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
