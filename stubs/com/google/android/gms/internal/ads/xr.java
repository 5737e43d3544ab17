// Stand-in for an AdMob internal receiver of zzaly values (internal ads.xr): keeps the last one in memory.
package com.google.android.gms.internal.ads;

public final class xr {
    public zzaly last;

    public void c(zzaly value) {
        last = value;
    }
}
