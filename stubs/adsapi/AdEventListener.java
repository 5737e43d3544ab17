// Stand-in for AdMob's AdListener (renamed adsapi.AdEventListener): events of a banner ad view.
package adsapi;

public abstract class AdEventListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdOpened() {}
}
