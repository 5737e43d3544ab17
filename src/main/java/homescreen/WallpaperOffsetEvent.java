package homescreen;

import app.drop.BlurCache;
import app.drop.WallpaperBlurTask;

/**
 * Follows the desktop's wallpaper offset with the blurred wallpaper: the offset (0 at the first
 * page, 1 at the last) becomes the crop ratio of the blurred slice.
 */
public final class WallpaperOffsetEvent implements Runnable {
    public final float offset;

    public WallpaperOffsetEvent(float offset) {
        this.offset = offset;
    }

    @Override
    public final void run() {
        BlurCache cache = BlurCache.getInstance();
        // Kept, so the next wallpaper refresh crops at the same place.
        cache.blurRadius = offset;
        new WallpaperBlurTask(cache, offset).run();
    }
}
