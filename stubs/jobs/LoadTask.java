// Stand-in for AdMob's background app open load (renamed jobs.LoadTask): the load ends in "no fill".
package jobs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsapi.AdLoadError;
import adsapi.AdRequestSpec;
import app.ads.AppOpenLoadCallback;

public final class LoadTask implements Runnable {
    public final AppOpenLoadCallback callback;

    public LoadTask(Context context, String adUnitId, AdRequestSpec request, AppOpenLoadCallback callback, int format, int orientation) {
        this.callback = callback;
    }

    @Override public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }
}
