// Stand-in for the future that AdMob carries inside its SDK (internal ads.wy0, a copy of Guava's AbstractFuture);
// only named as a parameter type.
package com.google.android.gms.internal.ads;

public abstract class wy0 {
}
