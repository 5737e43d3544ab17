// Stand-in for Firebase Performance's check whether its log output is wanted (R8 put it in widget
// as ScrollUtils); SdkInitializer sets the stand-in SDK's logger from it.
package widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ScrollUtils {
    private ScrollUtils() {
    }

    /** Logging is on in debuggable builds only. */
    public static boolean isLoggingEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
