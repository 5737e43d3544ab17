package holder;

import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of one widget preview page (kind 8). The root layout carries its own id, so it is
 * passed twice; fourth is tvDes and fifth tvLabel.
 */
public final class WidgetPreviewPageBinding {
    public final RelativeLayout root;
    public final RoundedImageView previewImage;
    public final TextViewExt fourth;
    public final TextViewExt fifth;

    public WidgetPreviewPageBinding(RelativeLayout root, RoundedImageView previewImage, RelativeLayout rlRoot, TextViewExt fourth, TextViewExt fifth, int kind) {
        this.root = root;
        this.previewImage = previewImage;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
