// Stand-in for an AdMob internal (internal ads.i91): maps a time to another.
package com.google.android.gms.internal.ads;

public interface i91 {
    long i(long time);
}
