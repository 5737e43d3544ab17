// Stand-in for a JavaScript session of an ad (internal ads.bk): the engine and the handlers registered on it.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public final class bk implements ak {
    public final ak w;                          // engine
    public final HashSet x = new HashSet();     // Map.Entry of event name and handler

    public bk(ak engine) {
        this.w = engine;
    }

    @Override
    public void h(String event, gi handler) {
        w.h(event, handler);
    }
}
