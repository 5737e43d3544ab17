package app.icon;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.home.base.view.TextViewExt;

/**
 * Cell binding of an app in the search page's app grid (kind 15). The root layout carries its own
 * id, so it is passed twice (container).
 */
public final class AppIconItemBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextViewExt label;

    public AppIconItemBinding(LinearLayout root, ImageView icon, LinearLayout container, TextViewExt label, int kind) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
