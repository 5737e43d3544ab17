// Stand-in for Google Analytics for Firebase's logger (measurement t6.t1_2): messages go to the Android log only.
package t6;

import android.util.Log;

public final class t1_2 {
    /** One log level. */
    public static final class Channel {
        public void a(String message) {
            Log.v("FA", message);
        }

        public void b(String message, Object value) {
            Log.v("FA", message + ": " + value);
        }
    }

    public final Channel J = new Channel();
}
