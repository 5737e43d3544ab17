/*
 * Runnable that acts on an app item view. Mode 0 reloads its icon, mode 1 animates a folder icon
 * from full size down to zero, and other modes animate it from zero up to full size. Both
 * animations run only for a FolderIconDrawable. They cancel any still-running animator stored on
 * the drawable, store the new one in its place, and drive it linearly over
 * AnimConstants.defaultDuration through a FolderAlphaListener. Keeping the animator on the
 * drawable lets the next run find and cancel it, so the shrink and grow animations never run at
 * the same time.
 */
package homescreen;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.bo.ios.launcher.ui.view.ItemOptionView;

import app.home.view.AppItemView;
import app.launcher.drawable.FolderAlphaListener;
import app.launcher.drawable.FolderIconDrawable;
import app.launcher.model.AnimConstants;

public final class IconAnimationTask implements Runnable {
    public final int mode;
    public final AppItemView item;

    public IconAnimationTask(AppItemView appItemView, int i) {
        this.mode = i;
        this.item = appItemView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = ItemOptionView.DEFAULT_FLAG;
                this.item.reloadIcon();
                return;
            case 1:
                Paint paint = AppItemView.circlePaint;
                // Icons that are not folder drawables return without animating.
                if (this.item.getIcon() instanceof FolderIconDrawable) {
                    FolderIconDrawable background = (FolderIconDrawable) this.item.getIcon();
                    ValueAnimator valueAnimator = background.animator;
                    // Cancelling first stops a half-finished opposite animation from still writing
                    // values; a shrink started midway through a grow cancels the grow.
                    if (valueAnimator != null && valueAnimator.isRunning()) {
                        background.animator.cancel();
                    }
                    int v = background.getIconSize();
                    // Counts from the icon size to 0; for a size of 120 the listener receives
                    // values falling from 120 to 0.
                    ValueAnimator animator = ValueAnimator.ofInt(v, 0);
                    background.animator = animator;
                    animator.setDuration(AnimConstants.defaultDuration);
                    animator.addUpdateListener(new FolderAlphaListener(this.item, background));
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    return;
                }
                return;
            default:
                Paint paint2 = AppItemView.circlePaint;
                if (this.item.getIcon() instanceof FolderIconDrawable) {
                    FolderIconDrawable background = (FolderIconDrawable) this.item.getIcon();
                    // The grow animation starts only when scrollOffset is 0; otherwise nothing
                    // happens.
                    if (background.scrollOffset == 0) {
                        ValueAnimator valueAnimator2 = background.animator;
                        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
                            background.animator.cancel();
                        }
                        int v2 = background.getIconSize();
                        // Mirror of mode 1, counting from 0 up to the icon size.
                        ValueAnimator animator2 = ValueAnimator.ofInt(0, v2);
                        background.animator = animator2;
                        animator2.setDuration(AnimConstants.defaultDuration);
                        animator2.addUpdateListener(new FolderAlphaListener(this.item, background));
                        animator2.setInterpolator(new LinearInterpolator());
                        animator2.start();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
