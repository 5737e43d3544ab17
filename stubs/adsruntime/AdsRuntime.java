// Stand-in for AdMob's runtime singleton (renamed adsruntime.AdsRuntime): only the thread its clients run on.
package adsruntime;

import android.os.HandlerThread;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final HandlerThread looperSource = new HandlerThread("AdsRuntime");

    private AdsRuntime() {
        looperSource.start();
    }
}
