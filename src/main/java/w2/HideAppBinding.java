package w2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.home.base.view.TextViewExt;

/**
 * View binding shared by two list screens of the same shape (actionbar, progress bar, grid and
 * empty-state text): kind 0 is activity_settings_hide_app, kind 1 the wallpaper list.
 */
public final class HideAppBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    public final ProgressBar loading;
    public final RecyclerView rcView;
    public final TextViewExt emptyView;

    public HideAppBinding(RelativeLayout root, SettingsActionbar actionbar, ProgressBar loading, RecyclerView rcView, TextViewExt emptyView, int kind) {
        this.root = root;
        this.actionbar = actionbar;
        this.loading = loading;
        this.rcView = rcView;
        this.emptyView = emptyView;
    }
}
