/*
 * Produces the bitmap shared by registered wallpaper blur views from BlurCache's source image. A
 * source no wider than the screen width divided by sampleSize is used as is. A wider one is cut to
 * a full-height slice of that width, with cropRatio placing it from the left edge (0) to the right
 * edge (1). Each visible registered view then gets the result. A missing, recycled or zero-width
 * source clears sourceBitmap instead.
 */
package app.drop;

import android.graphics.Bitmap;

import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

import core.AppContext;

import java.util.ArrayList;

public final class WallpaperBlurTask implements Runnable {
    public final app.drop.BlurCache cache;
    public final float cropRatio;

    public WallpaperBlurTask(app.drop.BlurCache cache, float cropRatio) {
        this.cache = cache;
        this.cropRatio = cropRatio;
    }

    @Override
    public final void run() {
        if (cache.sourceBitmap != null && !cache.sourceBitmap.isRecycled() && cache.sourceBitmap.getWidth() > 0) {
            int requiredWidth = AppContext.screen.getWidth() / cache.sampleSize;
            int sourceWidth = cache.sourceBitmap.getWidth();

            boolean isSameBitmap = false;
            // Example: screen 1080 and sampleSize 4 give 270. A 900 px source with ratio 0.5 is
            // cut at x = (900 - 270) × 0.5 = 315.
            if (sourceWidth <= requiredWidth) {
                // True only when the cache already held this same source as its result. In that
                // case views that already have a bitmap are not reset.
                isSameBitmap = cache.blurredBitmap != null && cache.blurredBitmap.equals(cache.sourceBitmap);
                cache.blurredBitmap = cache.sourceBitmap;
            } else {
                // Crop a screen-wide slice at the position given by the ratio.
                cache.blurredBitmap = Bitmap.createBitmap(cache.sourceBitmap, (int) ((cache.sourceBitmap.getWidth() - requiredWidth) * cropRatio), 0, requiredWidth, cache.sourceBitmap.getHeight());
            }

            // The loop runs over a copy of blurViews, so the list can change meanwhile without
            // breaking the iteration.
            for (BlurViewWallpaper view : new ArrayList<BlurViewWallpaper>(cache.blurViews)) {
                // Hidden views are skipped and keep their current bitmap.
                if (!view.isShown()) {
                    continue;
                }

                if (isSameBitmap) {
                    if (view.blurredBitmap == null) {
                        view.setBlurredBitmap(cache.blurredBitmap);
                    }
                } else {
                    view.setBlurredBitmap(cache.blurredBitmap);
                }
            }
        } else {
            // An unusable source is dropped, so later runs see no source.
            cache.sourceBitmap = null;
        }
    }
}
