// Stand-in for an AdMob internal (internal ads.dk): writes a request to the ad's JavaScript as JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface dk {
    JSONObject c_3(Object request);
}
