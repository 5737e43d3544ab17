/*
 * Holds typed references to the icon style screen's views, all set once in the constructor and
 * final afterwards. The six AppItemViewLite samples are separate fields rather than an array, so
 * code that updates every sample must name aivl0 through aivl5 one by one. The other fields cover
 * the icon pack row with its image, label and ad tag, the apply-all row with its ProgressBar, and
 * the extra-styles section.
 */
package settingsviews;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;

/**
 * View binding of the icon style settings: six sample icons, the icon pack row, the apply-all
 * button and the list of extra icon styles (rlExtend / rcViewExtend).
 */
public final class IconStyleViews {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    /**
     * Samples are told apart only by the digit in their names, so the slot a sample fills depends
     * on the argument order the caller uses.
     */
    public final AppItemViewLite aivl0;
    public final AppItemViewLite aivl1;
    public final AppItemViewLite aivl2;
    public final AppItemViewLite aivl3;
    public final AppItemViewLite aivl4;
    public final AppItemViewLite aivl5;
    public final ImageView ivIconPack;
    public final LinearLayout llApplyAll;
    public final ProgressBar pb;
    public final RecyclerView rcViewExtend;
    public final RelativeLayout rlExtend;
    public final RelativeLayout rlIconPack;
    public final TextViewExt tvAdTag;
    public final TextViewExt tvIconPack;

    /**
     * Several arguments share a type (six AppItemViewLite, three RelativeLayout, two TextViewExt,
     * two LinearLayout), so the compiler cannot catch two of them swapped; callers must pass the
     * views in exactly this order.
     */
    public IconStyleViews(RelativeLayout root, SettingsActionbar actionbar, AppItemViewLite aivl0, AppItemViewLite aivl1, AppItemViewLite aivl2, AppItemViewLite aivl3, AppItemViewLite aivl4, AppItemViewLite aivl5, Banner banner, ImageView ivIconPack, LinearLayout llApplyAll, LinearLayout llContent, ProgressBar pb, RecyclerView rcViewExtend, RelativeLayout rlExtend, RelativeLayout rlIconPack, NestedScrollView scrollView, StatusView statusView, TextViewExt tvAdTag, TextViewExt tvIconPack) {
        this.root = root;
        this.actionbar = actionbar;
        this.aivl0 = aivl0;
        this.aivl1 = aivl1;
        this.aivl2 = aivl2;
        this.aivl3 = aivl3;
        this.aivl4 = aivl4;
        this.aivl5 = aivl5;
        this.ivIconPack = ivIconPack;
        this.llApplyAll = llApplyAll;
        this.pb = pb;
        this.rcViewExtend = rcViewExtend;
        this.rlExtend = rlExtend;
        this.rlIconPack = rlIconPack;
        this.tvAdTag = tvAdTag;
        this.tvIconPack = tvIconPack;
    }
}
