// Stand-in for an AdMob flag (internal ads.ye): flags keep their default value, as no flags are fetched.
package com.google.android.gms.internal.ads;

public final class ye {
    /** Whether CSI reports are also written to a file. */
    public static final ye c = new ye(Boolean.FALSE);

    private final Object value;

    private ye(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
