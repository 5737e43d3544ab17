package app.home.weather;

import android.content.Context;
import android.graphics.Canvas;

import com.bo.ios.launcher.model.Item;

import java.util.ArrayList;

import app.launcher.drawable.AnalogClockDrawable;
import app.launcher.listener.ClickActionListener;
import app.launcher.model.LauncherSettings;

/**
 * World clock card with the four cities chosen for it (EditWgcClockActivity): in a row on a wide
 * card (ClockWorld42), two by two on a square one (ClockWorld22). A tap opens the clock app
 * (ClickActionListener#20).
 */
public final class TimeDialogC extends CellView {
    public static final int VIEW_TYPE = 0;

    public final ArrayList<AnalogClockDrawable> clocks = new ArrayList<>();

    // Redraws the card while it is shown, like ClockItemView
    public final androidx.activity.CallbackRunnable tickRunnable = new androidx.activity.CallbackRunnable(25, this);

    public TimeDialogC(Context context, Item widget) {
        super(context, widget);
    }

    @Override
    public final void initViews() {
        super.initViews();
        addCard();
        loadClocks();
        setOnClickListener(new ClickActionListener(20, this));
    }

    // Slots 0 to 3 are read again each time, so edited cities show up
    public final void loadClocks() {
        clocks.clear();
        for (int pos = 0; pos < 4; pos++) {
            clocks.add(TimeDialogB.newClock(getContext(), LauncherSettings.getInstance().getClockCityAt(widget.getId(), pos)));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (clocks.isEmpty()) {
            return;
        }
        // A card clearly wider than tall holds one row of four, else a 2x2 grid
        int columns = getWidth() >= getHeight() * 1.6f ? 4 : 2;
        int rows = 4 / columns;
        int cellWidth = getWidth() / columns;
        int cellHeight = getHeight() / rows;
        int size = (int) (Math.min(cellWidth, cellHeight) * 0.84f);
        for (int i = 0; i < clocks.size(); i++) {
            AnalogClockDrawable clock = clocks.get(i);
            int left = (i % columns) * cellWidth + (cellWidth - size) / 2;
            int top = (i / columns) * cellHeight + (cellHeight - size) / 2;
            if (clock.bounds == null || clock.bounds.left != left || clock.bounds.top != top || clock.bounds.width() != size) {
                clock.setBounds(left, top, left + size, top + size);
            }
            clock.draw(canvas);
        }
        if (isShown()) {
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
        loadClocks();
    }
}
