// Stand-in for a measurement flag holder (internal measurement.m7_2): reading the flags does nothing here.
package com.google.android.gms.internal.measurement;

public final class m7_2 {
    /** Flag set that a session start touches. */
    public static final class Flags {
        public void a() {
        }
    }

    /** Holder of the flag set. */
    public static final class Holder {
        public final Flags w = new Flags();
    }

    public static final Holder x = new Holder();
}
