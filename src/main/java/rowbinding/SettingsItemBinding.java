package rowbinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.home.base.view.TextViewExt;

/**
 * Row binding of the App Library category settings list (kind 4): drag handle, edit and
 * visibility icons, divider and name.
 */
public final class SettingsItemBinding {
    public final RelativeLayout root;
    public final ImageView dragIcon;
    public final ImageView visibleIcon;
    public final ViewLine divider;
    public final TextViewExt name;

    public SettingsItemBinding(RelativeLayout root, ImageView dragIcon, ImageView ivEdit, ImageView visibleIcon, ViewLine divider, TextViewExt name, int kind) {
        this.root = root;
        this.dragIcon = dragIcon;
        this.visibleIcon = visibleIcon;
        this.divider = divider;
        this.name = name;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
