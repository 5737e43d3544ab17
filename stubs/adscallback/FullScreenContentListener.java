// Stand-in for AdMob's FullScreenContentCallback (R8 merged it into com.bumptech.glide.c_2): events of a shown
// full-screen ad. Ads never fill here, so nothing calls these.
package adscallback;

import adsapi.AdShowError;

public abstract class FullScreenContentListener {
    public void L() {}  // the ad was clicked

    public void M() {}  // the full-screen content was dismissed

    public void O(AdShowError error) {}  // the full-screen content failed to show

    public void P() {}  // an impression was recorded

    public void R() {}  // the full-screen content was shown
}
