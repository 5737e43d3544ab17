/*
 * Gives a settings screen typed access to the views of its layout: the constructor stores the
 * action bar, list and pager in final fields, and getRoot returns the top container.
 */
package r8;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

/**
 * View binding of the transformers settings screen (kind 5): the effect list and the demo pager.
 */
public final class SettingsTransformersBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    public final RecyclerView rcView;
    public final ViewPager viewPagerDemo;

    /**
     * Only the arguments stored below stay reachable through this object.
     */
    public SettingsTransformersBinding(RelativeLayout root, SettingsActionbar actionbar, BlurViewWallpaper bvViewPager, RecyclerView rcView, StatusView statusView, ViewPager viewPagerDemo, int kind) {
        this.root = root;
        this.actionbar = actionbar;
        this.rcView = rcView;
        this.viewPagerDemo = viewPagerDemo;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
