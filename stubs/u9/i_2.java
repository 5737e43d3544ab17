// Stand-in for Firebase Performance's Timer (perf u9.i_2): a point in time, in microseconds, kept in memory.
package u9;

import android.os.SystemClock;

public final class i_2 {
    public final long w;  // wall-clock time, µs
    public final long x;  // elapsed time since boot, µs

    public i_2() {
        this.w = System.currentTimeMillis() * 1000;
        this.x = SystemClock.elapsedRealtimeNanos() / 1000;
    }
}
