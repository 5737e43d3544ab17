/*
 * Collects the widget picker's views so its screen can switch between the list sheet and the
 * detail sheet and run the search without id lookups. Each constructor argument is stored
 * unchanged in the field of the same name. Nothing is checked, so the caller must pass every view
 * in its declared slot.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bo.ios.launcher.ui.view.widget.PagerIndicator;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

/**
 * View binding of activity_pick_widget: the widget list sheet (llList) with its search bar and the
 * detail sheet (rlDetail) that pages through the previews of one app's widgets. The dimmed root
 * frame carries its own id, so it is passed twice (flRoot). llMask is the search hint shown while
 * the search box (rlSearch) is closed.
 */
public final class PickWidgetBinding {
    /**
     * Holds the same FrameLayout as flRoot.
     */
    public final FrameLayout root;
    /**
     * The fields prefixed detail belong to the header of the detail sheet: the close button, the
     * app icon and the app label.
     */
    public final ImageView detailIvClose;
    public final ImageView detailIvIcon;
    public final RelativeLayout detailRlHeader;
    public final TextViewExt detailTvLabel;
    public final EditTextExt etSearch;
    public final FrameLayout flRoot;
    public final FrameLayout flHeader;
    public final ImageView ivSearch;
    public final LinearLayout llAdd;
    public final LinearLayout llList;
    public final LinearLayout llMask;
    public final ImageView maskIv;
    public final TextViewExt maskTv;
    public final PagerIndicator pagerIndicator;
    public final ProgressBar pb;
    public final RecyclerView rcView;
    public final RelativeLayout rlDetail;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlSearch;
    /**
     * searchIvDelete sits in the search bar, apart from detailIvClose. Both are ImageViews, as are
     * detailIvIcon, ivSearch and maskIv, so the type alone does not tell them apart.
     */
    public final ImageView searchIvDelete;
    public final View tag;
    public final View tag1;
    public final TextViewExt tvCancel;
    public final ViewPager vpDetail;

    /**
     * Takes twenty-five views, each bound to its own field. Same-typed neighbours, such as flRoot
     * and flHeader or rlDetail, rlHeader and rlSearch, differ only by position, so a swap compiles
     * but wires the wrong view.
     */
    public PickWidgetBinding(FrameLayout root, ImageView detailIvClose, ImageView detailIvIcon, RelativeLayout detailRlHeader, TextViewExt detailTvLabel, EditTextExt etSearch, FrameLayout flRoot, FrameLayout flHeader, ImageView ivSearch, LinearLayout llAdd, LinearLayout llList, LinearLayout llMask, ImageView maskIv, TextViewExt maskTv, PagerIndicator pagerIndicator, ProgressBar pb, RecyclerView rcView, RelativeLayout rlDetail, RelativeLayout rlHeader, RelativeLayout rlSearch, ImageView searchIvDelete, View tag, View tag1, TextViewExt tvCancel, ViewPager vpDetail) {
        this.root = root;
        this.detailIvClose = detailIvClose;
        this.detailIvIcon = detailIvIcon;
        this.detailRlHeader = detailRlHeader;
        this.detailTvLabel = detailTvLabel;
        this.etSearch = etSearch;
        this.flRoot = flRoot;
        this.flHeader = flHeader;
        this.ivSearch = ivSearch;
        this.llAdd = llAdd;
        this.llList = llList;
        this.llMask = llMask;
        this.maskIv = maskIv;
        this.maskTv = maskTv;
        this.pagerIndicator = pagerIndicator;
        this.pb = pb;
        this.rcView = rcView;
        this.rlDetail = rlDetail;
        this.rlHeader = rlHeader;
        this.rlSearch = rlSearch;
        this.searchIvDelete = searchIvDelete;
        this.tag = tag;
        this.tag1 = tag1;
        this.tvCancel = tvCancel;
        this.vpDetail = vpDetail;
    }
}
