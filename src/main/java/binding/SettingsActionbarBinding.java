package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;

/**
 * View binding of the settings actionbar (kind 16): the back button (first) with its label
 * (second) and the title (third).
 */
public final class SettingsActionbarBinding {
    public final RelativeLayout root;
    public final LinearLayout first;
    public final TextViewExt second;
    public final TextViewExt third;
    public final int kind;

    public SettingsActionbarBinding(RelativeLayout root, LinearLayout first, TextViewExt second, TextViewExt third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
