// Stand-in for AdMob's internal delegate ads.kx0 that CommonUtils.createDelegate wraps around its owner; nothing in the app calls createDelegate, so it only keeps the owner.
package com.google.android.gms.internal.ads;

import app.utils.CommonUtils;

public final class kx0 {
    public final CommonUtils owner;

    public kx0(CommonUtils owner) {
        this.owner = owner;
    }
}
