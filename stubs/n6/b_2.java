// Stand-in for the app-set-id client (appset n6.b_2). Play services are absent, so its service is a local
// binder that answers nothing.
package n6;

import android.os.Binder;

import e6.j_2;

public class b_2 extends j_2 {
    /** The connected service. */
    public Object q() {
        return new d_2(new Binder());
    }
}
