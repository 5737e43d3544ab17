/*
 * Keeps the views the App Library child settings screen reaches: its root, action bar, a
 * ProgressBar and a RecyclerView list.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.home.base.ads.Banner;

/**
 * View binding of the App Library child settings screen (kind 3 of the merged binding).
 */
public final class SettingsALChildBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    /**
     * progress and rcView are separate views, so the loading indicator and the list can each be
     * shown or hidden on its own.
     */
    public final ProgressBar progress;
    public final RecyclerView rcView;

    public SettingsALChildBinding(RelativeLayout root, SettingsActionbar actionbar, Banner banner, ProgressBar progress, RecyclerView rcView, StatusView statusView, int kind) {
        this.root = root;
        this.actionbar = actionbar;
        this.progress = progress;
        this.rcView = rcView;
    }

    /**
     * Returns the same view as the root field, so callers may use either.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
