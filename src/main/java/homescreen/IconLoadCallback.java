/*
 * Glide target that takes a loaded resource and pushes it into one of two screens, depending on
 * mode. Modes 0 and 1 treat the resource as a Drawable and pass it to applyIcon. applyIcon stores
 * it on an OverlayHome, clears its wasShown flag and, when the overlay's binding exists, shows the
 * icon-pack version. Any other mode treats the resource as a Bitmap for the wallpaper detail
 * screen: it keeps the bitmap, shows it, prints its size, and reveals and wires the action
 * buttons. The target object must match the mode, since each branch casts it to that screen's
 * class.
 */
package homescreen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.bo.ios.launcher.ui.view.OverlayHome;

import app.settings.handlers.WallpaperApplyClickListener;
import w2.WallpaperDetailBinding;
import databinding.OverlayHomeBinding;

public final class IconLoadCallback extends CustomTarget {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so both the overlay and the wallpaper screen can be passed in;
     * each branch casts it back.
     */
    public final KeyEvent.Callback target;

    public IconLoadCallback(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        switch (this.mode) {
            case 0:
                applyIcon((Drawable) obj);
                return;
            case 1:
                applyIcon((Drawable) obj);
                return;
            default:
                Bitmap bitmap = (Bitmap) obj;
                SettingsWallpapersDetail wallpaperDetail = (SettingsWallpapersDetail) this.target;
                WallpaperDetailBinding detailBinding = wallpaperDetail.binding;
                // A null binding means the screen's views are gone, so the result is dropped,
                // thumbnail field included.
                if (detailBinding != null) {
                    wallpaperDetail.thumbnail = bitmap;
                    detailBinding.preview.setImageBitmap(bitmap);
                    // Shown as width x height; a 1080 by 1920 bitmap gives 1080 x 1920.
                    wallpaperDetail.binding.sizeText.setText(bitmap.getWidth() + " x " + bitmap.getHeight());
                    wallpaperDetail.binding.secondaryAction.animate().alpha(1.0f).start();
                    wallpaperDetail.binding.primaryAction.animate().alpha(1.0f).start();
                    // Both buttons get this callback as their source; modes 0 and 1 of
                    // WallpaperApplyClickListener tell primary from secondary.
                    wallpaperDetail.binding.primaryAction.setOnClickListener(new WallpaperApplyClickListener(this, 0));
                    wallpaperDetail.binding.secondaryAction.setOnClickListener(new WallpaperApplyClickListener(this, 1));
                    wallpaperDetail.binding.infoPanel.animate().alpha(1.0f).start();
                    wallpaperDetail.binding.infoPanel.animate().alpha(1.0f).start();
                    return;
                }
                return;
        }
    }

    public final void applyIcon(Drawable fallbackDrawable) {
        switch (this.mode) {
            case 0:
                OverlayHome overlayHome = (OverlayHome) this.target;
                // wasShown is reset because a new icon has arrived; fallbackDrawable keeps the raw
                // drawable, while the view shows the result of IconPackManager.getIconIP.
                overlayHome.wasShown = false;
                overlayHome.fallbackDrawable = fallbackDrawable;
                OverlayHomeBinding binding = overlayHome.binding;
                // Without a binding only the two fields are updated.
                if (binding != null) {
                    ((ImageView) binding.iconView).setImageDrawable(IconPackManager.get().getIconIP(fallbackDrawable));
                    return;
                }
                return;
            default:
                OverlayHome overlayHome2 = (OverlayHome) this.target;
                overlayHome2.wasShown = false;
                overlayHome2.fallbackDrawable = fallbackDrawable;
                OverlayHomeBinding binding2 = overlayHome2.binding;
                if (binding2 != null) {
                    ((ImageView) binding2.iconView).setImageDrawable(IconPackManager.get().getIconIP(fallbackDrawable));
                    return;
                }
                return;
        }
    }
}
