// Stand-in for the app-set-id service proxy (appset n6.d_2): the binder calls are sent to.
package n6;

import android.os.IBinder;

public final class d_2 {
    public final IBinder w;

    public d_2(IBinder remote) {
        this.w = remote;
    }
}
