/*
 * Animator listener that, once the animation it watches ends, animates the target view's scale on
 * both axes back to 1 over the stored duration with an accelerate-decelerate curve. The onEnd
 * runnable is not run here directly; this whole object is handed to the listener of that follow-up
 * scale animation.
 */
package app.launcher.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class EndActionListener extends AnimatorListenerAdapter {
    public final View target;
    public final Runnable onEnd;
    public final long duration;

    public EndActionListener(final View target, Runnable onEnd, final long duration) {
        super();
        this.target = target;
        this.onEnd = onEnd;
        this.duration = duration;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);

        // Restoring scale to 1 undoes any scale the finished animation applied, and it does so
        // even if that animation was cancelled, because AnimatorListenerAdapter also calls
        // onAnimationEnd after a cancel.
        target.animate().scaleX(1).scaleY(1).setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new androidx.appcompat.widget.AnimationEndActionListener(14, this)).setDuration(duration).start();
    }
}
