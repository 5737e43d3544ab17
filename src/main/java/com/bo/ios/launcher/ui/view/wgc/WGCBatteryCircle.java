/*
 * Draws a battery ring on each draw. A faint full circle is the track, then an arc starts at the
 * top and sweeps according to the level read from BatteryState. The arc is green while charging or
 * at 20 and above, yellow from 10 to 19 and red below 10. Both passes share one stroke paint, so
 * its colour is set again before each.
 */
package com.bo.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.future.ios.launcher.R;

import util.ViewFinder;

import battery.BatteryState;

public class WGCBatteryCircle extends FrameLayout {
    public Paint strokePaint;

    public WGCBatteryCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(ViewFinder.dpToPx(getContext(), 5));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // FrameLayout skips onDraw by default, so without this the ring would never appear.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track colour must be set before the circle, because the arc below overwrites the
        // shared paint's colour.
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.black30));
        // The radius is half the width minus half the stroke, which keeps the stroke inside the
        // bounds. Only the width sets the radius, so a non-square view will clip or leave a gap
        // vertically.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() / 2.0f - strokePaint.getStrokeWidth() / 2.0f, strokePaint);

        if (BatteryState.charging) {
            strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.wgc_battery_green));
        } else {
            if (BatteryState.level >= 20) {
                strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.wgc_battery_green));
            } else if (BatteryState.level >= 10) {
                strokePaint.setColor(0xFFFFFF00);
            } else {
                strokePaint.setColor(0xFFFF0000);
            }
        }

        // Sweep of 3.6 degrees per percent, starting at the top
        canvas.drawArc(strokePaint.getStrokeWidth() / 2.0f,
                strokePaint.getStrokeWidth() / 2.0f,
                getWidth() - strokePaint.getStrokeWidth() / 2.0f,
                getHeight() - strokePaint.getStrokeWidth() / 2.0f, -90.0f, BatteryState.level * 3.6f, false, strokePaint);
    }
}
