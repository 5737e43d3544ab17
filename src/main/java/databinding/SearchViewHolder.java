/*
 * Holds the views of the App Library page as typed final fields, so Desktop works on them directly
 * instead of by id lookups. Its only code is the constructor, which copies each kept argument into
 * the field of the same name.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.FastScrollView;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

/**
 * View binding of the App Library page (bound by Desktop): the collapsed and the open search bar,
 * the app list with its fast scroller, and the category folder that opens over the list
 * (folderView, with its title and icon grid).
 */
public final class SearchViewHolder {
    public final FrameLayout root;
    /**
     * The grid of the open category's icons sits inside folderView and is a separate view from
     * recyclerView.
     */
    public final CellContainerScroll folderGrid;
    public final EditTextExt searchInput;
    public final FastScrollView fastScrollView;
    /**
     * searchBarCollapsed and searchBar are distinct views, not one view with two states, so code
     * that changes the bar must touch the one it means.
     */
    public final FrameLayout searchBarCollapsed;
    public final FrameLayout folderView;
    public final LinearLayout categoryContent;
    public final LinearLayout searchBackground;
    public final LinearLayout llPanel;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlHeader;
    public final RelativeLayout searchBar;
    public final ScrollView scrollView;
    public final ImageView searchIvDelete;
    public final TextViewExt cancelButton;
    public final TextViewExt tvCategoryName;

    /**
     * Same-type arguments bind by position only: three FrameLayouts, three LinearLayouts, two
     * RelativeLayouts and two TextViewExts. Swapping two of one type still compiles and binds the
     * wrong view.
     */
    public SearchViewHolder(FrameLayout root, CellContainerScroll folderGrid, EditTextExt searchInput, FastScrollView fastScrollView, FrameLayout searchBarCollapsed, FrameLayout folderView, LinearLayout categoryContent, LinearLayout searchBackground, LinearLayout llPanel, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rlHeader, RelativeLayout searchBar, ScrollView scrollView, ImageView searchIvDelete, TextViewExt cancelButton, TextViewExt tvCategoryName) {
        this.root = root;
        this.folderGrid = folderGrid;
        this.searchInput = searchInput;
        this.fastScrollView = fastScrollView;
        this.searchBarCollapsed = searchBarCollapsed;
        this.folderView = folderView;
        this.categoryContent = categoryContent;
        this.searchBackground = searchBackground;
        this.llPanel = llPanel;
        this.recyclerView = recyclerView;
        this.rlHeader = rlHeader;
        this.searchBar = searchBar;
        this.scrollView = scrollView;
        this.searchIvDelete = searchIvDelete;
        this.cancelButton = cancelButton;
        this.tvCategoryName = tvCategoryName;
    }
}
