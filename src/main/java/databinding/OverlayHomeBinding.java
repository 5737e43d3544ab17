package databinding;

import android.widget.ImageView;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewOverlayHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

/**
 * View binding of view_overlay_home: the rename/icon editor over the home screen and the floating
 * icon that flies between an item and the editor. The root BlurViewOverlayHome carries its own id,
 * so it is passed twice (blurOverlay).
 */
public final class OverlayHomeBinding {
    public final BlurViewOverlayHome root;
    public final BlurViewWallpaper editOverlay;
    public final BlurViewOverlayHome blurOverlay;
    public final EditTextExt labelInput;
    public final ImageView iconView;
    public final TextViewExt cancelButton;
    public final TextViewExt doneButton;
    public final TextViewExt titleText;
    public final ImageView floatingIcon;

    public OverlayHomeBinding(BlurViewOverlayHome root, BlurViewWallpaper editOverlay, BlurViewOverlayHome blurOverlay, EditTextExt labelInput, ImageView iconView, TextViewExt cancelButton, TextViewExt doneButton, TextViewExt titleText, ImageView floatingIcon) {
        this.root = root;
        this.editOverlay = editOverlay;
        this.blurOverlay = blurOverlay;
        this.labelInput = labelInput;
        this.iconView = iconView;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.floatingIcon = floatingIcon;
    }
}
