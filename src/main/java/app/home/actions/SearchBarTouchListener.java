/*
 * Touch handler for the widget picker's search bar that both drags the list sheet and detects a
 * tap. While the detail sheet sits at translation 0 it ignores the event. Otherwise it passes
 * every event to handleTouch and records the down position and time. On release or cancel it
 * treats a short, small movement as a tap that shows the search box and keyboard, and it consumes
 * every event it handles.
 */
package app.home.actions;

import android.view.MotionEvent;
import android.view.View;

import app.launcher.model.AnimConstants;
import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.PickWidgetActivity;

public final class SearchBarTouchListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates and wall-clock time of the last ACTION_DOWN, used to measure the
     * gesture when it ends.
     */
    public float downX;
    public float downY;
    public long downTime;

    public final PickWidgetActivity activity;

    public SearchBarTouchListener(PickWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.binding.rlDetail.getTranslationY() == 0) return false;

        PickWidgetActivity.handleTouch(activity, event, activity.binding.llList);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Tap test: movement under AnimConstants.mediumOffset on both axes and at most 280
                // ms pass, so a still 300 ms press fails. ACTION_CANCEL is judged the same way as
                // ACTION_UP.
                float upX = event.getRawX() - downX;
                float upY = event.getRawY() - downY;
                long upTime = System.currentTimeMillis() - downTime;
                // a short tap opens the search box
                if (Math.abs(upX) < AnimConstants.mediumOffset && Math.abs(upY) < AnimConstants.mediumOffset && upTime <= 280) {
                    if (activity.binding.llMask.getVisibility() == View.VISIBLE) {
                        activity.binding.llMask.setVisibility(View.GONE);
                        activity.binding.rlSearch.setVisibility(View.VISIBLE);
                        activity.binding.tvCancel.setVisibility(View.VISIBLE);
                        CommonUtils.showKeyboard(activity, activity.binding.etSearch);
                    }
                }
                break;
        }
        return true;
    }
}
