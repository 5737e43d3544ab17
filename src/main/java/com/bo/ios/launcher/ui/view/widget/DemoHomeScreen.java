/*
 * Draws a one-third scale preview of the home screen: a rounded device outline, a grid of icon
 * squares for the desktop rows and columns, and a dock bar with its own icon squares. Every size
 * is a launcher setting divided by three. onMeasure likewise sizes the view to a third of the
 * screen plus the padding on both sides. The dock is placed from the bottom first, and the icon
 * rows share the space left between the top margin and the dock.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bo.ios.launcher.Application;
import com.future.ios.launcher.R;

import app.launcher.model.LauncherSettings;

import core.AppContext;

import util.ViewFinder;

public class DemoHomeScreen extends View {

    public final Paint borderPaint, dotPaint;
    public float padding = 0;

    public DemoHomeScreen(Context context, AttributeSet attrs) {
        super(context, attrs);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.GRAY);

        // Must be set before the first measure, because onMeasure adds it to both dimensions.
        padding = ViewFinder.dpToPx(getContext(), 5);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = borderPaint;
        paint.setStrokeWidth(ViewFinder.dpToPxFloat(getContext(), 1.5f));
        canvas.drawRoundRect(padding,
                padding,
                getWidth() - padding,
                getHeight() - padding,
                Application.instance.largeScreen ? getWidth() / 12f : getWidth() / 8f,
                !Application.instance.largeScreen ? getWidth() / 8f : getWidth() / 12f,
                paint);

        Paint p = dotPaint;

        // Everything is drawn at a third of the real home screen size
        float topMarginTT = LauncherSettings.getInstance().getIconSize() / 3f;
        // The dock is one scaled icon tall plus 10 dp.
        float topTabletT = ViewFinder.dpToPx(getContext(), 10) + topMarginTT;
        float bottomMarginT = LauncherSettings.getInstance().getInsetsBottom() / 3f;
        float bottomMarginTabT = getResources().getDimension(R.dimen.home_dock_margin_bottom) / 3f;
        // The dock bottom sits above the frame padding, the scaled dock margin and the scaled
        // bottom inset.
        float dockBottom = getHeight() - padding - bottomMarginTabT - bottomMarginT;
        float dockTop = dockBottom - topTabletT;

        float topMarginT = LauncherSettings.getInstance().getHomeTopMargin() / 3f;
        float topY = topMarginT + padding;
        // Half of the vertical gap between two icon rows
        float rowGap = ((dockTop - ViewFinder.dpToPx(getContext(), 20) - topY) / LauncherSettings.getInstance().getDesktopRowCount() - topMarginTT) / 2.0f;

        float m = LauncherSettings.getInstance().getSidePaddingByColumns() / 3f;
        float m2 = LauncherSettings.getInstance().getSidePaddingByDockColumns() / 3f;

        // Each row step is one icon plus two half-gaps, and the first row starts one half-gap
        // below topY. Example: dockTop 600, topY 40, 20 dp as 60 px, 6 rows and icon 20 give a
        // half-gap of ((600 - 60 - 40) / 6 - 20) / 2 ≈ 31.7.
        for (int row = 0; row < LauncherSettings.getInstance().getDesktopRowCount(); row++) {
            for (int col = 0; col < LauncherSettings.getInstance().getHomeColumnCount(); col++) {
                // Columns start two side margins in from the padding and are spaced by one icon
                // plus two margins. Example: with m 10, icon 20 and padding 15, column 1 lands at
                // x = 20 + 20 + 35 = 75.
                float x = m * 2.0f * col + (topMarginTT * col + (padding + m + m));
                float y = rowGap * 2.0f * row + (topMarginTT * row + (topY + rowGap));
                float r = topMarginTT / 4.4f;

                canvas.drawRoundRect(x, y, x + topMarginTT, y + topMarginTT, r, r, p);
            }
        }

        borderPaint.setStrokeWidth(ViewFinder.dpToPxFloat(getContext(), 1.5f));
        // paint still refers to borderPaint, so the dock outline uses the same stroke. It is inset
        // by the scaled dock side padding.
        canvas.drawRoundRect(padding + m2,
                dockTop,
                getWidth() - padding - m2,
                dockBottom,
                topTabletT / 2.8f,
                topTabletT / 2.8f,
                paint);

        for (int col = 0; col < LauncherSettings.getInstance().getDockColumnCount(); col++) {
            float x = m2 * 2.0f * col + (topMarginTT * col + (padding + m2 + m2));
            // Dock icons sit 5 dp below the dock top. Since the dock is one icon plus 10 dp tall,
            // this leaves 5 dp under them.
            float y = dockTop + ViewFinder.dpToPx(getContext(), 5);
            float r = topMarginTT / 4.4f;

            canvas.drawRoundRect(x, y, x + topMarginTT, y + topMarginTT, r, r, p);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1080 by 2400 screen with 15 px padding gives 390 by 830.
        int w = (int) (AppContext.instance.getScreenWidth() / 3.0f + padding * 2);
        int h = (int) (AppContext.instance.getScreenHeight() / 3.0f + padding * 2);

        setMeasuredDimension(
                w,
                h
        );
    }
}
