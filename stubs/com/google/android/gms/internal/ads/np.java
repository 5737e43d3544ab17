// Stand-in for AdMob's RewardedAd (internal ads.np). Loads never fill, so the app never holds one; showing one grants nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsapi.AdLoadError;
import adsapi.AdRequestSpec;
import app.ads.RewardedLoadCallback;

public final class np {
    /** Carries the full-screen callback that a show reports to. */
    public static final class Events {
        public Object w;
    }

    public final Events c = new Events();

    /** No ad service is reached: the load ends in "no fill" on the main thread. */
    public static void a(Context context, String adUnitId, AdRequestSpec request, RewardedLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }

    /** Nothing can be shown here: neither the reward listener nor the full-screen callback is ever called. */
    public void b(Activity activity, Object rewardListener) {
    }
}
