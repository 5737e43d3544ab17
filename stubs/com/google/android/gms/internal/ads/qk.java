// Stand-in for AdMob's mediation adapter creator (internal ads.qk): no mediation adapters exist here.
package com.google.android.gms.internal.ads;

public final class qk {
}
