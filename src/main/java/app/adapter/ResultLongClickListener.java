/*
 * The long-press counterpart for the same row holders. Types 0 and 1 build a new app Item from the
 * pressed row's App and show the item popup on the home activity. Any other type shows the popup
 * for an Item that was passed in. Every branch returns true, which consumes the long press so no
 * click follows it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.google.android.gms.internal.measurement.HolderGroup;

import app.icon.AppIconItemBinding;
import holders.BaseItemHolder;
import app.launcher.model.HomeTarget;
import tasks.ItemPopup;

public final class ResultLongClickListener implements View.OnLongClickListener {

    public  final int type;
    public  final Object owner;
    public  final Object extra;

    public   ResultLongClickListener(Object searchResultAdapter, int i, Object view) {
        this.type = i;
        this.owner = searchResultAdapter;
        this.extra = view;
    }
    @Override
    public final boolean onLongClick(View view) {
        // Types 0 and the default branch pass HomeTarget.None; type 1 passes HomeTarget.SearchHome
        // instead.
        HomeTarget noTarget=HomeTarget.None;
        switch (type) {
            case 0:
                AppResultHolder  searchResultAdapter = (AppResultHolder) owner;

                AppIconItemBinding view2 = (AppIconItemBinding) extra;
                // A stale position (-1, or past the end after the list shrank) or a missing home
                // activity skips the popup, but the press is still consumed.
                if (searchResultAdapter.getAdapterPosition() >= 0 && searchResultAdapter.adapter.apps.size() > searchResultAdapter.getAdapterPosition() && Home.instance != null) {
                    // Item.newAppItem wraps the App from the row at its current position, and the
                    // popup is anchored to the row's icon.
                    ItemPopup.showItemPopup(Home.instance, (ImageView) view2.icon, Item.newAppItem((App) searchResultAdapter.adapter.apps.get(searchResultAdapter.getAdapterPosition())), noTarget, true);
                }
                return true;
            case 1:
                AppItemViewHolder2 appHolder = (AppItemViewHolder2) owner;
                HolderGroup view_1 = (HolderGroup) extra;
                int appViewType = AppItemViewHolder2.viewType;
                // The same guards as type 0, read against this holder's adapter items list.
                if (appHolder.getAdapterPosition() >= 0 && appHolder.adapter.items.size() > appHolder.getAdapterPosition() && Home.instance != null) {
                    ItemPopup.showItemPopup(Home.instance, (AppItemViewLite) view_1.y, Item.newAppItem((App) appHolder.adapter.items.get(appHolder.getAdapterPosition())), HomeTarget.SearchHome, true);
                }
                return true;
            default:

                BaseItemHolder baseItemHolder = (BaseItemHolder) owner;
                Item item = (Item) extra;
                // This branch checks neither a position nor Home.instance; it anchors the popup at
                // the holder's own anchor view.
                ItemPopup.showItemPopup(Home.instance, baseItemHolder.getAnchorView(), item, noTarget, true);
                return true;
        }
    }
}
