/*
 * Keeps the icon pack settings views: the root layout, the actionbar and the list of packs.
 */
package bindings;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;

/**
 * View binding of the icon packs settings screen (kind 13).
 */
public final class SettingsIconPacksBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    public final RecyclerView rcView;

    /**
     * Each parameter has a different type, so a call with arguments in the wrong order fails to
     * compile.
     */
    public SettingsIconPacksBinding(RelativeLayout root, SettingsActionbar actionbar, RecyclerView rcView, StatusView statusView, int kind) {
        this.root = root;
        this.actionbar = actionbar;
        this.rcView = rcView;
    }
}
