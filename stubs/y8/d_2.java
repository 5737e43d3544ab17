// Stand-in for Firebase's JSON data encoder setup (encoders-json y8.d_2): the encoders it was built with.
package y8;

import java.util.Map;

public final class d_2 {
    public final Map<Class<?>, Object> a;  // object encoders by type
    public final Map<Class<?>, Object> b;  // value encoders by type
    public final Object c;                 // encoder for types without one
    public final boolean d;                // leave out null values

    public d_2(Map<Class<?>, Object> a, Map<Class<?>, Object> b, Object c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
