package bindings;

import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.bo.ios.launcher.ui.view.widget.PagerIndicator;
import com.home.base.view.EditTextExt;

/**
 * View binding of the open folder (kind 10): the name field, the page indicator and the pager of
 * the folder's pages inside layout (rlContent).
 */
public final class FolderViewBinding {
    public final RelativeLayout root;
    public final PagerIndicator indicator;
    public final RelativeLayout layout;
    public final EditTextExt ext;
    public final ViewPager pager;

    public FolderViewBinding(RelativeLayout root, PagerIndicator indicator, RelativeLayout layout, EditTextExt ext, ViewPager pager, int kind) {
        this.root = root;
        this.indicator = indicator;
        this.layout = layout;
        this.ext = ext;
        this.pager = pager;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
