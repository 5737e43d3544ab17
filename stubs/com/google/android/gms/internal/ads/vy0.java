// Stand-in for a waiting-thread entry of AdMob's copy of Guava's AbstractFuture (internal ads.vy0); only named as a type.
package com.google.android.gms.internal.ads;

public final class vy0 {
}
