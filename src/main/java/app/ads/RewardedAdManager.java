/*
 * Holds at most one rewarded ad and loads it on demand; RewardedLoadCallback fills ad and loadTime
 * and clears isLoading, while RewardedFullScreenCallback drops the ad after dismissal or a failed
 * show and may reload it.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.np;
import com.home.base.manager.BaseConfig;

import adsapi.AdRequestSpec;

import app.session.DispatchHandler;

import logging.Logger2;

public final class RewardedAdManager {
	public static RewardedAdManager INSTANCE = null;

	public np ad = null;
	public long loadTime = 0;     // Time the current ad was loaded
	public boolean isLoading = false;  // Set while a load request is in flight

	public static RewardedAdManager getInstance() {
		if (INSTANCE == null) INSTANCE = new RewardedAdManager();
		return INSTANCE;
	}

	public boolean isAdAvailable() {
		long dateDif = System.currentTimeMillis() - loadTime;
		Logger2.logVerbose("isReady Rewarded " + ad + "  -  " + dateDif + "  -  3600000");
		// Example: an ad loaded 50 minutes ago gives 3000000 ms, under 3600000, so it is still
		// offered; at 61 minutes it is not.
		return ad != null && dateDif < 3600000L; // An ad is kept for 1 hour
	}

/** Request an ad */
	public void loadAd(Context context) {
		Logger2.logPreload("pre load reward. isLoading: " + isLoading + " noAds: " + false + " " + ad);
		if (isAdAvailable() || isLoading) {
			Logger2.log("rewarded đã ready, isLoading = true, noAds = true. không load nữa.");
			return;
		}
		ad = null;
		// Raised before np.a so repeat calls return early until the callback reports back.
		isLoading = true;
		Logger2.log("load Rewarded ---");
		AdRequestSpec request = new AdRequestSpec(new DispatchHandler(1));
		np.a(context, BaseConfig.getRewardKey(), request, new RewardedLoadCallback(this));
	}
}
