// Stand-in for Google data transport's uptime Clock (f5.b_2).
package f5;

import android.os.SystemClock;

public final class b_2 {
    public long a() {
        return SystemClock.elapsedRealtime();
    }
}
