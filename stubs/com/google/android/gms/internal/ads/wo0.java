// Stand-in for the connection callbacks of AdMob's cache service (internal ads.wo0, an R8 lambda group). The
// service is never reached, so they never run.
package com.google.android.gms.internal.ads;

public final class wo0 {
    private final int kind;
    private final q5_2 holder;
    private final bb_2 listener;
    private final db_2 result;

    public wo0(int kind, q5_2 holder, bb_2 listener, db_2 result) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
        this.result = result;
    }
}
