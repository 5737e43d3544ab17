package listeners;

import android.widget.CompoundButton;

import app.launcher.model.LauncherSettings;

import com.future.ios.launcher.R;

/**
 * Switch listener of settings screens; kind picks the switch (and the screen in target).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 3:
                // App Library switch (SettingsAL): the desktop reads it when a swipe passes the
                // last page
                LauncherSettings.getInstance().put(R.string.pref_key__app_library, isChecked);
                return;
            case 4:
                // Haptic feedback switch (SettingsActivity): CommonUtils.vibrateHaptic reads it
                LauncherSettings.getInstance().put(R.string.pref_key__haptic_feedback, isChecked);
                return;
        }
    }
}
