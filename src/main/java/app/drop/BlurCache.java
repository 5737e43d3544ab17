/*
 * Process-wide holder of wallpaper blur state: the source bitmap, the result derived from it, and
 * the views that show it. WallpaperBlurTask reaches it through a lazily created singleton.
 */
package app.drop;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class BlurCache {
        public Bitmap sourceBitmap;
        public Bitmap blurredBitmap;
        public final ArrayList blurViews = new ArrayList();
        public int pendingCount = 0;
        public long lastUpdateTime = 0;
        /**
         * Divides the screen width to get the result width, e.g. 1080 / 4 = 270 px.
         */
        public int sampleSize = 4;
        public float blurRadius = 0.0f;

        public static app.drop.BlurCache instance;

        public static app.drop.BlurCache getInstance() {
            if (instance == null) {
                instance = new app.drop.BlurCache();
            }
            return instance;
        }
    }
