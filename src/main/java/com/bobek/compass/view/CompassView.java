package com.bobek.compass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A compass dial turned so that its N mark points north, with the heading in degrees and its
 * cardinal direction in the middle.
 */
public final class CompassView extends View {

    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Degrees clockwise from magnetic north that the top of the device points to. */
    private float azimuth = 0f;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.GRAY);
        tickPaint.setColor(Color.GRAY);
        northPaint.setColor(Color.RED);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        northPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = normalize(azimuth);
        setContentDescription(getHeadingText());
        invalidate();
    }

    /** Folds any angle into 0 ≤ a < 360. */
    public static float normalize(float degrees) {
        float a = degrees % 360f;
        return a < 0 ? a + 360f : a;
    }

    /** The nearest of the eight directions, e.g. 350° gives N and 100° gives E. */
    public static String cardinal(float degrees) {
        return DIRECTIONS[Math.round(normalize(degrees) / 45f) % 8];
    }

    public String getHeadingText() {
        return Math.round(azimuth) % 360 + "° " + cardinal(azimuth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.85f;
        ringPaint.setStrokeWidth(radius * 0.02f);
        tickPaint.setStrokeWidth(radius * 0.015f);
        textPaint.setTextSize(radius * 0.12f);
        northPaint.setTextSize(textPaint.getTextSize());
        canvas.drawCircle(cx, cy, radius, ringPaint);

        // The dial turns against the heading, so its north stays on north.
        canvas.save();
        canvas.rotate(-azimuth, cx, cy);
        for (int degree = 0; degree < 360; degree += 30) {
            canvas.save();
            canvas.rotate(degree, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - radius * 0.9f, degree == 0 ? northPaint : tickPaint);
            if (degree % 90 == 0) {
                canvas.drawText(DIRECTIONS[degree / 45], cx, cy - radius * 0.72f, degree == 0 ? northPaint : textPaint);
            }
            canvas.restore();
        }
        canvas.restore();

        // Fixed mark for where the device points, and the heading itself.
        canvas.drawLine(cx, cy - radius * 1.08f, cx, cy - radius * 0.95f, northPaint);
        textPaint.setTextSize(radius * 0.2f);
        canvas.drawText(getHeadingText(), cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }
}
