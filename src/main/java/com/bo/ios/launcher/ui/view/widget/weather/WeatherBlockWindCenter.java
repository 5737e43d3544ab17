/*
 * Draws a compass dial: a faint dashed ring, two sparser tick rings overlaid at the same radius,
 * and the letters E, S, W and N placed inside it. Paints are built once in the constructor. onDraw
 * sizes everything from the view's height, and on its first real pass derives dashLength from the
 * circumference, which then sets the spacing of all three rings.
 */
package com.bo.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.home.base.manager.BaseTypeface;

import util.ViewFinder;

public class WeatherBlockWindCenter extends FrameLayout {

    public Paint outerRingPaint;
    public Paint innerRingPaint;
    public TextPaint labelPaint;

    /**
     * -1 means not computed yet; it is set once in onDraw and kept.
     */
    public float dashLength = -1;
    /**
     * Reused by every getTextBounds call in onDraw instead of allocating a new Rect.
     */
    public Rect textBounds;

    public WeatherBlockWindCenter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerRingPaint.setColor(Color.WHITE);
        outerRingPaint.setAlpha(32);
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setStrokeWidth(ViewFinder.dpToPx(getContext(), 8));

        innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerRingPaint.setColor(Color.WHITE);
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setStrokeWidth(ViewFinder.dpToPx(getContext(), 8));

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTypeface(BaseTypeface.getRegular());
        labelPaint.setTextSize(ViewFinder.dpToPx(getContext(), 11));

        textBounds = new Rect();

        // Needed for onDraw to be called on this FrameLayout.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width or height of 0 or 1 pixel would give a radius at or below zero.
        if (getWidth() <= 1 || getHeight() <= 1) return;
        // Half a stroke in from the top and bottom, so the ring's outer edge touches both; e.g. a
        // 120 px tall view with a 24 px stroke gives 48.
        float mRadius = getHeight() / 2f - outerRingPaint.getStrokeWidth() / 2;

        // The outer effect is built only on the first draw, so later size changes keep the first
        // dash length.
        if (outerRingPaint.getPathEffect() == null) {
            // one dash per 2 degrees of the circumference
            dashLength = (float) Math.PI * mRadius * 2 / 180f;
            // One dash and a gap twice as long repeat every 3 dash lengths, i.e. 6 degrees; a 48
            // px radius gives a dashLength of about 1.68 px.
            DashPathEffect mPathEffectOuter = new DashPathEffect(new float[]{dashLength, dashLength * 2}, 0);
            outerRingPaint.setPathEffect(mPathEffectOuter);
        }

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, outerRingPaint);

        // The same paint draws two rings, so its alpha and effect are set again before each one;
        // this pass uses full alpha.
        innerRingPaint.setAlpha(255);
        if (dashLength != -1) {
            // A period of 45 dash lengths spans 90 degrees, giving four bright ticks around the
            // ring.
            DashPathEffect mPathEffectInner1 = new DashPathEffect(new float[]{dashLength, dashLength * 44}, 0);
            innerRingPaint.setPathEffect(mPathEffectInner1);
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, innerRingPaint);

        innerRingPaint.setAlpha(80);
        if (dashLength != -1) {
            // A period of 15 dash lengths spans 30 degrees, giving twelve dim ticks; both rings
            // start at phase 0 on the same circle, so every third dim tick lies on a bright one.
            DashPathEffect mPathEffectInner2 = new DashPathEffect(new float[]{dashLength, dashLength * 14}, 0);
            innerRingPaint.setPathEffect(mPathEffectInner2);
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, innerRingPaint);

        // Each letter is measured before it is placed, so its own width and height set its
        // offsets.
        labelPaint.getTextBounds("E", 0, 1, textBounds);
        // E sits inside the right side, at the ring's inner edge minus the letter width minus 5
        // dp; its baseline is half the letter height below centre, so it looks vertically centred.
        float x = getWidth() / 2f + mRadius - outerRingPaint.getStrokeWidth() / 2;
        x = x - Math.abs(textBounds.right - textBounds.left) - ViewFinder.dpToPx(getContext(), 5);
        float y = getHeight() / 2f + Math.abs(textBounds.bottom - textBounds.top) / 2f;
        canvas.drawText("E", x, y, labelPaint);

        labelPaint.getTextBounds("S", 0, 1, textBounds);
        // S is nudged left by 1.3 half-widths, and its baseline sits 1.2 strokes above the ring's
        // bottom.
        x = getWidth() / 2f - Math.abs(textBounds.right - textBounds.left) / 2f * 1.3f;
        y = getHeight() / 2f + mRadius - outerRingPaint.getStrokeWidth() / 2 * 2.4f;
        canvas.drawText("S", x, y, labelPaint);

        labelPaint.getTextBounds("W", 0, 1, textBounds);
        // W starts half a stroke plus 5 dp inside the left edge and is centred vertically the same
        // way as E.
        x = getWidth() / 2f - mRadius;
        x = x + outerRingPaint.getStrokeWidth() / 2 + ViewFinder.dpToPx(getContext(), 5);
        y = getHeight() / 2f + Math.abs(textBounds.bottom - textBounds.top) / 2f;
        canvas.drawText("W", x, y, labelPaint);

        labelPaint.getTextBounds("N", 0, 1, textBounds);
        x = getWidth() / 2f - Math.abs(textBounds.right - textBounds.left) / 2f * 1.2f;
        // N's baseline is 1.3 strokes plus the letter height below the ring's top, so the glyph
        // hangs inside the ring.
        y = getHeight() / 2f - mRadius;
        y = y + outerRingPaint.getStrokeWidth() / 2 * 2.6f + Math.abs(textBounds.bottom - textBounds.top);
        canvas.drawText("N", x, y, labelPaint);
    }
}
