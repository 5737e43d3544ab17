/*
 * Keeps one app open ad in memory, loads it on demand and shows it over an activity. loadAd marks
 * a request as in flight and gives an AppOpenLoadCallback to the ads SDK; that callback later
 * fills ad and loadTime and clears isLoading. isAdAvailable gates both loading and showing by
 * whether an ad is held and how old it is. showAd builds a full-screen callback from this manager
 * and the listener, sets isShowing and presents the ad; when it can't show, it tells the listener,
 * and if no ad is ready it starts a new load.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b41;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.oa_2;
import com.google.android.gms.internal.ads.pa_2;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.yd;
import com.home.base.manager.BaseConfig;

import adsapi.AdRequestSpec;

import adutil.AdLogger;

import app.ads.client.AdManagerClient;
import app.ads.client.AdManagerCreator;
import app.ads.client.AdSizeParcel;
import app.ads.client.ClientRegistry;
import app.ads.client.FlagStore;
import app.ads.client.RequestData;

import app.session.DispatchHandler;

import core.AppContext;

import app.databinding.WeatherUvBinding;

import com.google.android.gms.common.internal.Preconditions;

import jobs.LoadTask;

import logging.Logger2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AppOpenManager {
	public static AppOpenManager INSTANCE = null;

	public pa_2 ad = null;
	public long loadTime = 0;     // Time the current ad was loaded
	public boolean isLoading = false;  // Set while a load request is in flight
	public boolean isShowing = false;   // Keep track of whether app open ad is showing or not

	/**
	 * Lazily creates the single shared instance on the first call.
	 */
	public static AppOpenManager getInstance() {
		if (INSTANCE == null) INSTANCE = new AppOpenManager();
		return INSTANCE;
	}

	public boolean isAdAvailable() {
		long dateDif = System.currentTimeMillis() - loadTime;
		Logger2.logVerbose("isReady appOpen " + ad + "  -  " + dateDif + "  -  14400000");
		// Example: an ad loaded three hours ago gives 10800000 ms, under 14400000, so it is
		// offered; at five hours it is not.
		return ad != null && dateDif < 14400000L; // An ad is kept for 4 hours
	}

/** Request an ad */
	public void loadAd(AppContext context) {
		Logger2.logPreload("pre load appOpen. isLoading: " + isLoading + " noAds: " + false + " " + ad);

		// Returning here keeps a still-fresh ad and stops a second request while the callback
		// hasn't answered yet.
		if (isAdAvailable() || isLoading) {
			Logger2.log("appOpen đã ready, isLoading = true, noAds = true. không load nữa");
			return;
		}

		isLoading = true;
		ad = null;

		Logger2.log("load appOpen ---");
		AdRequestSpec request = new AdRequestSpec(new DispatchHandler(1));
		String adUnitId = BaseConfig.getAppOpenKey();
		AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
		if (context == null) {
			throw new NullPointerException("Context cannot be null.");
		}
		Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
		Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
		ce.a(context);
		// With both flags on, the request is wrapped in a LoadTask and passed to ir.b.execute, and
		// this method returns at once; loadCallback still receives the result.
		if ((Boolean) bf.d.m()) {
			yd flag = ce.h9;
			if ((Boolean) FlagStore.instance.values.get(flag)) { // Load on a background executor instead
				ir.b.execute(new LoadTask(context, adUnitId, request, loadCallback, 5, 0));
				return;
			}
		}
		RequestData requestData = request.requestData;
		qk adapterCreator = new qk();
		try {
			AdSizeParcel adSize = AdSizeParcel.defaultSize();
			WeatherUvBinding clientFactory = ClientRegistry.instance.clientFactory;
			AdManagerClient client = (AdManagerClient) new AdManagerCreator(clientFactory, context, adSize, adUnitId, adapterCreator).create(context, false);
			if (client != null) {
				client.setLoadListener(new oa_2(loadCallback, adUnitId));
				client.loadAd(b41.q(context, requestData));
			} else {
				// No request went out, so isLoading must be cleared here, or every later loadAd
				// would return early.
				isLoading = false;
			}
		} catch (RemoteException e) {
			AdLogger.warn("#007 Could not call remote method.", e);
			isLoading = false;
		}
	}

	public void showAd(Activity activity, AppOpenUnavailableListener listener) {
		Logger2.logShow("show appOpen ---------");

		if (isShowing) {
			Logger2.log("The app open ad is already showing.");
			listener.onUnavailable();
			return;
		}

		if (!isAdAvailable()) {
			Logger2.log("The app open ad is not ready yet.");
			listener.onUnavailable();
			// Starts a fresh load so a later showAd can succeed.
			loadAd(AppContext.instance);
			return;
		}

		pa_2 currentAd = ad;
		com.google.ads.mediation.d_2 fullScreenContentCallback = new com.google.ads.mediation.d_2(this, listener);

		currentAd.b.w = fullScreenContentCallback;
		// Set before the remote call and rolled back in the catch, so a failed show doesn't block
		// later showAd calls.
		isShowing = true;
		try {
			currentAd.a.L1(ObjectWrapper.wrap(activity), currentAd.b);
		} catch (RemoteException e) {
			AdLogger.warn("#007 Could not call remote method.", e);
			isShowing = false;
			listener.onUnavailable();
		}
	}
}
