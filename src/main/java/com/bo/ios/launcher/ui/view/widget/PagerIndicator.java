/*
 * Draws a centered row of equal dots, one per page of an attached ViewPager, with the current
 * page's dot in the selected color and the others in the unselected color. setViewPager registers
 * this view as the pager's page-change listener. onPageSelected only invalidates, because onDraw
 * reads the adapter count and current item fresh on every pass. Colors come from styled attributes
 * or the setters, while dot size and spacing are fixed at construction. Nothing is drawn without a
 * pager and adapter, or with fewer than two pages.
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

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import java.util.ArrayList;

import attrs.LauncherStyleable;

import util.ViewFinder;

public final class PagerIndicator extends View implements OnPageChangeListener {

    public static final int DEFAULT_POSITION = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float dotDiameter;
    public int selectedColor;
    public int unselectColor;
    public float dotPadding;
    public ViewPager viewPager;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Attribute index 0 is the selected color and index 1 the unselected color; see
            // setAttributes.
            TypedArray a = getContext().obtainStyledAttributes(attrs, LauncherStyleable.PAGER_INDICATOR);
            setAttributes(a);
            a.recycle();
        }

        setWillNotDraw(false);

        dotPadding = ViewFinder.dpToPx(getContext(), 5);

        this.paint.setColor(this.selectedColor);
        this.paint.setAntiAlias(true);

        // The diameter is 24% of the indicator height dimension, so dot size follows that resource
        // rather than the measured view height.
        this.dotDiameter = (getResources().getDimensionPixelSize(R.dimen.pager_indicator_height)) * 0.24F;
    }

    private void setAttributes(TypedArray attr) {
        // Without the attribute the selected color is -1, which as an ARGB int is opaque white.
        selectedColor = attr.getColor(0, -1);
        unselectColor = attr.getColor(1, ContextCompat.getColor(getContext(), R.color.white50));
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        if (count <= 1) {
            return;
        }

        // Each dot takes a slot of its diameter plus padding on both sides, and the row is
        // centered by shifting the canvas by half the free width. Example: a 12px diameter, 10px
        // padding and 3 pages give 32px slots and a 96px row, so in a 200px view offsetX is 52.
        float dotsWidth = ((this.dotDiameter + (this.dotPadding * 2)) * count);
        float offsetX = (getWidth() / 2.0F) - dotsWidth / 2.0F;

        canvas.save();

        canvas.translate(offsetX, 0.0F);

        for (int i = 0; i < count; i++) {
            int activePosition = this.viewPager.getCurrentItem();

            if (i == activePosition) {
                this.paint.setColor(selectedColor);
            } else {
                this.paint.setColor(unselectColor);
            }

            // Dot centers sit at the padding plus whole slots plus half a diameter; with the
            // numbers above they are at 16, 48 and 80 on the translated canvas.
            float x = this.dotPadding + (this.dotPadding * 2 + this.dotDiameter) * i + (this.dotDiameter / 2);
            float y = getHeight() / 2.0F;
            canvas.drawCircle(x, y, this.dotDiameter / 2f, this.paint);
        }

        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            int pageCount = viewPager.getAdapter().getCount();
            // Width is one slot per page, matching dotsWidth in onDraw, and ignores the measure
            // spec; height is always the indicator dimension.
            setMeasuredDimension((int) (pageCount * (this.dotDiameter + (this.dotPadding * 2))),
                    getResources().getDimensionPixelSize(R.dimen.pager_indicator_height));
        } else {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getResources().getDimensionPixelSize(R.dimen.pager_indicator_height));
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectColor(int color) {
        unselectColor = color;
        invalidate();
    }

    /**
     * The old pager is unregistered before the new one is registered, so this view never listens
     * to two pagers; passing null only unregisters.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null && this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager = null;
        } else {
            if (this.viewPager != null) {
                this.viewPager.removeOnPageChangeListener(this);
            }
            this.viewPager = viewPager;
            if (viewPager != null) {
                this.viewPager.addOnPageChangeListener(this);
            }
        }
        // View.post queues the runnable on the UI thread, so it runs after this method returns.
        post(new ActionRunnable(27, this));
    }
}
