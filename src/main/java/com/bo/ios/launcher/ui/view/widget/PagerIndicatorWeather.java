/*
 * Draws one dot per ViewPager page except the first, so the pager's first page has no dot and page
 * n lights dot n-1. getAdapterCount supplies this reduced count to both onMeasure and onDraw,
 * keeping width and drawing in step. Unlike PagerIndicator it registers no page-change listener,
 * and nothing in this class redraws when the page changes.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.ActionRunnable;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.future.ios.launcher.R;

import attrs.LauncherStyleable;

import util.ViewFinder;

public final class PagerIndicatorWeather extends View {
    public static final int DEFAULT_POSITION = 0;
    public final Paint paint = new Paint(1);
    public float dotDiameter;
    public int selectedColor;
    public int unselectColor;
    public float dotPadding;
    public ViewPager viewPager;

    public PagerIndicatorWeather(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, LauncherStyleable.PAGER_INDICATOR);
            setAttributes(a);
            a.recycle();
        }

        setWillNotDraw(false);

        dotPadding = ViewFinder.dpToPx(getContext(), 5);

        this.paint.setColor(this.selectedColor);
        this.paint.setAntiAlias(true);

        // Dot size, padding and default colors are the same as in PagerIndicator.
        this.dotDiameter = (getResources().getDimensionPixelSize(R.dimen.pager_indicator_height)) * 0.24F;
    }

    private void setAttributes(TypedArray attr) {
        selectedColor = attr.getColor(0, -1);
        unselectColor = attr.getColor(1, ContextCompat.getColor(getContext(), R.color.white50));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = getAdapterCount();
        if (count == 0) {
            return;
        }

        // The row width and centering follow the same slot layout as PagerIndicator, but with the
        // reduced count.
        float dotsWidth = ((this.dotDiameter + (this.dotPadding * 2)) * count);
        float offsetX = (getWidth() / 2.0F) - dotsWidth / 2.0F;

        canvas.save();

        canvas.translate(offsetX, 0.0F);

        for (int i = 0; i < count; i++) {
            // The first page has no dot
            int activePosition = this.viewPager.getCurrentItem() - 1;

            if (i == activePosition) {
                this.paint.setColor(selectedColor);
            } else {
                this.paint.setColor(unselectColor);
            }

            float x = this.dotPadding + (this.dotPadding * 2 + this.dotDiameter) * i + (this.dotDiameter / 2);
            float y = getHeight() / 2.0F;
            canvas.drawCircle(x, y, this.dotDiameter / 2f, this.paint);
        }

        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a pager or adapter the width stays 0, so the view takes no horizontal space.
        float w = 0;
        if (viewPager != null && viewPager.getAdapter() != null) {
            int i = getAdapterCount();
            w = (i * (this.dotDiameter + (this.dotPadding * 2)));
        }
        setMeasuredDimension((int) w, getResources().getDimensionPixelSize(R.dimen.pager_indicator_height));
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectColor(int color) {
        unselectColor = color;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // No page-change listener is added or removed here; the pager is only stored.
        this.viewPager = viewPager;
        post(new ActionRunnable(29, this));
    }

    private int getAdapterCount() {
        // One page or none gives 0 dots, and otherwise the count is one fewer than the pages, so 5
        // pages give 4 dots.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 1) {
            return 0;
        }
        return viewPager.getAdapter().getCount() - 1;
    }
}
