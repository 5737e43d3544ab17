// Stand-in for Play services' BaseOnConnectionFailedListener (common.internal e6.b_2).
package e6;

import com.google.android.gms.common.ConnectionResult;

public interface b_2 {
    void e(ConnectionResult result);
}
