package databinding;

import android.widget.RelativeLayout;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.home.base.view.TextViewExt;

/**
 * View binding of the edit bar shown while the home screen is edited (kind 11): the add and the
 * done button, each on a blurred background.
 */
public final class EditBarBinding {
    public final RelativeLayout root;
    public final BlurViewWallpaper addBackground;
    public final BlurViewWallpaper doneBackground;
    public final TextViewExt addText;
    public final TextViewExt doneText;

    public EditBarBinding(RelativeLayout root, BlurViewWallpaper addBackground, BlurViewWallpaper doneBackground, TextViewExt addText, TextViewExt doneText, int kind) {
        this.root = root;
        this.addBackground = addBackground;
        this.doneBackground = doneBackground;
        this.addText = addText;
        this.doneText = doneText;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
