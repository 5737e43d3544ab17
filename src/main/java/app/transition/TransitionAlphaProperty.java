/*
 * Abstract Property that reads and writes a view's transition alpha. It falls back to the plain
 * alpha once a NoSuchMethodError shows the platform lacks those methods.
 */
package app.transition;

import android.view.View;

import app.property.Property;

public abstract class TransitionAlphaProperty extends Property {
    /**
     * The flag is static, so one failure switches both methods of every instance to plain alpha
     * for the rest of the process.
     */
    public static boolean sTransitionAlphaSupported = true;

    public TransitionAlphaProperty() {
        super(20);
    }

    // Falls back to the plain alpha once the transition alpha methods are found missing
    public float getTransitionAlpha(View view) {
        if (sTransitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                sTransitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (sTransitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                sTransitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
