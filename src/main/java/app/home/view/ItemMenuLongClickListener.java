/*
 * Long-press handler that shows the item popup anchored on the holder's view with HomeTarget.None,
 * whatever the edit mode, and consumes the event.
 */
package app.home.view;

import android.view.View;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

import app.launcher.model.HomeTarget;
import holders.BaseItemHolder;
import tasks.ItemPopup;

public final class ItemMenuLongClickListener implements View.OnLongClickListener {
    public final BaseItemHolder holder;
    public final Item item;

    public ItemMenuLongClickListener(BaseItemHolder holder, Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        Home activity = Home.instance;
        // The popup anchors on the holder's view, not on the view passed to onLongClick.
        AppItemViewLite appItemView = this.holder.getView();
        HomeTarget target = HomeTarget.None;
        ItemPopup.showItemPopup(activity, appItemView, this.item, target, true);
        // Returning true stops a click from also firing for this touch.
        return true;
    }
}
