// Stand-in for Firebase Performance's ConfigResolver (renamed perfconfig.PerfConfigResolver): its log switch and device cache.
package perfconfig;

import android.content.Context;

public final class PerfConfigResolver {
    /** Performance's log switch; the stand-in writes no logs either way. */
    public static final class Logger {
        public boolean enabled;
    }

    /** Where Performance caches its settings on the device; the stand-in only keeps the context. */
    public static final class DeviceCache {
        public Context context;

        public void setContext(Context context) {
            this.context = context.getApplicationContext();
        }
    }

    public static final Logger logger = new Logger();
    private static PerfConfigResolver instance;

    public final DeviceCache deviceCache = new DeviceCache();

    public static synchronized PerfConfigResolver getInstance() {
        if (instance == null) instance = new PerfConfigResolver();
        return instance;
    }
}
