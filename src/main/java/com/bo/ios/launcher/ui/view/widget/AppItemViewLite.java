/*
 * Draws one app cell in a single canvas pass, with no child views. It draws an optional rounded
 * highlight, then the label near the bottom, then the icon centred horizontally. Sizes come from
 * LauncherSettings: the icon size at construction or through setIconSize, the label text size from
 * the label spacing setting, and the cell height from the desktop height divided by the rows per
 * page. getPaddingTB is the vertical offset shared by the highlight, icon and label, which keeps
 * them aligned as a block. Only setRound, setTextColor and reloadIcon ask for a redraw; the other
 * setters just store values.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.future.ios.launcher.R;
import com.home.base.manager.BaseTypeface;

import core.AppContext;

import app.launcher.drawable.FolderIconDrawable;
import app.launcher.drawable.FolderPreviewDrawable;

import app.utils.CommonUtils;

import app.launcher.model.LauncherSettings;

import util.ViewFinder;

public class AppItemViewLite extends View {
    public boolean round = false;
    public final Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF roundRect = new RectF();
    public int roundStrokeWidth = 0;

    public boolean showLabel = true;
    public Drawable icon = null;
    public String label;
    public final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Rect labelBounds = new Rect();
    /**
     * Field initialisers run before the constructor body, so setRoundStyle in the constructor
     * already sees this size.
     */
    public int iconSize = LauncherSettings.getInstance().getIconSize();

    public AppItemViewLite(Context context, AttributeSet set) {
        super(context, set);

        labelPaint.setColor(Color.WHITE);
        labelPaint.setTypeface(BaseTypeface.getRegular());
        labelPaint.setTextSize(LauncherSettings.getInstance().getLabelSpacing());
        labelPaint.setShadowLayer(10, 0, 0, Color.BLACK);

        setRoundStyle(ContextCompat.getColor(getContext(), R.color.white40), ViewFinder.dpToPx(getContext(), 8));
    }

    /**
     * The highlight square is the icon size plus one stroke width, so when centred it extends half
     * a stroke past the icon on each side. Example: icon 60 and stroke 8 give a 68 by 68
     * rectangle.
     */
    public final void setRoundStyle(int color, int strokeWidth) {
        roundPaint.setColor(color);
        roundStrokeWidth = strokeWidth;
        roundRect.set(0, 0, iconSize + strokeWidth, iconSize + strokeWidth);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An exact width from the parent is used as is. Otherwise the width is the icon plus the
        // portrait side padding on both sides.
        int width = widthSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            width = iconSize + LauncherSettings.getInstance().getSidePaddingPortrait() * 2;
        }

        // Screens at least as wide as 9:16 fit five rows per page, taller ones six
        float ratio = (float) AppContext.instance.getScreenWidth() / AppContext.instance.getScreenHeight();
        int numberPageApps = 6;

        // Example: 1080 by 1920 gives 0.5625 and five rows, while 1080 by 2400 gives 0.45 and six.
        if (ratio >= 0.5625f) {
            numberPageApps = 5;
        }

        int height = heightSize;
        if (heightMode != MeasureSpec.EXACTLY) {
            // Example: a desktop height of 1500 with five rows gives a cell 300 high. Any fraction
            // is dropped by the cast.
            height = (int) (LauncherSettings.getInstance().getDesktopHeight() / numberPageApps);
        }
        setMeasuredDimension(width, height);
    }

    private float getLabelHeight() {
        // The label area is a fifth of the icon size plus the label top margin, in pixels as
        // getDimension returns them.
        return iconSize * 0.2f + getResources().getDimension(R.dimen.app_item_view_label_margin_top);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn before the label and icon so both appear over it. The translate centres the square
        // horizontally and lifts it half a stroke above the icon's top.
        if (round) {
            canvas.save();
            canvas.translate((getWidth() - roundRect.width()) / 2.0f, getPaddingTB() - roundStrokeWidth / 2.0f);
            canvas.drawRoundRect(roundRect,
                    roundRect.width() / 4.4f,
                    roundRect.width() / 4.4f,
                    roundPaint);
            canvas.restore();
        }

        if (label != null && showLabel) {
            TextPaint paint = labelPaint;
            paint.getTextBounds(label, 0, label.length(), labelBounds);
            // 8 px is kept clear on each side. A label wider than the rest is cut with an ellipsis
            // and drawn from x = 8 instead of being centred.
            int maxWidth = getWidth() - 16;
            if (labelBounds.width() > maxWidth) {
                String newLabel = TextUtils.ellipsize(label, paint, maxWidth, TextUtils.TruncateAt.END).toString();
                // The baseline y = height - paddingTB equals paddingTB + iconSize + label height,
                // which is the bottom of the label area under the icon.
                canvas.drawText(newLabel, 8.0f, getHeight() - getPaddingTB(), paint);
            } else {
                canvas.drawText(label, (float) (getWidth() - labelBounds.width()) / 2, getHeight() - getPaddingTB(), paint);
            }
        }

        if (getIcon() != null) {
            canvas.save();
            canvas.translate((getWidth() - iconSize) / 2.0f, getPaddingTB());
            // Bounds are set on every draw, so the drawable always renders at iconSize from the
            // translated origin, whatever bounds it had before.
            getIcon().setBounds(0, 0, iconSize, iconSize);
            getIcon().draw(canvas);
            canvas.restore();
        }
    }

    public float getPaddingLR() {
        return (getWidth() - iconSize) / 2.0f;
    }

    public float getPaddingTB() {
        // When the label is hidden its height is left out, so the icon moves down to the true
        // vertical centre. Example: height 300, icon 60 and label height 20 give (300 - 60 - 20) /
        // 2 = 110.
        return (getHeight() - iconSize - (showLabel ? getLabelHeight() : 0)) / 2.0f;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconSize() {
        return iconSize;
    }

    public Drawable getIconAIV() {
        return getIcon();
    }

    public String getLabel() {
        return label;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Resizes the highlight with the current stroke width and re-reads the label size. It does not
     * redraw or request a new layout itself.
     */
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        labelPaint.setTextSize(LauncherSettings.getInstance().getLabelSpacing());
        roundRect.set(0, 0, this.iconSize + roundStrokeWidth, this.iconSize + roundStrokeWidth);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRound(boolean value) {
        this.round = value;
        invalidate();
    }

    public void setRoundColor(int color) {
        roundPaint.setColor(color);
    }

    public void setTextColor(int color) {
        labelPaint.setColor(color);
        postInvalidate();
    }

    public final void reloadIcon() {
        if (getIcon() != null) {
            if (getIcon() instanceof FolderIconDrawable) {
                FolderIconDrawable folderIconDrawable = (FolderIconDrawable) getIcon();

                // Folder icons draw from a cached preview bitmap, so the bitmap is rebuilt from
                // the folder before the drawable is invalidated. Other drawables are only
                // invalidated.
                folderIconDrawable.previewBitmap = CommonUtils.drawableToBitmap(new FolderPreviewDrawable(folderIconDrawable.folder, true));
            }
            getIcon().invalidateSelf();
            postInvalidate();
        }
    }
}
