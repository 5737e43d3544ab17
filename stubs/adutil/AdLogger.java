// Stand-in for AdMob's internal logger (renamed adutil.AdLogger): messages go to the Android log only.
package adutil;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
