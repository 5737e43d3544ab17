/*
 * Runnable with two overlay steps. Mode 0 fades the whole overlay to full opacity over twice the
 * popup item animation duration. Other modes put the cached blurred wallpaper on the edit overlay,
 * clear the other blur view's bitmap, hide the floating icon and fade the edit overlay in.
 */
package homescreen;

import android.view.View;
import android.widget.ImageView;

import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewOverlayHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;

import app.drop.BlurCache;

public final class OverlayFadeTask implements Runnable {
    public final int mode;
    public final OverlayHome home;

    public OverlayFadeTask(OverlayHome overlayHome, int i) {
        this.mode = i;
        this.home = overlayHome;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                OverlayHome overlayHome = this.home;
                int i = OverlayHome.DEFAULT_FLAG;
                // The int resource is multiplied by 2L to give the long that setDuration takes, so
                // 150 becomes 300 ms; setListener(null) clears any listener left on the view's
                // animator by an earlier animation.
                overlayHome.animate().alpha(1.0f).setDuration(overlayHome.getResources().getInteger(R.integer.popup_item_animation_duration) * 2L).setListener(null).start();
                return;
            default:
                ((BlurViewWallpaper) this.home.binding.editOverlay).setBlurredBitmap(BlurCache.getInstance().blurredBitmap);
                BlurViewOverlayHome blurViewOverlayHome = (BlurViewOverlayHome) this.home.binding.blurOverlay;
                blurViewOverlayHome.blurredBitmap = null;
                blurViewOverlayHome.invalidate();
                ((ImageView) this.home.binding.floatingIcon).setVisibility(View.GONE);
                ((BlurViewWallpaper) this.home.binding.editOverlay).animate().alpha(1.0f).setListener(null).start();
                return;
        }
    }
}
