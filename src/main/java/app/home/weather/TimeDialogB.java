package app.home.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.bo.ios.launcher.model.Item;

import java.util.TimeZone;

import app.launcher.drawable.AnalogClockDrawable;
import app.launcher.listener.ClickActionListener;
import app.launcher.model.LauncherSettings;
import app.launcher.model.WidgetType;

/**
 * Clock card (2x2) with one analog clock: the device's time (ClockCurrent) or the time of the
 * card's chosen city with its name and hour offset (ClockCity22). A tap opens the clock app
 * (ClickActionListener#19).
 */
public final class TimeDialogB extends CellView {
    public static final int VIEW_TYPE = 0;

    public AnalogClockDrawable clock;

    // Redraws the card while it is shown, like ClockItemView
    public final androidx.activity.CallbackRunnable tickRunnable = new androidx.activity.CallbackRunnable(24, this);

    public TimeDialogB(Context context, Item widget) {
        super(context, widget);
    }

    /**
     * A clock with a white day face and a dark night face. city is a stored city entry
     * ("Name__CC__Zone__key"), or null for the device's own zone without a label.
     */
    public static AnalogClockDrawable newClock(Context context, String city) {
        AnalogClockDrawable clock = new AnalogClockDrawable(context);
        clock.dayDrawable = newFace(Color.WHITE);
        clock.nightDrawable = newFace(Color.parseColor("#1c1c1e"));
        if (city == null) {
            clock.timeZone = TimeZone.getDefault();
            clock.showOffset = false;
        } else {
            String[] parts = city.split("__");
            // An entry without a zone part shows the device's time under its name
            clock.timeZone = parts.length > 2 ? TimeZone.getTimeZone(parts[2]) : TimeZone.getDefault();
            clock.text = parts[0];
            clock.showOffset = true;
        }
        return clock;
    }

    private static ShapeDrawable newFace(int color) {
        ShapeDrawable face = new ShapeDrawable(new OvalShape());
        face.getPaint().setColor(color);
        return face;
    }

    @Override
    public final void initViews() {
        super.initViews();
        addCard();
        loadClock();
        setOnClickListener(new ClickActionListener(19, this));
    }

    // The city is read again each time, so an edit through EditWgcClockActivity shows up
    public final void loadClock() {
        boolean city = WidgetType.values()[widget.getWidgetValue()] == WidgetType.ClockCity22;
        clock = newClock(getContext(), city ? LauncherSettings.getInstance().getClockCity(widget.getId()) : null);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (clock == null) {
            return;
        }
        // The clock takes 84% of the shorter side, centred on the card
        int size = (int) (Math.min(getWidth(), getHeight()) * 0.84f);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        if (clock.bounds == null || clock.bounds.left != left || clock.bounds.top != top || clock.bounds.width() != size) {
            clock.setBounds(left, top, left + size, top + size);
        }
        clock.draw(canvas);
        if (isShown()) {
            // At most one pending redraw; 41 ms gives about 24 frames a second
            removeCallbacks(tickRunnable);
            postDelayed(tickRunnable, 41);
        }
    }

    @Override
    public final void onRecycle() {
        removeCallbacks(tickRunnable);
    }

    @Override
    public void onHomeResume() {
        loadClock();
    }
}
