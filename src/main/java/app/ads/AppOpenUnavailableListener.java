package app.ads;

/** Callback handed to {@link AppOpenManager#showAd}; told when the app open ad can't be shown. */
public interface AppOpenUnavailableListener {	void onUnavailable();	}
