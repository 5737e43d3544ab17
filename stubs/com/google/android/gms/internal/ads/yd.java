// Stand-in for one AdMob feature flag (internal ads.yd): a flag whose value is its default.
package com.google.android.gms.internal.ads;

public final class yd {
    private final Object defaultValue;

    public yd(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** No flag service is reached, so the flag keeps its default. */
    public Object m() {
        return defaultValue;
    }
}
