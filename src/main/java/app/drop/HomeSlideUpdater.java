/*
 * Update listener that drives a side panel's slide together with the home content's zoom and fade,
 * from one animated integer translation. Mode 0 moves the slide menu and any other mode moves the
 * app library. Both work out progress p = (slideDistance - translation) / slideDistance. They
 * scale clContent from startX toward 0.86 and cross-fade it: the blur wallpaper's alpha goes from
 * alphaBase toward 1 while the content gets the rest.
 */
package app.drop;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

public final class HomeSlideUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float startX;
    public final float slideDistance;
    public final float alphaBase;
    public final int mode;

    public HomeSlideUpdater(float startX, float slideDistance, float alphaBase, int mode) {
        this.mode = mode;
        this.startX = startX;
        this.slideDistance = slideDistance;
        this.alphaBase = alphaBase;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (mode == 0) {
            // The animator must produce Integer values, as from ValueAnimator.ofInt; the cast
            // fails otherwise.
            int value = (Integer) animator.getAnimatedValue();
            ((SlideMenu) Home.instance.views.slideMenu).setTranslationX(value);
            float offset = value - slideDistance;
            float range = -slideDistance;
            // Example: slideDistance 1000, value 500 gives offset -500 and range -1000, so p =
            // 0.5. With startX 1 the scale is 1 - 0.14 × 0.5 = 0.93. At value 1000 the scale is
            // startX, and at value 0 it is 0.86.
            Float scaleValue = startX - (startX - 0.86000000f) * offset / range;
            ((ConstraintLayout) Home.instance.views.clContent).setScaleX(scaleValue.floatValue());
            ((ConstraintLayout) Home.instance.views.clContent).setScaleY(scaleValue.floatValue());
            // With alphaBase 0.2 and p = 0.5, alpha is 0.6 and the content gets 0.4. At
            // translation 0 the wallpaper is opaque and the content fully transparent.
            Float alpha = alphaBase + (1.0f - alphaBase) * offset / range;
            ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(alpha.floatValue());
            ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0f - alpha.floatValue());
        } else {
            int val = (Integer) animator.getAnimatedValue();
            ((AppLibrary) Home.instance.views.appLibrary).setTranslationX(val);
            // Same progress formula, written directly. slideDistance must be nonzero.
            float offset = slideDistance - val;
            Float scale = startX - (startX - 0.86000000f) * offset / slideDistance;
            ((ConstraintLayout) Home.instance.views.clContent).setScaleX(scale.floatValue());
            ((ConstraintLayout) Home.instance.views.clContent).setScaleY(scale.floatValue());
            Float alpha = alphaBase + (1.0f - alphaBase) * offset / slideDistance;
            ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(alpha.floatValue());
            ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0f - alpha.floatValue());
        }
    }
}
