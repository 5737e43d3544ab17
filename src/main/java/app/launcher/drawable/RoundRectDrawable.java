/*
 * Fills its bounds with a translucent gray rounded rectangle of fixed corner radius.
 * onBoundsChange stores the bounds, and draw does nothing until bounds have been set.
 */
package app.launcher.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawable extends Drawable {
    public Rect bounds;
    public float cornerRadius = 0;
    public final Paint fillPaint;

    public RoundRectDrawable() {
        super();
        // A fixed 48 px radius that does not scale with screen density; a radius of 0 would draw a
        // plain rectangle.
        cornerRadius = 48.0f;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // In this ARGB string the first two hex digits are the alpha, which makes the fill
        // translucent.
        fillPaint.setColor(Color.parseColor("#4DBEBEBE"));
    }

    @Override
    public void draw( Canvas canvas) {
        if (bounds == null) return;
        final Paint paint = fillPaint;
        if (cornerRadius == 0) {
            canvas.drawRect(bounds, paint);
        } else {
            canvas.drawRoundRect(new RectF(bounds), cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // Reports the bounds' size once set, otherwise the inherited default.
        if (bounds != null) return bounds.height();
        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (bounds != null) return bounds.width();
        return super.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void onBoundsChange( Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = bounds;
    }

    /**
     * Alpha and color filters have no effect; the fill color is fixed.
     */
    @Override
    public void setAlpha(int arg0) {

    }

    @Override
    public void setColorFilter( ColorFilter colorFilter) {

    }


}
