package handlers;

import android.content.Intent;
import android.view.View;

import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockActivity;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockPickCityActivity;

/**
 * Click listener of the clock widget editor; kind picks the view.
 */
public final class ClockEditClickListener implements View.OnClickListener {
    public final EditWgcClockActivity activity;
    public final int kind;

    public ClockEditClickListener(EditWgcClockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // A tap on the dimmed frame around the card closes the editor
                activity.finish();
                return;
            case 1: {
                // Single-city clock: pick its one city (no slot position); the result 1242 comes
                // back to onActivityResult, which redraws the card
                Intent intent = new Intent(activity, EditWgcClockPickCityActivity.class);
                intent.putExtra("itemId", activity.item.getId().intValue());
                activity.startActivityForResult(intent, 1242, CommonUtils.getActivityOptionsBundle(view));
                return;
            }
        }
    }
}
