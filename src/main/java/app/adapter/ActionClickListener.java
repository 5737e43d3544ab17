/*
 * Handles the two kinds of clicks on a row of SearchResultAdapter, chosen by the action code given
 * at construction. Action 0 moves the row's app to the default category in DatabaseManager, drops
 * it from the adapter's items list, redraws the list and marks the SettingsALChild host as
 * changed. Any other code opens SelectAppActivity in multi-select mode, but only for a row
 * positioned past the app items. Both paths reach the host activity through the adapter's source
 * ActivityRef, which may be null.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import refs.ActivityRef;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppItemViewHolder holder;

    public ActionClickListener(AppItemViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppItemViewHolder holder = this.holder;
        switch (action) {
            case 0:
                // Remove the app from this category and move it to the default one
                if (holder.getAdapterPosition() >= 0) {
                    int position = holder.getAdapterPosition();
                    SearchResultAdapter adapter = holder.adapter;
                    // Positions at or past items.size() are not backed by an App, so only real app
                    // rows can be removed.
                    if (position < adapter.items.size()) {
                        ActivityRef activityRef = (ActivityRef) adapter.source;
                        if (activityRef != null) {
                            ((SettingsALChild) activityRef.target).changed = true;
                        }

                        ArrayList items = adapter.items;
                        App app = (App) items.get(holder.getAdapterPosition());
                        DatabaseManager.get()
                                .alSaveApp(app.getPackageName(), DatabaseManager.get().alGetCategoryNameDefault(1000));
                        // The app is removed by object, and the whole list is redrawn because
                        // every later row shifts up by one.
                        items.remove(app);
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
            {
                // A click past the app rows opens the app picker
                int position = holder.getAdapterPosition();
                SearchResultAdapter adapter = holder.adapter;
                // With three apps, position 3 opens the picker, while positions 0 to 2 do nothing
                // in this branch.
                if (position >= adapter.items.size()) {
                    ActivityRef activityRef = (ActivityRef) adapter.source;
                    if (activityRef != null) {
                        SettingsALChild settingsChild = (SettingsALChild) activityRef.target;
                        Intent intent = new Intent(settingsChild, SelectAppActivity.class);
                        intent.putExtra("multi", true);
                        intent.putExtra("alChild", true);
                        intent.putExtra("nameDefault", settingsChild.nameDefault);
                        // The picker's result returns to settingsChild under request code 2210.
                        settingsChild.startActivityForResult(intent, 2210);
                    }
                }
                return;
            }
        }

    }
}
