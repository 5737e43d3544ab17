/*
 * Holds the views of a plain weather block so callers reach them without lookups. The constructor
 * keeps five of its seven arguments, dropping llHeader and kind, and getRoot returns the root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;

/**
 * View binding of a plain weather block (kind 7): header icon and title, content and status.
 */
public final class WeatherBlockBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextViewExt title;
    public final TextViewExt content;
    public final TextViewExt status;

    public WeatherBlockBinding(RelativeLayout root, ImageView icon, TextViewExt title, LinearLayout llHeader, TextViewExt content, TextViewExt status, int kind) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.status = status;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
