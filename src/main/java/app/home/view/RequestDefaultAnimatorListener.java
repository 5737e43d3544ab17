/*
 * Animation-end listener for RequestDefaultView whose behavior depends on kind: kind 0 slides the
 * container back to translation 0, and any other kind fades the whole view out. dismiss() uses
 * kind 1, so its sequence is to slide the card down by its height and then fade the overlay to
 * alpha 0.
 */
package app.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AnimationEndActionListener;

public final class RequestDefaultAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final RequestDefaultView owner;

    public RequestDefaultAnimatorListener(RequestDefaultView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        RequestDefaultView owner = this.owner;
        switch (kind) {
            case 0:
                super.onAnimationEnd(animator);
                ((LinearLayout) owner.binding.container).animate()
                        .translationY(0)
                        .setListener(new AnimationEndActionListener(12, this))
                        .start();
                return;
            default:
                super.onAnimationEnd(animator);
                // Each step installs its own end listener, so further work is chained only after
                // this fade finishes.
                owner.animate()
                        .alpha(0f)
                        .setListener(new AnimationEndActionListener(13, this))
                        .start();
                return;
        }
    }
}
