// Stand-in for an SDK class group (p2.h_2) that ConfigHolder's static setup reads; like ConfigHolder's header and
// settings records it is a Firebase sessions/ads internal. Only kind 19 is made, and only its list c is read.
package p2;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final int kind;
    public final List<Object> c = new ArrayList<>();  // the entries of this kind; none here

    public h_2(int kind) {
        this.kind = kind;
    }
}
