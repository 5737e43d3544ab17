/*
 * Animator listener that runs clean-up when an animation ends, chosen by the mode passed in. Mode
 * 0 only finishes the animation. Any other mode hides the home blur wallpaper view and drops its
 * blurred bitmap.
 */
package app.drop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

public final class ActionAnimatorListener extends AnimatorListenerAdapter {
    public final Runnable action;
    public final int mode;

    public ActionAnimatorListener(int mode) {
        this.mode = mode;
        this.action = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        int mode = this.mode;
        final Runnable action = this.action;
        switch (mode) {
            case 0: {
                super.onAnimationEnd(animation);
                if (action != null) {
                    action.run();
                }
                break;
            }

            // Any mode other than 0 lands here. The work is skipped when there is no Home instance
            // or it has no view holder yet.
            default: {
                super.onAnimationEnd(animation);
                if (Home.instance != null && Home.instance.views != null) {
                    BlurViewWallpaper view = (BlurViewWallpaper) Home.instance.views.bvHome;
                    view.setVisibility(View.GONE);
                    // Clearing the bitmap means the view no longer holds the old blurred image,
                    // and invalidate then asks for a redraw. The cast assumes bvHome is a
                    // BlurViewWallpaper.
                    view.blurredBitmap = null;
                    view.invalidate();
                }

                if (action != null) {
                    action.run();
                }
            }

        }
    }
}
