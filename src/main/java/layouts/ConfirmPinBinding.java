/*
 * Keeps the views of the confirm-pin dialog as public fields: a card with an icon or a widget
 * preview, a title, a label, and add and cancel actions. The constructor only stores references
 * and checks nothing for null.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.home.base.view.TextViewExt;

/**
 * View binding of the confirm-pin dialog (pinned shortcut or widget). The root frame is passed
 * twice: it is the binding root and the clickable backdrop.
 */
public final class ConfirmPinBinding {
    public final FrameLayout root;
    public final CardView cardBackground;
    public final FrameLayout rootLayout;
    public final ImageView iconView;
    /**
     * The widget preview sits beside iconView, so the dialog can show either one.
     */
    public final ImageView widgetPreview;
    public final LinearLayout contentLayout;
    /**
     * Add and cancel are text views, not Button widgets, so any click handling is attached to them
     * directly.
     */
    public final TextViewExt addButton;
    public final TextViewExt cancelButton;
    public final TextViewExt labelView;
    public final TextViewExt titleView;

    public ConfirmPinBinding(FrameLayout root, CardView cardBackground, FrameLayout rootLayout, ImageView iconView, ImageView widgetPreview, ViewLine lineCenter, LinearLayout contentLayout, TextViewExt addButton, TextViewExt cancelButton, TextViewExt labelView, TextViewExt titleView) {
        this.root = root;
        this.cardBackground = cardBackground;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.widgetPreview = widgetPreview;
        this.contentLayout = contentLayout;
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.labelView = labelView;
        this.titleView = titleView;
    }
}
