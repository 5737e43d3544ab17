// Stand-in for an AdMob internal (internal ads.j5_2): a name and a value, such as a header.
package com.google.android.gms.internal.ads;

public final class j5_2 {
    public final String a;
    public final String b;

    public j5_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
