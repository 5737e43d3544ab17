// Stand-in for an AdMob overlay event (internal ads.cu0): its code and an optional text.
package com.google.android.gms.internal.ads;

public final class cu0 {
    public final int a;
    public final String b;

    public cu0(int code, String text) {
        this.a = code;
        this.b = text;
    }
}
