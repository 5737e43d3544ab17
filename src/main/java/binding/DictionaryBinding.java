/*
 * Groups the dictionary screen's views: the word, phonetic, origin and meanings sections inside a
 * scroll view, plus the back and cancel controls. The constructor takes fifteen views but stores
 * only the eleven that have fields.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;

/**
 * View binding of the dictionary screen. The blurred wallpaper is the root and carries its own
 * id, so it is passed twice.
 */
public final class DictionaryBinding {
    public final BlurViewWallpaper root;
    public final LinearLayout backLayout;
    public final LinearLayout meaningsLayout;
    public final LinearLayout originLayout;
    public final LinearLayout phoneticLayout;
    public final ScrollView scrollView;
    public final TextViewExt cancelText;
    public final TextViewExt originText;
    public final TextViewExt phoneticText;
    public final TextViewExt phoneticsText;
    public final TextViewExt wordText;

    /**
     * Arguments of the same type, the four LinearLayouts and the five TextViewExts, are told apart
     * only by position. Near names such as phoneticText and phoneticsText make a swap easy, and a
     * swapped call compiles but binds the wrong view.
     */
    public DictionaryBinding(BlurViewWallpaper root, Banner banner, BlurViewWallpaper bvWallpaper, ImageView ivAudio, LinearLayout backLayout, LinearLayout meaningsLayout, LinearLayout originLayout, LinearLayout phoneticLayout, RelativeLayout rlActionbar, ScrollView scrollView, TextViewExt cancelText, TextViewExt originText, TextViewExt phoneticText, TextViewExt phoneticsText, TextViewExt wordText) {
        this.root = root;
        this.backLayout = backLayout;
        this.meaningsLayout = meaningsLayout;
        this.originLayout = originLayout;
        this.phoneticLayout = phoneticLayout;
        this.scrollView = scrollView;
        this.cancelText = cancelText;
        this.originText = originText;
        this.phoneticText = phoneticText;
        this.phoneticsText = phoneticsText;
        this.wordText = wordText;
    }
}
