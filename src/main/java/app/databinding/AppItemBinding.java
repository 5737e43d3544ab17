package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

/**
 * Row binding of an app in the search results and in the hidden apps list (kind 0): the app icon
 * with its label and the remove button.
 */
public final class AppItemBinding {
    public final RelativeLayout root;
    public final AppItemViewLite appItemViewLite;
    public final ImageView ivRemove;

    public AppItemBinding(RelativeLayout root, AppItemViewLite appItemViewLite, ImageView ivRemove, int kind) {
        this.root = root;
        this.appItemViewLite = appItemViewLite;
        this.ivRemove = ivRemove;
    }
}
