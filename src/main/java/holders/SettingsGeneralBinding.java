/*
 * Holds the root layout and action bar of the general settings screen for the activity that
 * inflates it.
 */
package holders;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;

/**
 * View binding of activity_settings_general (kind 12).
 */
public final class SettingsGeneralBinding {
    public final LinearLayout root;
    public final SettingsActionbar actionbar;

    /**
     * Only root and actionbar are kept; the content layout, scroll view and kind are accepted but
     * not stored.
     */
    public SettingsGeneralBinding(LinearLayout root, SettingsActionbar actionbar, LinearLayout llContent, ScrollView scrollView, int kind) {
        this.root = root;
        this.actionbar = actionbar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
