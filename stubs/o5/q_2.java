// Stand-in for AdMob's flag registry access (o5.q_2): d.c.a(flag) gives the flag's value, here its default.
package o5;

import com.google.android.gms.internal.ads.yd;

public final class q_2 {
    /** Reads one flag. */
    public static final class Reader {
        public Object a(yd flag) {
            return flag.m();
        }
    }

    /** Holder of the flag reader. */
    public static final class Registry {
        public final Reader c = new Reader();
    }

    public static final Registry d = new Registry();
}
