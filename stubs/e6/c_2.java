// Stand-in for Play services' OnConnectionFailedListener as a client holds it (common.internal e6.c_2).
package e6;

import com.google.android.gms.common.ConnectionResult;

public interface c_2 {
    void g0(ConnectionResult result);
}
