// Stand-in for AdMob's AdView (package h5): a banner view that never gets an ad, so it stays empty.
package h5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adsapi.AdEventListener;
import adsapi.AdLoadError;
import adsapi.AdRequestSpec;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdEventListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /** No ad service is reached: the listener is told "no fill" on the main thread, as a real load would end. */
    public void loadAd(AdRequestSpec request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(AdLoadError.noFill());
        });
    }
}
