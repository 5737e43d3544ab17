// Stand-in for an AdMob internal (internal ads.ck): releases a JavaScript session of an ad.
package com.google.android.gms.internal.ads;

public interface ck {
    void h(Object session);
}
