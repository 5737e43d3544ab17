package itembinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.home.base.view.TextViewExt;

/**
 * Rows of one shape merged by R8: kind 0 is a city row of the clock editor list (ivDrag, line,
 * tvFullName), kind 1 a search autocomplete row (ivIcon, line, tvQ).
 */
public final class AutocompleteItemBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final ViewLine line;
    public final TextViewExt text;

    public AutocompleteItemBinding(RelativeLayout root, ImageView icon, ViewLine line, TextViewExt text, int kind) {
        this.root = root;
        this.icon = icon;
        this.line = line;
        this.text = text;
    }
}
