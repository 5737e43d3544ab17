// Stand-in for Google Analytics for Firebase's event logger (measurement t6.i3_2): it records nothing anywhere.
package t6;

import android.os.Bundle;

public final class i3_2 {
    /** Logs an event; nothing is recorded. */
    public void u(long timestamp, Bundle params, String origin, String name) {
    }

    /** Sets a user property; nothing is recorded. */
    public void C(long timestamp, Object value, String origin, String name) {
    }
}
