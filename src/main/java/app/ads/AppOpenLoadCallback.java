/*
 * Receives the result of an app open ad request made by AppOpenManager.loadAd and writes it into
 * that manager's fields, clearing isLoading whether the load succeeds or fails.
 */
package app.ads;

import com.google.android.gms.internal.ads.pa_2;

import adsapi.AdLoadError;

import adscallback.AdLoadListener;

import logging.Logger2;

public final class AppOpenLoadCallback extends AdLoadListener {
	public final AppOpenManager manager;

	public AppOpenLoadCallback(AppOpenManager manager) {
		this.manager = manager;
	}

	@Override public void onAdLoaded(Object loadedAd) {
		pa_2 ad = (pa_2) loadedAd;
		Logger2.log("AppOpenAd ads was loaded.");
		manager.isLoading = false;
		// Stamped now so the four-hour window in isAdAvailable starts at load time.
		manager.loadTime = System.currentTimeMillis();
		manager.ad = ad;
	}

	@Override public void onAdFailedToLoad(AdLoadError loadAdError) {
		Logger2.log("AppOpenAd: " + loadAdError.message);
		manager.isLoading = false;
		manager.ad = null;
	}
}
