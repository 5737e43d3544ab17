/*
 * Keeps the backup screen's views: the actionbar, the three tappable rows for backup, restore and
 * reset to default, the scroll view, and the text showing the last backup.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.cardview.widget.CardView;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.home.base.view.TextViewExt;

/**
 * View binding of activity_settings_backup: the backup screen's actionbar, the backup / restore /
 * reset-default rows and the last-backup line.
 */
public final class SettingsBackupBinding {
    public final LinearLayout root;
    public final SettingsActionbar actionbar;
    public final FrameLayout flBackup;
    public final FrameLayout flResetDefault;
    public final FrameLayout flRestore;
    public final ScrollView scrollView;
    public final TextViewExt tvLastBackup;

    /**
     * flBackup, flResetDefault and flRestore are all FrameLayouts and are told apart only by
     * position. A swap compiles but binds the wrong row.
     */
    public SettingsBackupBinding(LinearLayout root, SettingsActionbar actionbar, CardView cvResetDefault, FrameLayout flBackup, FrameLayout flResetDefault, FrameLayout flRestore, LinearLayout llContent, ScrollView scrollView, TextViewExt tvLastBackup) {
        this.root = root;
        this.actionbar = actionbar;
        this.flBackup = flBackup;
        this.flResetDefault = flResetDefault;
        this.flRestore = flRestore;
        this.scrollView = scrollView;
        this.tvLastBackup = tvLastBackup;
    }
}
