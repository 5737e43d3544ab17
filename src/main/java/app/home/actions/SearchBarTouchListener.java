package app.home.actions;

import android.view.MotionEvent;
import android.view.View;

import app.launcher.model.AnimConstants;
import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.PickWidgetActivity;

/**
 * Drags the list sheet from the search bar and turns a short tap into opening the search box.
 */
public final class SearchBarTouchListener implements View.OnTouchListener {
    public float downX;
    public float downY;
    public long downTime;

    public final PickWidgetActivity activity;

    public SearchBarTouchListener(PickWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while the detail sheet rests at 0 hands the touch back to normal
        // handling.
        if (activity.binding.detailSheet.getTranslationY() == 0) return false;

        PickWidgetActivity.handleTouch(activity, event, activity.binding.listSheet);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float upX = event.getRawX() - downX;
                float upY = event.getRawY() - downY;
                long upTime = System.currentTimeMillis() - downTime;
                // a short tap opens the search box
                if (Math.abs(upX) < AnimConstants.touchSlop && Math.abs(upY) < AnimConstants.touchSlop && upTime <= 280) {
                    if (activity.binding.searchHint.getVisibility() == View.VISIBLE) {
                        activity.binding.searchHint.setVisibility(View.GONE);
                        activity.binding.searchBox.setVisibility(View.VISIBLE);
                        activity.binding.cancelButton.setVisibility(View.VISIBLE);
                        CommonUtils.showKeyboard(activity, activity.binding.searchInput);
                    }
                }
                break;
        }
        // Every touch is consumed, so the bar receives the whole gesture.
        return true;
    }
}
