/*
 * Shows a downsampled blurred wallpaper region behind its children, with a tint drawn on top and
 * an optional rounded-corner shape. The constructor reads XML attributes, then initBlur registers
 * the view with BlurCache when asked and sets up the paint. setBlurredBitmap later receives the
 * shared blurred bitmap and works out which part of it lies under this view, and onDraw scales
 * that part to the view's size before painting the tint. Colour state lives in overlayColor,
 * fallbackColor and paint: the paint shows the overlay colour once a bitmap exists and the
 * fallback colour while none does.
 */
package com.bo.ios.launcher.ui.view.widget.blur;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.future.ios.launcher.R;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.drop.BlurCache;

import attrs.LauncherStyleable;

import app.launcher.model.LauncherSettings;

import app.blur.VisibilityRunnable;

public class BlurViewWallpaper extends FrameLayout  {

    /**
     * Colour used for the tint pass in onDraw; which colour it holds depends on which of
     * setBlurredBitmap, setTintColor and setOverlayColor ran last.
     */
    public final Paint paint;
    public int overlayColor = Color.TRANSPARENT;
    public int fallbackColor = Color.TRANSPARENT;
    public Bitmap blurredBitmap;
    public boolean fallbackEnabled = true;
    public float cornerRadius = 0;
    public boolean blurRegistered = false;
    /**
     * Screen pixels per blurred-bitmap pixel; initBlur overwrites it from LauncherSettings, so the
     * 8 only holds until then.
     */
    public int downsampleFactor = 8;

    /**
     * Region of blurredBitmap to draw, in downsampled pixels; read only when cornerRadius is zero.
     */
    public final Rect srcRect = new Rect();
    public final RectF dstRect = new RectF();
    public static final int DEFAULT_STATE = 0;

    public BlurViewWallpaper(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (attrs != null) {
            TypedArray attributes = getContext()
                    .obtainStyledAttributes(attrs, LauncherStyleable.blurView);
            setAttributes(attributes);
            attributes.recycle();
        }
        // Runs after setAttributes so blurRegistered and overlayColor are already known; a
        // subclass override runs before that subclass's own field initializers.
        initBlur();
    }

    private void setAttributes(TypedArray attributes) {
        // Indices are positions in LauncherStyleable.blurView: 2 overlay colour, 3 fallback
        // switch, 1 corner radius, 0 registration. Dark mode changes only the default overlay
        // colour and picks a black rather than a white fallback.
        if (LauncherSettings.getInstance().isDarkMode()) {
            overlayColor = attributes.getColor(
                    2,
                    ContextCompat.getColor(getContext(), R.color.overlay_color_default_dark));
            fallbackColor = Color.BLACK;
        } else {
            overlayColor = attributes.getColor(
                    2,
                    ContextCompat.getColor(getContext(), R.color.overlay_color_default));
            fallbackColor = Color.WHITE;
        }
        fallbackEnabled = attributes.getBoolean(3,
                true);
        cornerRadius = attributes.getDimension(1,
                getContext().getResources().getDimension(R.dimen.bvCornerDefault));
        blurRegistered = attributes.getBoolean(0,
                false);
    }

    public void onWallpaperChanged(int flags) {
        invalidate();
    }

    public void initBlur() {
        downsampleFactor = LauncherSettings.getInstance().getBlurDownSample();
        if (blurRegistered) {
            BlurCache mCache = BlurCache.getInstance();
            // The contains check keeps repeated initBlur calls from adding this view twice.
            if (!mCache.blurViews.contains(this))
                mCache.blurViews.add(this);
        }
        paint.setAntiAlias(true);
        paint.setColor(overlayColor);
        setWillNotDraw(false);
        // GONE matches neither branch, so a view created gone posts no VisibilityRunnable.
        if (getVisibility() == View.INVISIBLE) {
            post(new VisibilityRunnable(this, 0));
        } else if (getVisibility() == View.VISIBLE) {
            post(new VisibilityRunnable(this, 1));
        }
    }

    public final void setTintColor(int color) {
        overlayColor = color;
        // setTintColor always switches the fallback to black, whatever mode the view was in.
        fallbackColor = Color.BLACK;

        if (blurredBitmap != null) {
            paint.setColor(color);
        } else if (fallbackEnabled) {
            paint.setColor(Color.BLACK);
        }
        invalidate();
    }

    public final void showBlurredBackground() {
        setVisibility(View.VISIBLE);
        setBlurredBitmap(BlurCache.getInstance().blurredBitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dstRect.right = getWidth();
        dstRect.bottom = getHeight();
        if (blurredBitmap != null) {
            // With a zero radius only the srcRect part of the shared bitmap is drawn; otherwise
            // blurredBitmap is already a cropped copy and is drawn whole into the view bounds.
            if (cornerRadius == 0)
                canvas.drawBitmap(blurredBitmap, srcRect, dstRect, null);
            else {
                // A new drawable is built on every draw.
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), blurredBitmap);
                roundedDrawable.setCornerRadius(cornerRadius);
                roundedDrawable.setBounds(0, 0, getWidth(), getHeight());
                roundedDrawable.draw(canvas);
            }
        }

        // The tint covers the same shape as the bitmap, so rounded corners stay clear of it.
        float radius = cornerRadius;
        if (radius == 0)
            canvas.drawRect(dstRect, paint);
        else
            canvas.drawRoundRect(dstRect, radius, radius, paint);
    }

    public void setBlurredBitmap(Bitmap bitmap) {
        // A null bitmap leaves blurredBitmap as it was, so an earlier blur still shows under the
        // fallback colour.
        if (bitmap == null) {
            if (fallbackEnabled) {
                paint.setColor(fallbackColor);
                postInvalidate();
            }
        } else {
            // The blur takes the fallback's place: the tint goes back to the overlay colour
            paint.setColor(overlayColor);
            // The screen position is needed because the shared bitmap is the whole screen
            // downsampled; dividing by the factor converts it to that bitmap's pixels.
            int[] position = new int[2];
            getLocationOnScreen(position);
            int width = getWidth();
            int height = getHeight();

            if (cornerRadius == 0) {
                // Example: a 200x100 view at (40, 800) with factor 8 gives srcRect (5, 100, 30,
                // 112); integer division floors each edge.
                srcRect.left = position[0] / downsampleFactor;
                srcRect.top = position[1] / downsampleFactor;
                srcRect.right = (position[0] + width) / downsampleFactor;
                srcRect.bottom = (position[1] + height) / downsampleFactor;
                blurredBitmap = bitmap;
            } else {
                // Rounded mode copies just this region so the rounded drawable can use the whole
                // bitmap.
                int offsetX = position[0] / downsampleFactor;
                int offsetY = position[1] / downsampleFactor;
                width = width / downsampleFactor;
                height = height / downsampleFactor;
                // Negative offsets, a size that rounds down to zero, or a region outside the
                // bitmap (createBitmap throws) all leave the previous blurredBitmap in place.
                if (offsetX >= 0 && offsetY >= 0 && width > 0 && height > 0)
                    try {
                        blurredBitmap = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height);
                    } catch (Exception e) {
                    }
            }
            postInvalidate();
        }
    }
    public void setOverlayColor(final int color) {
        overlayColor = color;
        // Unlike setTintColor, this clears the fallback to transparent and sets the paint straight
        // away, with or without a bitmap.
        fallbackColor = Color.TRANSPARENT;
        paint.setColor(color);
        invalidate();
    }

}
