// Stand-in for an AdMob internal value type (internal ads.zzaly), only handed on to xr.
package com.google.android.gms.internal.ads;

public final class zzaly {
}
