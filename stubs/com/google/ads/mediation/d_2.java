// Stand-in for AdMob's full-screen callback of an app open ad (ads.mediation.d_2): what a shown ad reports to.
package com.google.ads.mediation;

import app.ads.AppOpenManager;
import app.ads.AppOpenUnavailableListener;

public final class d_2 {
    public final AppOpenManager manager;
    public final AppOpenUnavailableListener listener;

    public d_2(AppOpenManager manager, AppOpenUnavailableListener listener) {
        this.manager = manager;
        this.listener = listener;
    }
}
