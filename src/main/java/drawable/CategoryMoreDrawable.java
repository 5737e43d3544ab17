package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bo.ios.launcher.model.App;

import java.util.ArrayList;

/**
 * The "more" slot of an App Library category tile: the apps after the first three, shown as small
 * icons on a 2×2 grid inside the slot. Icons are read once, when the drawable is made.
 */
public final class CategoryMoreDrawable extends Drawable {
    // The first three apps have their own slots on the tile
    private static final int FIRST = 3;
    private final Drawable[] icons = new Drawable[4];
    private int alpha = 255;

    public CategoryMoreDrawable(ArrayList<App> apps) {
        for (int i = 0; i < icons.length && FIRST + i < apps.size(); i++) {
            icons[i] = apps.get(FIRST + i).getIconApp(false);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A gap of a tenth of the cell between the icons and around them
        float cell = Math.min(bounds.width(), bounds.height()) / 2f;
        int gap = (int) (cell / 10f);
        int size = (int) cell - gap * 2;
        for (int i = 0; i < icons.length; i++) {
            Drawable icon = icons[i];
            if (icon == null) {
                continue;
            }
            int left = bounds.left + (int) ((i % 2) * cell) + gap;
            int top = bounds.top + (int) ((i / 2) * cell) + gap;
            icon.setBounds(left, top, left + size, top + size);
            icon.setAlpha(alpha);
            icon.draw(canvas);
            // The icons are shared with other views, so their alpha is put back
            icon.setAlpha(255);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable icon : icons) {
            if (icon != null) {
                icon.setColorFilter(colorFilter);
            }
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
