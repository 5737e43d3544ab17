// Stand-in for an AdMob internal interface (internal ads.m3_2); the app calls none of its members.
package com.google.android.gms.internal.ads;

public interface m3_2 {
}
