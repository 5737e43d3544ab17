// Stand-in for AdMob's IInitializationCallback binder interface (internal ads.cj).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface cj extends IInterface {
}
