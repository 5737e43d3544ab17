/*
 * Holds the already-found views of one language-list row as public fields, so a list adapter can
 * fill a row without looking views up again. The constructor only stores what it is given and
 * checks nothing for null.
 */
package itembinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.home.base.view.TextViewExt;

/**
 * Row binding of the language list (kind 0): check mark, divider, detail and title.
 */
public final class LanguageItemBinding {
    public final RelativeLayout root;
    public final ImageView checkIcon;
    public final ViewLine divider;
    public final TextViewExt detail;
    public final TextViewExt title;

    public LanguageItemBinding(RelativeLayout root, ImageView checkIcon, ViewLine divider, TextViewExt detail, TextViewExt title, int kind) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.divider = divider;
        this.detail = detail;
        this.title = title;
    }

    /**
     * Gives the row's outer RelativeLayout, the view that contains every other field here.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
