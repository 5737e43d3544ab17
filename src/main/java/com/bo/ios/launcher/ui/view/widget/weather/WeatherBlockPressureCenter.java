/*
 * Draws a pressure gauge: a faint dashed 270 degree arc open at the bottom, with a short solid
 * tick on it at the angle for the current pressure. setPressure stores the value and invalidates,
 * and onDraw derives the radius and bounds from the view's height on every pass.
 */
package com.bo.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bo.ios.launcher.manager.WeatherManager;

import util.ViewFinder;

public class WeatherBlockPressureCenter extends RelativeLayout {

    public Paint dashPaint;
    public Paint valuePaint;
    public float mStrokeWidth;

    public WeatherBlockPressureCenter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.WHITE);
        // Alpha 60 of 255 keeps the dashed track faint under the solid tick.
        dashPaint.setAlpha(60);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(ViewFinder.dpToPx(getContext(), 10));
        // Each dash is 0.72 of 2 dp, with a gap 2.4 times as long.
        float value = ViewFinder.dpToPxF(getContext(), 2) * .72f;
        DashPathEffect effect = new DashPathEffect(new float[]{value, value * 2.4f}, 0);
        dashPaint.setPathEffect(effect);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.WHITE);
        mStrokeWidth = ViewFinder.dpToPx(getContext(), 16);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(mStrokeWidth);

        // Needed so that onDraw runs for this ViewGroup.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 172 px tall view with a 32 px stroke gives a radius of 100 - 16 = 84.
        float mRadius = getHeight() / 1.72f - mStrokeWidth / 2;

        float left = getWidth() / 2f - mRadius;
        // Top is half a stroke down, so the arc's outer edge touches the top of the view.
        float top = + mStrokeWidth / 2;
        float right = left + mRadius * 2;
        float bottom = top + mRadius * 2;
        // Canvas angles run clockwise from three o'clock, so sweeping from 135 to 405 degrees
        // leaves a 90 degree gap centred at the bottom.
        canvas.drawArc(left, top,right, bottom, 135, 270, false, dashPaint);

        // Nothing beyond the track is drawn until setPressure supplies a value.
        if (value == null) return;
        // maps the clamped pressure (965..1055) onto the 270 degree arc
        int value = Math.min(1055, Math.max(965, this.value.Metric.getValueInt()));
        // Example: 1010 gives 135 + 135 = 270, straight up; 965 or lower sits at the left end,
        // 135, and 1055 or higher at 405. The tick sweeps 3 degrees.
        float angle = 135f + 3f * (value - 965);
        canvas.drawArc(left, top,right, bottom, angle, 3f, false, valuePaint);
    }

    public WeatherManager.Value value;
    public void setPressure(WeatherManager.Value value) {
        this.value = value;
        invalidate();
    }
}
