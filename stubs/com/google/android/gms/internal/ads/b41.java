// Stand-in for AdMob's request converter (internal ads.b41): turns an AdRequest's data into the parcel a load sends.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.client.AdRequestParcel;
import app.ads.client.RequestBuilder;
import app.ads.client.RequestData;

public final class b41 {
    public static AdRequestParcel q(Context context, RequestData data) {
        return new RequestBuilder().build();
    }
}
