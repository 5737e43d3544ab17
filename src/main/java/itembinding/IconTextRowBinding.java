package itembinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;

/**
 * Rows of one shape merged by R8: kind 0 a pick-city row (ivCheck, tvFullName), kind 1 a contact
 * row of the widget list (ivIcon, tvPhoneNumber), kind 2 the request-default banner
 * (requestDefault_ivIcon, tvTitle).
 */
public final class IconTextRowBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextViewExt label;

    public IconTextRowBinding(RelativeLayout root, ImageView icon, TextViewExt label, int kind) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
