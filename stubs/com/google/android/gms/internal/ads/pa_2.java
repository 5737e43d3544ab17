// Stand-in for AdMob's loaded app open ad (internal ads.pa_2). No load fills, so none is ever made here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class pa_2 {
    /** Shows the ad over the wrapped activity. */
    public interface Presenter {
        void L1(IObjectWrapper activity, Events events) throws RemoteException;
    }

    /** Carries the full-screen callback that the show reports to. */
    public static final class Events {
        public com.google.ads.mediation.d_2 w;
    }

    public Presenter a;
    public final Events b = new Events();
}
