/*
 * Static wrappers around single platform calls: reading the SDK extension level, creating and
 * opening a CloseGuard, building WindowInsetsAnimation objects and their bounds, and setting
 * insets on a WindowInsets.Builder. No state is kept between calls.
 */
package com.bo.ios.launcher.manager;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.DecelerateInterpolator;

public abstract class AndroidCompat {
    public static int getSdkExtensionVersion() {
        int extensionVersion;
        // Asks for the extension version of API level 30, the level at which SdkExtensions itself
        // appeared.
        extensionVersion = SdkExtensions.getExtensionVersion(30);
        return extensionVersion;
    }

    public static CloseGuard newCloseGuard() {
        return new CloseGuard();
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets x1, Insets x2) {
        return new WindowInsetsAnimation.Bounds(x1, x2);
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(int typeMask,
                                                                 DecelerateInterpolator interpolator,
                                                                 long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void doNothing() {
    }

    public static void openGuard(CloseGuard guard) {
        // The string names the close call that the guard reports as never made if the resource is
        // dropped while still open.
        guard.open("response.body().close()");
    }

    public static void setBuilderInsets(WindowInsets.Builder b, int type, Insets insets) {
        b.setInsets(type, insets);
    }
}
