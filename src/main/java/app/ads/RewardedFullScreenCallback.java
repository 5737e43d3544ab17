package app.ads;

import android.app.Activity;

import adsapi.AdShowError;

import app.settings.handlers.BaseSettingsActivity;

import logging.Logger2;

/**
 * Show-time callback for a rewarded ad; shouldReload decides whether a new ad is requested once
 * this one is dismissed.
 */
public final class RewardedFullScreenCallback extends adscallback.FullScreenContentListener {
	public final RewardedAdManager rewardedManager;
	public final boolean shouldReload;
	public final Activity activity;

	public RewardedFullScreenCallback(RewardedAdManager rewardedManager, boolean shouldReload, BaseSettingsActivity activity) {
		this.rewardedManager = rewardedManager;
		this.shouldReload = shouldReload;
		this.activity = activity;
	}

	@Override public void L() { // Called when the ad is clicked.
		Logger2.log("Ad was clicked.");
	}

	@Override
	public void M() {	// Called when fullscreen content is dismissed; the ad is dropped so it isn't shown a second time.
		Logger2.log( "Ad dismissed fullscreen content.");
		rewardedManager.ad = null;
		// The reload comes after the ad is cleared; otherwise isAdAvailable would still be true
		// and loadAd would return early.
		if (shouldReload) rewardedManager.loadAd(activity);
	}

	@Override public void O(AdShowError adError) { // Called when fullscreen content failed to show; the ad is dropped.
		Logger2.logError("Ad failed to show fullscreen content.");
		// No reload here, unlike on dismissal.
		rewardedManager.ad = null;
	}

	@Override
	public void P() { // Called when an impression is recorded for an ad.
		Logger2.log("Ad recorded an impression.");
	}

	@Override public void R() { // Called when ad is shown.
		Logger2.log("Ad showed fullscreen content.");
	}
}
