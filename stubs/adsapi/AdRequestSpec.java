// Stand-in for AdMob's AdRequest (renamed adsapi.AdRequestSpec): one ad request made from its builder.
package adsapi;

import app.ads.client.RequestData;

public class AdRequestSpec {
    public final RequestData requestData;

    /** builder is the request builder the caller filled (test devices, network extras). */
    public AdRequestSpec(Object builder) {
        this.requestData = new RequestData(builder);
    }
}
