package app.home.actions;

import android.view.View;

import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.PickWidgetActivity;

/**
 * `type` selects the action: 0 and 1 go back, 2 clears the search text, 3 closes the search box,
 * and any other value closes both sheets.
 */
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
                activity.binding.searchInput.setText("");
                break;
            case 3:
                // This acts only while the search box is open. It restores the hint, clears the
                // text and hides the keyboard.
                if (activity.binding.searchBox.getVisibility() == View.VISIBLE) {
                    activity.binding.searchHint.setVisibility(View.VISIBLE);
                    activity.binding.searchBox.setVisibility(View.GONE);
                    activity.binding.cancelButton.setVisibility(View.GONE);
                    activity.binding.searchInput.setText("");
                    CommonUtils.hideKeyboard(activity, activity.binding.searchInput);
                }
                break;
            default:
                // isDetailClosed stops a second tap from starting the close animations again. When
                // the background fade ends, WidgetAnimationEndListener's default step runs.
                if (!activity.isDetailClosed) {
                    activity.isDetailClosed = true;
                    // A view's property animator keeps its listener across animate() calls.
                    // Clearing it stops an earlier end callback from firing again.
                    activity.binding.listSheet.animate().translationY(activity.binding.listSheet.getHeight())
                            .setListener(null)
                            .start();
                    activity.binding.detailSheet.animate().translationY(activity.binding.detailSheet.getHeight())
                            .setListener(null)
                            .start();
                    activity.binding.backgroundView.animate()
                            .alpha(0)
                            .setListener(new WidgetAnimationEndListener(activity, 3))
                            .start();
                }
                break;
        }
    }

}
