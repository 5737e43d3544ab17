// Stand-in for AdMob's app open load-callback wrapper (internal ads.oa_2): hands a load's end to the app's callback.
package com.google.android.gms.internal.ads;

import adsapi.AdLoadError;
import app.ads.AppOpenLoadCallback;

public final class oa_2 {
    public final AppOpenLoadCallback callback;
    public final String adUnitId;

    public oa_2(AppOpenLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onAdFailedToLoad(AdLoadError error) {
        callback.onAdFailedToLoad(error);
    }
}
