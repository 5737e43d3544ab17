/*
 * Holds the views of the weather locations list screen as typed final fields, filled once by the
 * constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.home.base.ads.Banner;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

/**
 * View binding of the weather locations list with its search box.
 */
public final class SettingsWeatherListBinding {
    public final RelativeLayout root;
    /**
     * The search box and its controls (two ImageViews and a TextViewExt) are independent views;
     * the binding leaves any link between them to the screen.
     */
    public final EditTextExt etSearch;
    public final ImageView ivSearch;
    public final RecyclerView rcView;
    public final ImageView ivClear;
    public final TextViewExt tvCancel;
    public final TextViewExt tvNoData;

    public SettingsWeatherListBinding(RelativeLayout root, Banner banner, CardView cvSearch, EditTextExt etSearch, ImageView ivSearch, NestedScrollView nestedScrollView, ProgressBar pb, RecyclerView rcView, ImageView ivClear, TextViewExt tvCancel, TextViewExt tvNoData) {
        this.root = root;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.rcView = rcView;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
        this.tvNoData = tvNoData;
    }

    /**
     * Returns the root field itself, the same view on every call.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
