package tasks;

import android.view.View;

import app.launcher.model.IndexListener;

import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;

/**
 * Settings' answers from CommonUtils.postOnBackground (who answers HOME: 0 this launcher, 1
 * another launcher, 2 none chosen); kind picks the screen's use of the state.
 */
public final class BackgroundTask implements IndexListener {
    public final int kind;
    public final SettingsActivity activity;

    public BackgroundTask(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int state) {
        switch (kind) {
            case 15:
                // On resume: the "set as default" card shows only while this launcher is not the home
                activity.binding.requestDefault.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
                return;
        }
    }
}
