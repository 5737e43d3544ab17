// Stand-in for AdMob's ad manager creator (zzaw, renamed app.ads.client.AdManagerCreator): makes the ad client.
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.qk;

import app.databinding.WeatherUvBinding;

/**
 * Drops clientFactory and adapterCreator; create returns a new AdManagerClient whatever its
 * arguments.
 */
public final class AdManagerCreator {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;

    public AdManagerCreator(WeatherUvBinding clientFactory, Context context, AdSizeParcel adSize, String adUnitId, qk adapterCreator) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdManagerClient();
    }
}
