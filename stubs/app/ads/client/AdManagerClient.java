// Stand-in for AdMob's ad manager client (IAdManager, renamed app.ads.client.AdManagerClient): loads one full-screen ad.
package app.ads.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.oa_2;

import adsapi.AdLoadError;

public final class AdManagerClient {
    private oa_2 loadListener;

    public void setLoadListener(oa_2 loadListener) throws RemoteException {
        this.loadListener = loadListener;
    }

    /** No ad service is reached: the load ends in "no fill" on the main thread. */
    public void loadAd(AdRequestParcel request) throws RemoteException {
        final oa_2 listener = loadListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdLoadError.noFill());
        });
    }
}
