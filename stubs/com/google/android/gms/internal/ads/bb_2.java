// Stand-in for a listener of AdMob's cache service (internal ads.bb_2); it is never called, as the service is never reached.
package com.google.android.gms.internal.ads;

public interface bb_2 {
}
