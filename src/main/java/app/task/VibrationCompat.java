package app.task;

import android.os.VibrationEffect;

/**
 * The haptic effect of API 26, kept in its own class so that older devices never load
 * VibrationEffect.
 */
public final class VibrationCompat {
    private VibrationCompat() {
    }

    // The same 100 ms pulse that older devices get, at the default strength
    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
