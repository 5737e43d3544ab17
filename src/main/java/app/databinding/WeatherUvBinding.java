package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;

/**
 * View binding of the UV index weather block: header, index texts and the dot on the UV scale.
 */
public final class WeatherUvBinding {
    public final RelativeLayout root;
    public final FrameLayout flUvLine;
    public final TextViewExt tvIndex;
    public final TextViewExt tvIndexText;
    public final View uvDot;

    public WeatherUvBinding(RelativeLayout root, FrameLayout flUvLine, ImageView ivIcon, TextViewExt tvTitle, LinearLayout llHeader, TextViewExt tvIndex, TextViewExt tvIndexText, View uvDot) {
        this.root = root;
        this.flUvLine = flUvLine;
        this.tvIndex = tvIndex;
        this.tvIndexText = tvIndexText;
        this.uvDot = uvDot;
    }
}
