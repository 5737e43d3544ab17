/*
 * Draws a blurred full-screen backdrop with an extra blurred layer on top, built from the home
 * screen's item option view. initBlur runs from the base constructor and allocates a bitmap and
 * canvas at screen size divided by downsampleFactor. setBlurredBitmap stores the shared blur,
 * redraws the item option view into that bitmap and passes it to the shared HolderGroup's blur
 * method. onDraw then stacks the blur, the overlay and the tint paint, in that order.
 */
package com.bo.ios.launcher.ui.view.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.ItemOptionView;
import com.google.android.gms.internal.measurement.HolderGroup;

import core.AppContext;

public class BlurViewOverlayHome extends BlurViewWallpaper {

    /**
     * Assigned from initBlur during the superclass constructor; these fields have no initializers,
     * so the values set there are not reset when this class's own initialization runs afterwards.
     */
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;

    public BlurViewOverlayHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initBlur() {
        super.initBlur();
        // Sized like srcRect in setBlurredBitmap, e.g. 1080x2400 with factor 8 gives 135x300, so
        // both layers can share one source rectangle.
        overlayBitmap = Bitmap.createBitmap(
                AppContext.instance.getScreenWidth() / downsampleFactor,
                AppContext.instance.getScreenHeight() / downsampleFactor,
                Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        dstRect.right = getWidth();
        dstRect.bottom = getHeight();
        if (blurredBitmap != null) {
            canvas.drawBitmap(blurredBitmap, srcRect, dstRect, null);
            if (overlayBitmap != null)
                canvas.drawBitmap(overlayBitmap, srcRect, dstRect, null);
        }
        // The tint is drawn even before any blur has arrived; dstRect's left and top stay at zero.
        canvas.drawRect(dstRect, paint);
    }

    @Override
    public void setBlurredBitmap(Bitmap bitmap) {
        srcRect.left = 0;
        srcRect.top = 0;
        // The source covers the whole downsampled screen, so the full blurred bitmap is stretched
        // over this view rather than cropped to its position.
        srcRect.right = AppContext.instance.getScreenWidth() / downsampleFactor;
        srcRect.bottom = AppContext.instance.getScreenHeight() / downsampleFactor;
        blurredBitmap = bitmap;
        // Before layout the width and height are zero and the scale below would divide by zero, so
        // the overlay keeps its previous content.
        if (getWidth() > 0 && getHeight() > 0){
            // Masking off the alpha byte keeps the overlay colour's RGB at zero alpha, so the
            // layer starts fully transparent.
            overlayBitmap.eraseColor((overlayColor&0x00ffffff));
            int count = overlayCanvas.save();
            // Maps view coordinates onto the small bitmap: a 135x300 bitmap in a 1080x2400 view
            // scales by 0.125 on both axes; save and restoreToCount keep the scale from piling up
            // across calls.
            overlayCanvas.scale(overlayBitmap.getWidth() * 1.f / getWidth(), overlayBitmap.getHeight()*1.f / getHeight());
            Home home = Home.instance;
            if (home != null) {
                ((ItemOptionView) home.views.itemOptionView).draw(overlayCanvas);
            }
            overlayCanvas.restoreToCount(count);
            // Created once on first use, then shared by every instance.
            if (HolderGroup.sharedBlur == null) {
                HolderGroup.sharedBlur = new HolderGroup(11);
            }
            HolderGroup.sharedBlur.blur(overlayBitmap);
        }
        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate();
    }
}
