/*
 * Keeps four of the city picker's views: the root, the search field, the delete icon beside it and
 * the result list. getRoot returns the root layout.
 */
package bindings;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

/**
 * View binding of the city picker of the clock widget editor: search box and result list.
 */
public final class PickCityBinding {
    public final RelativeLayout root;
    public final EditTextExt etSearch;
    public final ImageView ivDelete;
    public final RecyclerView rcView;

    /**
     * Of the eleven arguments, only root, etSearch, ivDelete and rcView are reachable afterwards.
     */
    public PickCityBinding(RelativeLayout root, EditTextExt etSearch, ImageView ivDelete, ImageView ivSearch, ProgressBar pb, RecyclerView rcView, RelativeLayout rlHeader, RelativeLayout rlSearch, StatusView statusView, TextViewExt tvCancel, TextViewExt tvTitle) {
        this.root = root;
        this.etSearch = etSearch;
        this.ivDelete = ivDelete;
        this.rcView = rcView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
