// Stand-in for a listener entry of AdMob's copy of Guava's AbstractFuture (internal ads.ny0); only named as a type.
package com.google.android.gms.internal.ads;

public final class ny0 {
}
