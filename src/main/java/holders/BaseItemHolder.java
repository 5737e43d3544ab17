package holders;

import android.view.View;

import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

/**
 * Base of the holders that show one launcher item as an icon view: getView is the view that shows
 * the icon and label, getIconView the view a launch animates from.
 */
public abstract class BaseItemHolder {
    // Context the icon view is created from when a subclass builds it lazily
    public Object context;

    // The two codes of the merged constructor; no holder reads them back
    protected BaseItemHolder(int kind, int flags) {
    }

    public abstract AppItemViewLite getView();

    public View getIconView() {
        return getView();
    }

    // The item popup opens next to the icon
    public View getAnchorView() {
        return getView();
    }
}
