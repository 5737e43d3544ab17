// Stand-in for AdMob's settings event listener proxy (internal ads.sk) and its asInterface (N3).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class sk extends q9_2 implements tk {
    // This stand-in's own descriptor for the listener that setEventListener takes.
    private static final String DESCRIPTOR = "app.ads.client.SettingsEventListener";

    public sk(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }

    /** A null binder gives null, a same-process one its own object, any other a proxy. */
    public static tk N3(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof tk ? (tk) local : new sk(binder);
    }
}
