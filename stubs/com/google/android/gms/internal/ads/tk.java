// Stand-in for AdMob's settings event listener binder interface (internal ads.tk).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface tk extends IInterface {
}
