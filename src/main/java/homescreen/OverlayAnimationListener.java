/*
 * Animation end listener for the home overlay with two roles. Mode 0 finishes a closing animation.
 * It hides the overlay, clears the floating icon, drops the blurred bitmaps of both blur views and
 * redraws them, then sets Home.instance.ready to false if the activity exists. Other modes only
 * hide the floating icon and set its alpha back to 1, so a later show starts fully opaque.
 */
package homescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewOverlayHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

import databinding.OverlayHomeBinding;

public final class OverlayAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final OverlayHome home;

    public OverlayAnimationListener(OverlayHome overlayHome, int i) {
        this.mode = i;
        this.home = overlayHome;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animation);
                // GONE takes the overlay out of layout as well as out of sight.
                this.home.setVisibility(View.GONE);
                OverlayHomeBinding binding = this.home.binding;
                if (binding != null) {
                    ((ImageView) binding.floatingIcon).setImageDrawable(null);
                    BlurViewOverlayHome blurViewOverlayHome = (BlurViewOverlayHome) this.home.binding.blurOverlay;
                    // Nulling the bitmap lets it be released, and invalidate makes the view redraw
                    // without it; the wallpaper blur view gets the same treatment below.
                    blurViewOverlayHome.blurredBitmap = null;
                    blurViewOverlayHome.invalidate();
                    BlurViewWallpaper blurViewWallpaper = (BlurViewWallpaper) this.home.binding.editOverlay;
                    blurViewWallpaper.blurredBitmap = null;
                    blurViewWallpaper.invalidate();
                }
                // The null check covers the case where no home activity exists; only then is ready
                // left untouched.
                Home home = Home.instance;
                if (home != null) {
                    home.ready = false;
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animation);
                ((ImageView) this.home.binding.floatingIcon).setVisibility(View.GONE);
                ((ImageView) this.home.binding.floatingIcon).setAlpha(1.0f);
                return;
        }
    }
}
