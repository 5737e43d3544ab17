// Stand-in for an AdMob internal interface (internal ads.iz0): gives the wrapped view of a banner ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface iz0 {
    IObjectWrapper a_4();
}
