/*
 * Handles a tap on one app tile in the app picker. In multi-select mode it flips the checked flag
 * on the tile's shared AppItemHolder and redraws the round highlight to match. Otherwise it
 * returns the tapped app's package and class names to the caller as a RESULT_OK intent and closes
 * the picker. AppLoader builds one instance per tile.
 */
package app.home.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

public final class AppItemClickListener implements View.OnClickListener {
    public final AppItemHolder holder;
    public final AppItemViewLite itemView;
    public final App app;

    public final SelectAppActivity activity;

    public AppItemClickListener(SelectAppActivity activity, AppItemHolder holder, AppItemViewLite itemView, App app) {
        this.activity = activity;
        this.holder = holder;
        this.itemView = itemView;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        if (activity.isMulti) {
            holder.checked = !holder.checked;
            itemView.setRound(holder.checked);
        } else {
            Intent intent = new Intent();
            intent.putExtra("packageName", app.getPackageName());
            intent.putExtra("className", app.getClassName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
