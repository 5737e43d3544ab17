/*
 * Draws the base icon through BaseIconDrawable and then an optional overlay drawable laid out over
 * the bottom-right corner of the icon.
 */
package app.launcher.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BadgedIconDrawable extends BaseIconDrawable {
    public Drawable overlay = null;
    
    public BadgedIconDrawable(Drawable original, Drawable overlay) {
        super(original);
        this.overlay = overlay;
    }

    @Override
    public void draw( Canvas canvas) {
        super.draw(canvas);
        if (overlay != null) {
            overlay.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange( Rect bounds) {
        super.onBoundsChange(bounds);
        // The overlay covers the bottom-right square a third of size: with size 90, x = y = 30, so
        // it starts 60 px in from the left and top and ends at the right and bottom edges.
        int x = (int) (size / 3f);
        int y = (int) (size / 3f);
        if (overlay != null) {
            overlay.setBounds(this.bounds.left + size - x, this.bounds.top + size - y, this.bounds.right, this.bounds.bottom);
        }
    }
}
