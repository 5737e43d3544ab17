package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bo.ios.launcher.ui.view.ItemOptionView;

/**
 * Ends the fly-back of a dropped item: the flying copy leaves the overlay and the item it stood
 * for shows again, as animateDropBack does at once when there is no drag bitmap.
 */
public final class DragFlyListener extends AnimatorListenerAdapter {
    public final ItemOptionView overlay;
    public final View targetView;
    public final ImageView copy;

    public DragFlyListener(ItemOptionView overlay, View targetView, ImageView copy) {
        this.overlay = overlay;
        this.targetView = targetView;
        this.copy = copy;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        targetView.setAlpha(1);
        overlay.removeView(copy);
    }
}
