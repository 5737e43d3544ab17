// Stand-in for AdMob's JavaScript engine of an ad (internal ads.ak). No ad is ever filled, so no engine runs.
package com.google.android.gms.internal.ads;

public interface ak {
    /** Unregisters a handler of the named event. */
    void h(String event, gi handler);
}
