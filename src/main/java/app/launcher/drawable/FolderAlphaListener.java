/*
 * Animator update listener that copies each animated int into a FolderIconDrawable's scrollOffset
 * and invalidates both the drawable and the item view, so the folder preview slides while the
 * animation runs.
 */
package app.launcher.drawable;

import android.animation.ValueAnimator;
import android.view.View;

import app.home.view.AppItemView;

public final class FolderAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final View view;

    public FolderAlphaListener(AppItemView view, Object target) {
        this.target = target;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The target must be a FolderIconDrawable and the animator must produce Integer values, or
        // these casts throw.
        FolderIconDrawable drawable = (FolderIconDrawable) target;
        drawable.scrollOffset = (int) animation.getAnimatedValue();
        drawable.invalidateSelf();
        if (view !=null) view.invalidate();
    }
}
