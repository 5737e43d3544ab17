/*
 * Holds the display settings views as typed final fields, set once by the constructor, so the
 * screen reads and updates them directly.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;
import com.xw.repo.BubbleSeekBar;

/**
 * View binding of the display settings: light/dark choice, blur strength and the wallpaper
 * previews (ivWallpaperPreview plain, ivBlurPreview blurred).
 */
public final class SettingsDisplayBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    /**
     * cbDark and cbLight are independent CheckBoxes here; any rule linking them, or linking the
     * rows llDark and llLight, lives in the screen's code.
     */
    public final CheckBox cbDark;
    public final CheckBox cbLight;
    public final ImageView ivBlurPreview;
    public final ImageView ivWallpaperPreview;
    public final LinearLayout llDark;
    public final LinearLayout llLight;
    /**
     * Nothing here links sbBlurValue to tvBlurValue, so the text changes only when the screen's
     * code sets it.
     */
    public final BubbleSeekBar sbBlurValue;
    public final ScrollView scrollView;
    public final Switch swAuto;
    public final TextViewExt tvBlurValue;

    /**
     * Arguments bind by position, and two CheckBoxes, two ImageViews and three LinearLayouts share
     * types. A swap therefore compiles and can bind, for example, the blurred preview where the
     * plain one belongs.
     */
    public SettingsDisplayBinding(RelativeLayout root, SettingsActionbar actionbar, Banner banner, CheckBox cbDark, CheckBox cbLight, ImageView ivBlurPreview, ImageView ivWallpaperPreview, LinearLayout llContent, LinearLayout llDark, LinearLayout llLight, BubbleSeekBar sbBlurValue, ScrollView scrollView, StatusView statusView, Switch swAuto, TextViewExt tvBlurValue) {
        this.root = root;
        this.actionbar = actionbar;
        this.cbDark = cbDark;
        this.cbLight = cbLight;
        this.ivBlurPreview = ivBlurPreview;
        this.ivWallpaperPreview = ivWallpaperPreview;
        this.llDark = llDark;
        this.llLight = llLight;
        this.sbBlurValue = sbBlurValue;
        this.scrollView = scrollView;
        this.swAuto = swAuto;
        this.tvBlurValue = tvBlurValue;
    }
}
