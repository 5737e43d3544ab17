/*
 * Click handler for the widget picker, with type choosing the action. Types 0 and 1 go back, 2
 * empties the search text, and 3 closes the search box. Any other value slides the list and detail
 * sheets down by their own heights while fading the root out. The end of the fade is handled by a
 * type-3 WidgetAnimationEndListener, which adds the selected widget and finishes the activity.
 */
package app.home.actions;

import android.view.View;

import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.PickWidgetActivity;

public final class PickWidgetClickListener implements View.OnClickListener {
    public final int type;

    public final PickWidgetActivity activity;

    public PickWidgetClickListener(PickWidgetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                activity.binding.etSearch.setText("");
                break;
            case 3:
                // Runs only while the search box is showing. It restores the mask, hides the box
                // and cancel button, clears the text and hides the keyboard, undoing the tap
                // handling in SearchBarTouchListener.
                if (activity.binding.rlSearch.getVisibility() == View.VISIBLE) {
                    activity.binding.llMask.setVisibility(View.VISIBLE);
                    activity.binding.rlSearch.setVisibility(View.GONE);
                    activity.binding.tvCancel.setVisibility(View.GONE);
                    activity.binding.etSearch.setText("");
                    CommonUtils.hideKeyboard(activity, activity.binding.etSearch);
                }
                break;
            default:
                // isDetailClosed is set before the animations start, so a second tap during the
                // slide does nothing; WidgetAnimationEndListener sets it back to false.
                if (!activity.isDetailClosed) {
                    activity.isDetailClosed = true;
                    activity.binding.llList.animate().translationY(activity.binding.llList.getHeight())
                            .setListener(null)
                            .start();
                    activity.binding.rlDetail.animate().translationY(activity.binding.rlDetail.getHeight())
                            .setListener(null)
                            .start();
                    activity.binding.flRoot.animate()
                            .alpha(0)
                            .setListener(new WidgetAnimationEndListener(activity, 3))
                            .start();
                }
                break;
        }
    }

}
