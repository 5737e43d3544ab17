/*
 * Keeps the App Library settings views the screen works with: its actionbar, the on/off switch,
 * the reset button, and the list with its progress bar. getRoot returns the root layout.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.home.base.ads.Banner;

/**
 * View binding of activity_settings_al, the App Library settings screen.
 */
public final class SettingsALBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    public final ImageView ivReset;
    public final ProgressBar progressBar;
    public final RecyclerView rcView;
    public final Switch swAL;

    /**
     * Every argument has its own distinct type, so a call with arguments in the wrong order fails
     * to compile rather than binding the wrong view.
     */
    public SettingsALBinding(RelativeLayout root, SettingsActionbar actionbar, Banner banner, CardView cvFolder, ImageView ivReset, LinearLayout llContent, NestedScrollView nestedScrollView, ProgressBar progressBar, RecyclerView rcView, StatusView statusView, Switch swAL) {
        this.root = root;
        this.actionbar = actionbar;
        this.ivReset = ivReset;
        this.progressBar = progressBar;
        this.rcView = rcView;
        this.swAL = swAL;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
