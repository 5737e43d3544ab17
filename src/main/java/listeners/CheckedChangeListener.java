package listeners;

import android.widget.CompoundButton;

import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.future.ios.launcher.R;

/**
 * Switch listener of the settings main screen; kind picks the switch.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsActivity activity;

    public CheckedChangeListener(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 4:
                // Haptic feedback switch: CommonUtils.vibrateHaptic reads this preference
                LauncherSettings.getInstance().put(R.string.pref_key__haptic_feedback, isChecked);
                return;
        }
    }
}
