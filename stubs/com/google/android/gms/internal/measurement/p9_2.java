// Stand-in for a measurement flag check (internal measurement.p9_2): nothing to check here.
package com.google.android.gms.internal.measurement;

public final class p9_2 {
    public static void c() {
    }
}
