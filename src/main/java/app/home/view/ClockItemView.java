/*
 * Icon view that draws an analog clock over the normal icon. onDraw paints the base icon and edit
 * badge first, then the AnalogClockDrawable inside the icon area. While the view is shown, it
 * reposts tickRunnable each time it draws.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.future.ios.launcher.R;

import app.launcher.drawable.AnalogClockDrawable;

import java.util.TimeZone;

public final class ClockItemView extends AppItemView {
    public final android.graphics.drawable.Drawable clockIcon;

    public final AnalogClockDrawable clockDrawable;

    public ClockItemView(Context context) {
        super(context);

        // Loaded once here; getIcon returns this drawable every time.
        clockIcon = ContextCompat.getDrawable(getContext(), R.drawable.item_icon_clock);

        clockDrawable = new AnalogClockDrawable(getContext());
        clockDrawable.isDark = true;
        // The default time zone is read once, when the view is built.
        clockDrawable.timeZone = TimeZone.getDefault();
        clockDrawable.showOffset = false;
    }

    @Override
    public Drawable getIcon() {
        return clockIcon;
    }

    @Override
    public Drawable getIconAIV() {
        return ContextCompat.getDrawable(getContext(), R.drawable.clock);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        AnalogClockDrawable drawable = clockDrawable;
        // Bounds are computed only while they are empty, which happens on the first draw. Example:
        // icon size 100 gives padding 5 and a 90-pixel square starting 5 pixels inside the view's
        // padding.
        if ((drawable.getBounds().width() == 0) || (drawable.getBounds().height() == 0)) {
            int padding = this.getIconSize() / 20;
            int size = this.getIconSize() - (2 * padding);
            Rect rect = new Rect();
            rect.left = (int) this.getPaddingLR() + padding;
            rect.top = (int) this.getPaddingTB() + padding;
            rect.right = rect.left + size;
            rect.bottom = rect.top + size;
            drawable.setBounds(rect);
        }
        drawable.draw(canvas);
        // Keep redrawing the clock while it is visible
        if (this.isShown()) {
            // Removing the pending post first keeps at most one tick queued. The 41 ms delay gives
            // roughly 24 posts per second.
            removeCallbacks(tickRunnable);
            postDelayed(tickRunnable, 41);
        }
    }

    public final androidx.activity.CallbackRunnable tickRunnable = new androidx.activity.CallbackRunnable(26, this);
}
