package app.blur;

import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

import app.drop.BlurCache;

/**
 * Posted by BlurViewWallpaper.initBlur once the view is laid out; kind is the visibility it had:
 * 0 invisible, 1 visible.
 */
public final class VisibilityRunnable implements Runnable {
    public final BlurViewWallpaper view;
    public final int kind;

    public VisibilityRunnable(BlurViewWallpaper view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Hidden for now: it holds no part of the wallpaper until showBlurredBackground
                view.blurredBitmap = null;
                view.invalidate();
                return;
            case 1:
                // Shown: it takes its part of the blurred wallpaper now that its place is known
                view.setBlurredBitmap(BlurCache.getInstance().blurredBitmap);
                return;
        }
    }
}
