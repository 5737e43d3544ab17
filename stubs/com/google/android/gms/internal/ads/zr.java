// Stand-in for an AdMob internal (internal ads.zr): reads an answer of the ad's JavaScript from JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zr {
    Object q(JSONObject json);
}
