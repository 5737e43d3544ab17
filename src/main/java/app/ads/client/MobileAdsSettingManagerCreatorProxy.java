/*
 * Client-side wrapper that binds a remote IBinder to the settings-manager creator interface
 * descriptor.
 */
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.q9_2;

public final class MobileAdsSettingManagerCreatorProxy extends q9_2 {
    public MobileAdsSettingManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 0);
    }
}
