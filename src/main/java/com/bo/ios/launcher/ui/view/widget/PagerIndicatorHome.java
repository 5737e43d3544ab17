/*
 * Draws either page dots for the attached ViewPager, when showDots is set, or a search icon with a
 * "Search" label, on top of what BlurViewWallpaper draws. Dragging the pager or sliding a finger
 * sideways across the view calls setDotsVisible(true), while pager idle and finger-up instead post
 * hideRunnable one second later. With more than four pages, only a four-slot window of page
 * indices (visibleIndices) is drawn, and onDraw slides that window as the current item moves.
 * onTouchEvent maps finger x onto the same slots to pick pages. initBlur creates the paints, icon
 * and text bounds that measuring and drawing rely on.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.activity.ActionRunnable;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseTypeface;

import androidx.core.content.res.ResourcesCompat;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import util.ViewFinder;

import java.util.ArrayList;

import app.home.view.PagerScrollTask;

import app.panel.DebugFlags;

import app.launcher.model.AnimConstants;

public final class PagerIndicatorHome extends BlurViewWallpaper implements OnPageChangeListener {

    public static final int DEFAULT_INDEX = 0;
    public ViewPager viewPager;
    /**
     * One dot's width; dots and the gaps between them are each one step wide, so four dots fill
     * seven steps between the horizontal paddings.
     */
    public float dotStep;
    public int selectedColor;
    public int unselectColor;
    public float horizontalPadding;
    public boolean showDots = false;
    public Rect textBounds;
    /**
     * Page index shown in each of the four dot slots when the pager has more than four pages; the
     * entries stay consecutive because every shift moves all four by the same amount.
     */
    public final int[] visibleIndices = {0, 1, 2, 3};
    /**
     * Page that was current when the window was last adjusted in onDraw; only the dot branch
     * updates it, so it lags the pager while the search label is drawn.
     */
    public int lastPosition = 0;
    public Paint dotPaint;
    public Drawable searchIcon;
    public Paint searchPaint;
    /**
     * Alpha for the search icon and label; each search-mode draw raises it toward 255.
     */
    public int searchAlpha = 255;
    public final PagerScrollTask hideRunnable = new PagerScrollTask(this, 0);
    /**
     * Time of the last page change or edge-task post from a touch move, used to allow at most one
     * per 100 ms.
     */
    public long lastSelectTime = 0;
    public final PagerScrollTask longPressRunnable = new PagerScrollTask(this, 1);
    public final PagerScrollTask scrollLeftRunnable = new PagerScrollTask(this, 2);
    public final PagerScrollTask scrollRightRunnable = new PagerScrollTask(this, 3);
    public float downX, downY;
    public long downTime;
    public boolean moved = false;

    public PagerIndicatorHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width for the search layout: 8dp margins on both sides (the 16dp), the icon at half the home
     * indicator height, a 2dp gap and the measured "Search" text, matching the offsets used in
     * onDraw. textBounds is created in initBlur, so this must not run before it.
     */
    private int getSizeW() {
        int w = ViewFinder.dpToPx(getContext(), 16);
        int searchWidthPading = ViewFinder.dpToPx(getContext(), 2);
        int textW = textBounds.width();

        return w + searchWidthPading + textW + getResources().getDimensionPixelSize(R.dimen.pager_indicator_height_home) / 2;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        // The argument is the scroll state: 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING,
        // while settling (2) changes nothing here.
        if (position == 0) {
            setDotsVisible(false);
        } else if (position == 1) {
            setDotsVisible(true);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // The dots are drawn from the pager's current item, so a new page only needs a redraw.
        invalidate();
    }
@Override
    public final void initBlur() {
        // The base blur setup runs before the fields below are created; onMeasure and onDraw
        // dereference textBounds, searchIcon and the paints, so they need this to have run.
        super.initBlur();

        this.selectedColor = Color.WHITE;
        this.unselectColor = ContextCompat.getColor(getContext(), R.color.black30);

        Resources resources = getResources();
        searchIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_search_24_white, null);
        // The icon is a square half the indicator height tall; onDraw shifts it down a quarter of
        // the height, which centers it when the view has its measured height.
        searchIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.pager_indicator_height_home) / 2, getResources().getDimensionPixelSize(R.dimen.pager_indicator_height_home) / 2);

        searchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        searchPaint.setColor(Color.WHITE);
        searchPaint.setTypeface(BaseTypeface.getRegular());
        searchPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.pager_indicator_height_home) * 0.46F);
        textBounds = new Rect();
        searchPaint.getTextBounds("Search", 0, 6, textBounds);

        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint.setColor(selectedColor);
        this.dotPaint.setAntiAlias(true);

        this.horizontalPadding = ViewFinder.dpToPx(getContext(), 11);
        // Seven steps fit four dots and three equal gaps. Example: a 184px width with 22px padding
        // gives a 20px step.
        this.dotStep = (getSizeW() - this.horizontalPadding * 2) / 7F;
    }

    public final void setDotsVisible(boolean visible) {
        if (visible) {
            showDots = true;
            invalidate();
            // Cancelling a pending hideRunnable keeps an earlier hide request from running after
            // the dots were shown again.
            removeCallbacks(hideRunnable);
        } else {
            // Re-posting restarts the one-second delay, so repeated calls leave only the latest
            // request pending.
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, 1000);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showDots) {
            if (viewPager == null || viewPager.getAdapter() == null) {
                return;
            }
            int count = viewPager.getAdapter().getCount();
            if (count == 0) {
                return;
            }
            if (count <= 4) {
                // With four or fewer pages the row is centered: count dots and count-1 gaps, each
                // one step wide. With a 20px step, 3 pages and a 184px view, dotsWidth is 100 and
                // offsetX is 42, so the centers land at 52, 92 and 132.
                float dotsWidth = (this.dotStep * (count + count - 1));
                float offsetX = (getWidth() / 2.0F) - dotsWidth / 2.0F;

                canvas.save();

                canvas.translate(offsetX, getHeight() / 2.0F);

                for (int i = 0; i < count; i++) {
                    int activePosition = this.viewPager.getCurrentItem();
                    if (i == activePosition) {
                        this.dotPaint.setColor(selectedColor);
                    } else {
                        this.dotPaint.setColor(unselectColor);
                    }

                    float x = dotStep * i * 2 + dotStep / 2;
                    canvas.drawCircle(x, 0.0F, dotStep / 2, this.dotPaint);
                }

                canvas.restore();
            } else {
                // Shift the four visible dots when the current page reaches or passes an edge of the window
                if (this.viewPager.getCurrentItem() != lastPosition) {
                    if (this.viewPager.getCurrentItem() < lastPosition) {
                        // Reaching or passing the window's first slot while moving left slides the
                        // window to start one page before the current item, or at 0. Example:
                        // window 4..7 and current item 4 give shift 1 and window 3..6.
                        if (this.viewPager.getCurrentItem() <= visibleIndices[0] && visibleIndices[0] > 0) {
                            int shift = visibleIndices[0] - Math.max(0, this.viewPager.getCurrentItem() - 1);
                            visibleIndices[0] = visibleIndices[0] - shift;
                            visibleIndices[1] = visibleIndices[1] - shift;
                            visibleIndices[2] = visibleIndices[2] - shift;
                            visibleIndices[3] = visibleIndices[3] - shift;
                        }
                    } else {
                        // Reaching or passing the last slot while moving right slides the window
                        // so the current item sits in the third slot, clamped so the window ends
                        // at the last page. Example: with 10 pages, window 0..3 and current item 3
                        // give window 1..4, and a jump to 9 gives 6..9.
                        if (this.viewPager.getCurrentItem() >= visibleIndices[3] && visibleIndices[3] < count - 1) {
                            int shift = Math.min(count - 4, this.viewPager.getCurrentItem() - 2) - visibleIndices[0];
                            visibleIndices[0] = visibleIndices[0] + shift;
                            visibleIndices[1] = visibleIndices[1] + shift;
                            visibleIndices[2] = visibleIndices[2] + shift;
                            visibleIndices[3] = visibleIndices[3] + shift;
                        }
                    }

                    lastPosition = this.viewPager.getCurrentItem();
                }

                canvas.save();

                // With more than four pages the slots start at the horizontal padding. The view is
                // seven steps plus both paddings wide, so this is the same place where the
                // centered layout puts four dots.
                canvas.translate(horizontalPadding, getHeight() / 2.0F);

                for (int i = 0; i < visibleIndices.length; i++) {
                    // lastPosition equals the current item here, because the block above has just
                    // synced it.
                    if (visibleIndices[i] == lastPosition) {
                        this.dotPaint.setColor(selectedColor);
                    } else {
                        this.dotPaint.setColor(unselectColor);
                    }

                    // Edge dots are drawn smaller when more pages lie beyond them
                    float mStep = dotStep;
                    if (((i == 0 && visibleIndices[i] > 0) || (i == 3 && visibleIndices[i] < count - 1))) {
                        mStep = dotStep / 3.2F;
                    } else {
                        mStep = dotStep / 2;
                    }

                    // Slot centers keep the full step spacing even when the radius shrinks, so the
                    // smaller edge dots do not move.
                    float x = dotStep * i * 2 + dotStep / 2;
                    canvas.drawCircle(x, 0, mStep, this.dotPaint);
                }

                canvas.restore();
            }
        } else {
            // Search mode: the icon is drawn at 8dp from the left, and the label follows after the
            // icon width and a 2dp gap.
            searchIcon.setAlpha(searchAlpha);
            {
                canvas.save();
                canvas.translate(ViewFinder.dpToPx(getContext(), 8), getHeight() / 4.0F);
                searchIcon.draw(canvas);
                canvas.restore();
            }
            {
                searchPaint.setAlpha(searchAlpha);
                {
                    canvas.save();
                    canvas.translate(ViewFinder.dpToPx(getContext(), 8) +
                            (getResources().getDimension(R.dimen.pager_indicator_height_home) / 2) +
                            ViewFinder.dpToPx(getContext(), 2), 0);
                    float x = 0;
                    // The baseline is half the text height below the middle, which roughly centers
                    // the glyphs vertically.
                    float y = (getHeight() / 2.0F) + textBounds.height() / 2F;
                    canvas.drawText("Search", x, y, searchPaint);
                    canvas.restore();
                }

                // Fade-in: each frame adds 8 and requests another draw until the value reaches
                // 255, so starting from 0 it takes 32 frames.
                if (searchAlpha < 255) {
                    searchAlpha += 8;
                    searchAlpha = Math.min(searchAlpha, 255);
                    invalidate();
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size never depends on the page count or the measure spec.
        setMeasuredDimension(getSizeW(),
                getResources().getDimensionPixelSize(R.dimen.pager_indicator_height_home));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();

                removeCallbacks(longPressRunnable);
                // Scheduled at twice the system long-press timeout; a horizontal move past
                // smallOffset or the end of the gesture cancels it.
                postDelayed(longPressRunnable, (long) ViewConfiguration.getLongPressTimeout() * 2L);

                removeCallbacks(scrollLeftRunnable);
                removeCallbacks(scrollRightRunnable);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel from the down point counts; vertical movement alone never
                // switches to dot mode.
                if (Math.abs(event.getX() - downX) >= AnimConstants.smallOffset) {
                    moved = true;

                    removeCallbacks(longPressRunnable);
                    setDotsVisible(true);
                    if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                        return true;
                    }
                    // Hit-testing uses at most four slots, centered like the small-count layout.
                    // For four or more pages that offset equals horizontalPadding, so it lines up
                    // with the window drawn in onDraw.
                    int count = Math.min(4, viewPager.getAdapter().getCount());
                    float dotsWidth = (this.dotStep * (count + count - 1));
                    float offsetX = (getWidth() - dotsWidth) / 2.0F;
                    if (event.getX() >= offsetX && event.getX() <= (getWidth() - offsetX)) {
                        // Page changes from dragging are limited to one per 100 ms, so a finger
                        // sweeping over the dots does not fire on every move event.
                        if (System.currentTimeMillis() - lastSelectTime < 100) {
                            return true;
                        }

                        removeCallbacks(scrollLeftRunnable);
                        removeCallbacks(scrollRightRunnable);

                        for (int i = 0; i < count; i++) {
                            // dotStep*(2i+1) is the right edge of slot i's dot, so the first slot
                            // whose dot ends at or after x wins, and a gap counts toward the dot
                            // on its right. Example: with a 20px step and offsetX 22, x=75 is past
                            // 42 but not past 82, so slot 1's page is selected.
                            if (event.getX() <= dotStep * (i * 2 + 1) + offsetX) {
                                if (viewPager.getCurrentItem() != visibleIndices[i]) {
                                    lastSelectTime = System.currentTimeMillis();
                                    viewPager.setCurrentItem(visibleIndices[i], true);
                                }
                                break;
                            }
                        }
                    } else {
                        if (System.currentTimeMillis() - lastSelectTime < 100) {
                            return true;
                        }

                        lastSelectTime = System.currentTimeMillis();
                        // Outside the dot span, the finger posts the left or right edge task,
                        // throttled by the same 100 ms stamp; both tasks are cancelled first so
                        // only one stays queued.
                        if (event.getX() < offsetX) {
                            removeCallbacks(scrollLeftRunnable);
                            removeCallbacks(scrollRightRunnable);

                            post(scrollLeftRunnable);
                        } else if (event.getX() > (getWidth() - offsetX)) {
                            removeCallbacks(scrollLeftRunnable);
                            removeCallbacks(scrollRightRunnable);

                            post(scrollRightRunnable);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moved = false;

                removeCallbacks(longPressRunnable);

                removeCallbacks(scrollLeftRunnable);
                removeCallbacks(scrollRightRunnable);

                // A tap needs both axes to stay within mediumOffset and the touch to last at most
                // 280 ms. It then calls into the blur and search views held by Home.instance, and
                // then DebugFlags.onSearchOpened.
                float difX = Math.abs(event.getX() - downX);
                float difY = Math.abs(event.getY() - downY);
                long difTime = System.currentTimeMillis() - downTime;
                // A short tap opens the search
                if (difX < AnimConstants.mediumOffset && difY < AnimConstants.mediumOffset && difTime <= 280L) {
                    ((BlurViewWallpaper) Home.instance.views.bvHome).showBlurredBackground();
                    ((SearchHome) Home.instance.views.searchHome).initViews();
                    DebugFlags.onSearchOpened();
                }

                // Every gesture end schedules hideRunnable after one second, the same as
                // setDotsVisible(false).
                removeCallbacks(hideRunnable);
                postDelayed(hideRunnable, 1000);
                return true;
        }

        // Other actions are consumed too, so this view keeps the whole gesture.
        return true;
    }

    /**
     * The attach logic matches PagerIndicator.setViewPager: unregister from the old pager, then
     * register on the new one.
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
        post(new ActionRunnable(28, this));
    }
}
