/*
 * Binder interface for loading ad requests, checking readiness and reading mediation and signature
 * strings.
 */
package app.ads.client;

import android.os.IInterface;

public interface AdLoader extends IInterface {
    String getMediationName();

    String getSignature();

    boolean isReady();

    void loadAd(AdRequestParcel adRequestParcel);

    void loadAdWithRetry(AdRequestParcel adRequestParcel, int i);
}
