/*
 * Holds shared animation values: the platform's default ValueAnimator duration, read once when the
 * class loads, and adjustable offset and distance floats.
 */
package app.launcher.model;

import android.animation.ValueAnimator;

public abstract class AnimConstants {
    public static final long defaultDuration = new ValueAnimator().getDuration();
    public static float smallOffset = 12, mediumOffset = 40, largeOffset = 84,
            mediumDistance = 60, negativeOffset = -60;
}
