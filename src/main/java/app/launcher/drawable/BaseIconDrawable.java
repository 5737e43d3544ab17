package app.launcher.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The launcher's own icon shape, used when no icon pack is chosen: the original icon drawn into a
 * rounded square with the same corner as folder icons (a 4.4th of the size).
 */
public class BaseIconDrawable extends Drawable {
    public final Drawable original;
    public Rect bounds = new Rect();
    // Side of the square, the width of the bounds
    public int size;
    public final Path clipPath = new Path();

    public BaseIconDrawable(Drawable original) {
        this.original = original;
    }

    @Override
    public void draw(Canvas canvas) {
        if (original == null || size <= 0) {
            return;
        }
        canvas.save();
        canvas.clipPath(clipPath);
        original.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = new Rect(bounds);
        this.size = bounds.width();
        float radius = size / 4.4f;
        clipPath.reset();
        clipPath.addRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, Path.Direction.CW);
        if (original != null) {
            original.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return original != null ? original.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return original != null ? original.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (original != null) {
            original.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (original != null) {
            original.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
