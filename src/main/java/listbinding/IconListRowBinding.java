package listbinding;

import android.view.View;
import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;

/**
 * Row bindings of the icon pack list (kind 5: ivCheck, ivIcon, line, tvLabel) and of the icon style
 * list (kind 6: aivlCustom, aivlDefault, llIcon, tvLabel), merged by R8 into one class.
 */
public final class IconListRowBinding {
    public final RelativeLayout root;
    public final View accessoryView;
    public final View iconView;
    public final View extraView;
    public final TextViewExt labelView;

    public IconListRowBinding(RelativeLayout root, View accessoryView, View iconView, View extraView, TextViewExt labelView, int kind) {
        this.root = root;
        this.accessoryView = accessoryView;
        this.iconView = iconView;
        this.extraView = extraView;
        this.labelView = labelView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
