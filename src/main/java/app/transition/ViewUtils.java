/*
 * Picks once, when the class loads, the ViewUtilsBase subclass matching the device API level.
 * setLeftTopRightBottom is routed through that choice. The class also builds a t3_2 named
 * "translationAlpha".
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.t3_2;

public abstract class ViewUtils {
    public static ViewUtilsBase IMPL;

    public static final t3_2 TRANSITION_ALPHA;

    public static void setLeftTopRightBottom(View view, int l, int t, int r, int b) {
        IMPL.setLeftTopRightBottom(view, l, t, r, b);
    }

    static {
        final int version = Build.VERSION.SDK_INT;
        // Checks run from the newest level down, so API 30 gets ViewUtilsApi29 and API 25 gets
        // ViewUtilsApi23.
        if (version >= 29) {
            IMPL = new ViewUtilsApi29();
        } else if (version >= 23) {
            IMPL = new ViewUtilsApi23();
        } else if (version >= 22) {
            IMPL = new ViewUtilsApi22();
        } else {
            IMPL = new ViewUtilsBase();
        }
        TRANSITION_ALPHA = new t3_2(Float.class, "translationAlpha", 6);
        new t3_2(Rect.class, "clipBounds", 7);
    }
}
