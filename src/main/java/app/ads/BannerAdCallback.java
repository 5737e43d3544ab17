package app.ads;

import android.view.View;

import com.home.base.ads.Banner;

import adsapi.AdEventListener;
import adsapi.AdLoadError;

import logging.Logger2;

public final class BannerAdCallback extends AdEventListener {
	public final Banner banner;

	public BannerAdCallback(Banner banner) {
		this.banner = banner;
	}

	/** Code to be executed when an ad finishes loading. */
	@Override public void onAdLoaded() {
		// The banner is a View, used here only for its context in the log.
		View view = banner;
		Logger2.log("banner admob loaded " + view.getContext());
	}

	/** Code to be executed when an ad request fails. */
	@Override public void onAdFailedToLoad(AdLoadError adError) {
		Logger2.logError("banner admob onAdFailedToLoad " + adError.message + " " + adError.detail);
		// On failure the banner's child views are removed, leaving it empty.
		banner.removeAllViews();
	}

	@Override public void onAdOpened() {}
}
