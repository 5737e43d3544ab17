// Stand-in for AdMob's AdLoadCallback<T> (renamed adscallback.AdLoadListener): result of a full-screen ad load.
package adscallback;

import adsapi.AdLoadError;

public abstract class AdLoadListener {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(AdLoadError error) {}
}
