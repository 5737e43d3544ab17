/*
 * Draws a live analog clock face for the time in timeZone. Each draw call reads the current time,
 * turns hour, minute and second into hand angles, paints a day or night background, an optional
 * label with the zone's hour offset, then the three hands and the stacked center dots.
 * onBoundsChange stores the bounds and sets stroke widths from their width, so isDark must be set
 * before bounds for the widths to match. Nothing is drawn until bounds exist, and the hands only
 * move when a caller redraws.
 */
package app.launcher.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.future.ios.launcher.R;
import com.home.base.manager.BaseTypeface;

import util.ViewFinder;

import java.util.Calendar;
import java.util.TimeZone;

public final class AnalogClockDrawable extends Drawable {
    public final Paint centerPaint;
    public final Paint hourPaint, secondPaint;
    /**
     * When true, no background or label is drawn, hands are black and the center dot uses the day
     * color.
     */
    public boolean isDark = false;
    /**
     * Read only when calendar is first created in draw; setting calendar to null makes the next
     * draw pick up a changed zone.
     */
    public TimeZone timeZone;
    public String text;
    public boolean showOffset;
    public boolean showText = true;
    public TextPaint textPaint;
    public final Rect textBounds = new Rect();
    public Drawable dayDrawable;
    public Drawable nightDrawable;
    public final Context context;
    /**
     * Hand angles in degrees, clockwise from 12 o'clock, recomputed on every draw.
     */
    public float hourAngle;
    public float minuteAngle;
    public float secondAngle;
    public Calendar calendar;
    public android.graphics.Rect bounds;

    /**
     * These dp stroke widths hold only until the first onBoundsChange replaces them with
     * size-based ones.
     */
    public AnalogClockDrawable( Context context) {
        this.context = context;
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourPaint.setStyle(Paint.Style.STROKE);
        hourPaint.setStrokeCap(Paint.Cap.ROUND);
        hourPaint.setStrokeWidth(ViewFinder.dpToPx(context, 4f));
        secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondPaint.setStyle(Paint.Style.STROKE);
        secondPaint.setStrokeCap(Paint.Cap.ROUND);
        secondPaint.setColor(Color.parseColor("#eb9d36"));
        secondPaint.setStrokeWidth(ViewFinder.dpToPx(context, 1.5f));
    }

    // Draws a hand from the center at the given angle (degrees, clockwise from 12 o'clock);
    // with a counterweight the line also extends a little past the center.
    public void drawHand(Canvas canvas, Paint handPaint, float angle, float handTruncation, boolean hasCounterweight) {
        // Each quadrant splits the hand length into horizontal and vertical parts, with y growing
        // downward: at 45°, hLen = vLen ≈ 0.707·len and the tip is up and to the right. The
        // counterweight start sits 20% of the length on the opposite side. Angles of 360 and
        // above, which hourAngle reaches after noon (15:00 gives 450), fall to the last branch,
        // whose formula reduces to x = c + sin(angle)·len, y = c − cos(angle)·len and so holds for
        // any angle.
        float hLen;
        if (angle >= 0 && angle < 90) {
            hLen = (float) Math.cos(Math.toRadians(90 - angle)) * handTruncation;
            float vLen = (float) Math.sin(Math.toRadians(90 - angle)) * handTruncation;
            canvas.drawLine(getSize() / 2.0f - (hasCounterweight ? hLen * 0.2f : 0), getSize() / 2.0f + (hasCounterweight ? vLen * 0.2f : 0), getSize() / 2.0f + hLen, getSize() / 2.0f - vLen, handPaint);
        } else if (angle >= 90 && angle < 180) {
            hLen = (float) Math.sin(Math.toRadians(90 - (angle - 90))) * handTruncation;
            float vLen = (float) Math.cos(Math.toRadians(90 - (angle - 90))) * handTruncation;
            canvas.drawLine(getSize() / 2.0f - (hasCounterweight ? hLen * 0.2f : 0), getSize() / 2.0f - (hasCounterweight ? vLen * 0.2f : 0), getSize() / 2.0f + hLen, getSize() / 2.0f + vLen, handPaint);
        } else if (angle >= 180 && angle < 270) {
            hLen = (float) Math.sin(Math.toRadians(angle - 180)) * handTruncation;
            float vLen = (float) Math.cos(Math.toRadians(angle - 180)) * handTruncation;
            canvas.drawLine(getSize() / 2.0f + (hasCounterweight ? hLen * 0.2f : 0), getSize() / 2.0f - (hasCounterweight ? vLen * 0.2f : 0), getSize() / 2.0f - hLen, getSize() / 2.0f + vLen, handPaint);
        } else {
            hLen = (float) Math.sin(Math.toRadians(90 - (angle - 270))) * handTruncation;
            float vLen = (float) Math.cos(Math.toRadians(90 - (angle - 270))) * handTruncation;
            canvas.drawLine(getSize() / 2.0f + (hasCounterweight ? hLen * 0.2f : 0), getSize() / 2.0f + (hasCounterweight ? vLen * 0.2f : 0), getSize() / 2.0f - hLen, getSize() / 2.0f - vLen, handPaint);
        }
    }

    /**
     * Uses only the width, so the face assumes square bounds; with no bounds it falls back to the
     * inherited intrinsic width.
     */
    public int getSize() {
        if (bounds != null) return bounds.width();
        return getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bounds == null) return;
        // The calendar is cached, so only the zone present on the first draw is used.
        if (calendar == null) calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millis = calendar.get(Calendar.MILLISECOND);
        // HOUR_OF_DAY is not reduced to 12 hours, so at 14:30 the hour angle is 30·30/60 + 14·30 =
        // 435, i.e. 75° once the full turn is discounted. The minute hand gains 0.1° per second,
        // and the second hand sweeps smoothly by adding 0.006° per millisecond.
        hourAngle = 30.0f * minute / 60.0f + hour * 360.0f / 12.0f;
        minuteAngle = second * 6.0f / 60.0f + minute * 360.0f / 60.0f;
        secondAngle = millis * 6.0f / 1000.0f + second * 360.0f / 60.0f;
        // Translating to the bounds' corner lets every later call draw in 0..getSize()
        // coordinates; restore at the end undoes it.
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        boolean day;
        if (isDark) {
            hourPaint.setColor(Color.BLACK);
            day = true;
        } else if (hour >= 6 && hour <= 18) {
            day = true;
            if (dayDrawable != null) {
                dayDrawable.setBounds(0, 0, getSize(), getSize());
                dayDrawable.draw(canvas);
            }
            hourPaint.setColor(Color.BLACK);
        } else {
            day = false;
            if (nightDrawable != null) {
                nightDrawable.setBounds(0, 0, getSize(), getSize());
                nightDrawable.draw(canvas);
            }
            hourPaint.setColor(Color.WHITE);
        }
        if (!isDark && !TextUtils.isEmpty(text) && showText) {
            if (textPaint == null) {
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTypeface(BaseTypeface.getBold());
            }
            // A tenth of the width, e.g. 20 px text on a 200 px face.
            textPaint.setTextSize(getSize() / 10f);
            if (day) {
                textPaint.setColor(ContextCompat.getColor(context, R.color.black50));
            } else {
                textPaint.setColor(ContextCompat.getColor(context, R.color.white50));
            }
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Centered horizontally from the measured bounds, with the baseline one text size
            // above the face's center.
            canvas.drawText(text, (getSize() - textBounds.width()) / 2f, getSize() / 2f - textPaint.getTextSize(), textPaint);
            if (showOffset) {
                // Hour difference between the shown time zone and the device's one
                TimeZone deviceZone = TimeZone.getDefault();
                // The offset needs a non-null timeZone. Each zone's offset is taken at the current
                // time, so daylight saving counts only while in effect.
                long offsetNow = deviceZone.getOffset(calendar.getTimeInMillis()) - timeZone.getOffset(calendar.getTimeInMillis());
                // The device offset is subtracted and the result negated, so a shown zone ahead of
                // the device gives a plus sign: with the device at UTC+1 and the zone at UTC+3,
                // offsetNow is −2 h and hours is +2. Integer division drops half hours, so 5.5 h
                // shows as 5, and a zero difference draws no label.
                long hours = -(offsetNow / 1000 / 60 / 60);
                String offsetStr;
                if (hours != 0) {
                    if (hours > 0) {
                        offsetStr = "+" + hours;
                    } else {
                        offsetStr = hours + "";
                    }
                    textPaint.getTextBounds(offsetStr, 0, offsetStr.length(), textBounds);
                    canvas.drawText(offsetStr, (getSize() - textBounds.width()) / 2f, getSize() / 2f + textPaint.getTextSize() * 2, textPaint);
                }
            }
        }
        // The order is the base dot, then the hour hand (0.22 of size), minute hand (0.44) and
        // second hand (0.46, with counterweight), then two smaller dots on top that hide where the
        // hands meet.
        centerPaint.setColor(day ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(getSize() / 2f, getSize() / 2f, getSize() * .04f, centerPaint);
        drawHand(canvas, hourPaint, hourAngle, getSize() * .22f, false);
        drawHand(canvas, hourPaint, minuteAngle, getSize() * .44f, false);
        drawHand(canvas, secondPaint, secondAngle, getSize() * .46f, true);
        centerPaint.setColor(secondPaint.getColor());
        canvas.drawCircle(getSize() / 2f, getSize() / 2f, getSize() * .024f, centerPaint);
        centerPaint.setColor(Color.parseColor("#1c1c1e"));
        canvas.drawCircle(getSize() / 2f, getSize() / 2f, getSize() * .01f, centerPaint);
        canvas.restore();
    }

    /**
     * Alpha and color filters have no effect on this drawable.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // Reports the last bounds once set; before that it returns the inherited default.
        if (bounds != null) return bounds.height();
        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (bounds != null) return bounds.width();
        return super.getIntrinsicWidth();
    }

    @Override
    public void onBoundsChange(android.graphics.Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = bounds;
        // Stroke widths scale with size: a 256 px face gets hour 10 px and second ≈3.6 px in dark
        // mode, and 8 px and ≈2.8 px otherwise. Changing isDark later keeps the old widths until
        // the bounds change again.
        if (isDark) {
            hourPaint.setStrokeWidth(getSize() / 25.6f);
            secondPaint.setStrokeWidth(getSize() / 72f);
        } else {
            hourPaint.setStrokeWidth(getSize() / 32f);
            secondPaint.setStrokeWidth(getSize() / 90f);
        }
    }
}
