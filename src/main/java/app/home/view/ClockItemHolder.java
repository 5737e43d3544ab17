/*
 * Holder variant whose getView and getIconView both return one ClockItemView, created on demand.
 * The binding code inherited from AppItemHolder therefore works on the clock view.
 */
package app.home.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

public final class ClockItemHolder extends AppItemHolder {
    /**
     * Shared by both getters; whichever getter is called first creates it.
     */
    public ClockItemView clockView;

    @Override
    public final @NonNull AppItemViewLite getView() {
        if (clockView == null) {
            clockView = new ClockItemView((Context) context);
        }
        return clockView;
    }

    @Override
    public final @NonNull AppItemView getIconView() {
        if (clockView == null) {
            clockView = new ClockItemView((Context) context);
        }
        return clockView;
    }
}
