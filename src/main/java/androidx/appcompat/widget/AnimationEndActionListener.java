package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.CallbackRunnable;
import androidx.viewpager.widget.ViewPager;

import app.home.view.EditBarView;
import app.home.view.RequestDefaultAnimatorListener;
import app.launcher.model.EndActionListener;
import app.settings.handlers.WallpaperAnimatorListener;
import app.task.GenericHandler;

import com.bo.ios.launcher.ui.activity.ConfirmPinActivity;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.bo.ios.launcher.ui.view.FolderView;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

/**
 * Animator listener shared by many screens; kind picks what follows the end of the animation and
 * the type target is cast to.
 */
public final class AnimationEndActionListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationEndActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 3:
                // Pin confirmation faded out: the screen goes
                ((ConfirmPinActivity) target).finish();
                return;
            case 4:
                // The launched icon is back to its size: the next resume won't bounce it again
                ((Home) target).scaledView = null;
                return;
            case 5: {
                // Widget detail sheet is up: its Add button and Back work again
                PickWidgetActivity activity = (PickWidgetActivity) ((GenericHandler) target).target;
                activity.isDetailClosed = false;
                activity.isAnimating = false;
                return;
            }
            case 6: {
                // Transformer demo scroll ended (or was cancelled): the pager settles on a page,
                // and the next run counts its steps from 0 again
                SettingsTransformers activity = (SettingsTransformers) target;
                ViewPager pager = (ViewPager) activity.binding.viewPagerDemo;
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
                activity.animationState = 0;
                return;
            }
            case 8: {
                // Wallpaper targets: the dim layer is in, the target panel slides up; a tap on the
                // layer may close it from now on
                SettingsWallpapersDetail detail = (SettingsWallpapersDetail) ((CallbackRunnable) target).target;
                detail.binding.bottomPanel.animate().translationY(0f).setListener(null).start();
                detail.entranceShown = false;
                return;
            }
            case 9: {
                // Wallpaper targets closed: the dim layer goes, the Set button may open it again
                SettingsWallpapersDetail detail = ((WallpaperAnimatorListener) target).detail;
                detail.binding.chooseLock.setVisibility(View.GONE);
                detail.entranceShown = false;
                return;
            }
            case 10:
                // Folder has shrunk back into its icon
                ((FolderView) target).setVisibility(View.GONE);
                return;
            case 11: {
                // Edit bar is in place: its buttons take their part of the blurred wallpaper
                EditBarView bar = (EditBarView) target;
                ((BlurViewWallpaper) bar.binding.addBackground).showBlurredBackground();
                ((BlurViewWallpaper) bar.binding.doneBackground).showBlurredBackground();
                return;
            }
            case 12:
                // "Set as default" card has slid up: it stays until a tap dismisses it or opens
                // the home settings, so nothing follows here
                return;
            case 13: {
                // "Set as default" overlay faded out: it leaves the window
                View overlay = ((RequestDefaultAnimatorListener) target).owner;
                if (overlay.getParent() != null) {
                    ((ViewGroup) overlay.getParent()).removeView(overlay);
                }
                return;
            }
            case 14: {
                // Press feedback is over: the pressed view's action runs
                Runnable onEnd = ((EndActionListener) target).onEnd;
                if (onEnd != null) {
                    onEnd.run();
                }
                return;
            }
            case 16:
                // Nudge: the view drops back to its place
                ((View) target).animate().translationY(0f).setListener(null).start();
                return;
        }
    }
}
