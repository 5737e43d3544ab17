/*
 * Touch handler for the widget picker's sheets, with type choosing which view
 * PickWidgetActivity.handleTouch drags. Type 0 drags the list sheet only while the detail sheet is
 * away from translation 0, and type 1 always drags the detail sheet. Any other type drags the list
 * sheet only while the first item of rcView is fully visible. It returns true to consume an event
 * only in the cases where a drag takes over.
 */
package app.home.actions;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bo.ios.launcher.ui.activity.PickWidgetActivity;

public final class PickWidgetTouchListener implements View.OnTouchListener {
    public final int type;

    public final PickWidgetActivity activity;

    public PickWidgetTouchListener(PickWidgetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (type){
            case 0:
                if (activity.binding.rlDetail.getTranslationY() != 0) {
                    PickWidgetActivity.handleTouch(activity, event, activity.binding.llList);
                    return true;
                }
                break;
            case 1:
                PickWidgetActivity.handleTouch(activity, event, activity.binding.rlDetail);
                return true;
            default:
                // Once a close has started (isDetailClosed), every touch is consumed and nothing
                // scrolls or drags.
                if (activity.isDetailClosed) return true;

                LinearLayoutManager layoutManager = (LinearLayoutManager) activity.binding.rcView.getLayoutManager();
                View firstChild = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
                // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item is
                // fully visible. findViewByPosition then gives null, and the position falls back
                // to -1.
                final int firstVisibleItemPosition = firstChild == null ? -1 : layoutManager.getPosition(firstChild);

                // the sheet is dragged only while the list is scrolled to its top
                if (firstVisibleItemPosition == 0) {
                    PickWidgetActivity.handleTouch(activity, event, activity.binding.llList);
                    // The event is consumed only while the sheet is displaced; at translation 0 it
                    // falls through so the list keeps scrolling.
                    if (activity.binding.llList.getTranslationY() != 0) {
                        return true;
                    }
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Away from the top, touchStartY is set back to -1 when a gesture
                            // ends, so the next drag does not continue from a stale start.
                            activity.touchStartY = -1;
                            break;
                    }
                }
                break;
        }
        return false;
    }
}
