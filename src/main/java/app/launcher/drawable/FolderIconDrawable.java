/*
 * Draws a folder icon as a rounded square whose color follows the dark-mode setting, with a
 * preview bitmap of the folder's contents on top. The bitmap is rendered once in the constructor
 * from a FolderPreviewDrawable strip that holds the first page and possibly a second page side by
 * side. draw copies an icon-sized window of that strip starting at scrollOffset, so changing
 * scrollOffset (as FolderAlphaListener does) slides the preview from one page to the next.
 */
package app.launcher.drawable;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.future.ios.launcher.R;

import core.AppContext;
import app.utils.CommonUtils;
import app.launcher.model.LauncherSettings;

public final class FolderIconDrawable extends Drawable {
    public Bitmap previewBitmap;
    public Item folder = null;
    public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * −1 means not yet read; getIconSize fills it on first use.
     */
    public  int iconSize = -1;
    public int scrollOffset = 0;
    public  int alpha = 255;
    public final Rect dstRect;
    public ValueAnimator animator;
    public FolderIconDrawable(Item folder) {
        super();
        this.folder = folder;
        if (LauncherSettings.getInstance().isDarkMode()) {
            bgPaint.setColor(ContextCompat.getColor(AppContext.context, R.color.app_item_default_bg_folder_dark));
        } else {
            bgPaint.setColor(ContextCompat.getColor(AppContext.context, R.color.app_item_default_bg_folder));
        }
        previewBitmap = CommonUtils.drawableToBitmap(new FolderPreviewDrawable(folder, true));
        dstRect = new Rect(0, 0, getIconSize(), getIconSize());
        // In edit mode the window starts one icon width in, showing the second page of the strip.
        if (Home.instance.editMode) scrollOffset = getIconSize();
    }

    @Override
    public void draw( Canvas canvas) {
        final Paint paint = bgPaint;
        paint.setAlpha(alpha);
        // The corner radius is the icon size divided by 4.4, e.g. 20 px on an 88 px icon.
        canvas.drawRoundRect(0, 0, getIconSize(), getIconSize(), getIconSize() / 4.4f, getIconSize() / 4.4f, paint);
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            // The preview bitmap holds the pages side by side; show the window at the scroll offset
            int innerOffset = scrollOffset;
            // Clamps the window to the strip's end: with a one-page strip 88 px wide and
            // scrollOffset 88, innerOffset becomes 0 and the first page stays visible.
            if (scrollOffset + getIconSize() > previewBitmap.getWidth()) {
                innerOffset = previewBitmap.getWidth() - getIconSize();
            }
            // The same alpha-set paint draws both background and bitmap, so setAlpha fades the
            // whole icon.
            canvas.drawBitmap(previewBitmap, new Rect(innerOffset, 0, getIconSize() + innerOffset, getIconSize()), dstRect, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return getIconSize();
    }

    @Override
    public int getIntrinsicWidth() {
        return getIconSize();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * The size is read from settings once and cached, so a later settings change does not resize
     * an existing instance.
     */
    public int getIconSize() {
        if (iconSize == -1) {
            iconSize = LauncherSettings.getInstance().getIconSize();
        }
        return iconSize;
    }
}
