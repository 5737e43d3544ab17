/*
 * Receives the outcome of RewardedAdManager.loadAd and records it on that manager, clearing its
 * isLoading flag in both outcomes so loading can be retried.
 */
package app.ads;

import com.google.android.gms.internal.ads.np;

import adsapi.AdLoadError;

import adscallback.AdLoadListener;

import logging.Logger2;

public final class RewardedLoadCallback extends AdLoadListener {
	public final RewardedAdManager manager;

	public RewardedLoadCallback(RewardedAdManager manager) {	this.manager = manager;	}

	@Override public void onAdLoaded(Object loadedAd) {
		np ad = (np) loadedAd;
		Logger2.log("Rewarded was loaded.");
		manager.isLoading = false;
		// Stamped here so the one-hour availability window starts at load time.
		manager.loadTime = System.currentTimeMillis();
		manager.ad = ad;
	}

	@Override public void onAdFailedToLoad(AdLoadError loadAdError) {
		Logger2.logError("Rewarded " + loadAdError.toString());
		manager.isLoading = false;
		manager.ad = null;
	}
}
