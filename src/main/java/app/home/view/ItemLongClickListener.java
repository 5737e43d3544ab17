/*
 * Long-press handler for home items. In edit mode it starts a drag of the item from its icon
 * through the item option view and, when a drop target was given, records the icon as that
 * target's last item. Otherwise it reports the long press to Home and shows the item popup with
 * the Home target.
 */
package app.home.view;

import android.view.View;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.ItemOptionView;

import app.drop.ItemDropTarget;
import app.launcher.model.HomeTarget;
import tasks.ItemPopup;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final AppItemHolder holder;
    public final Item item;
    /**
     * May be null. In edit mode only the drag then starts; otherwise it is passed to postLongPress
     * as is.
     */
    public final ItemDropTarget dropTarget;

    public ItemLongClickListener(AppItemHolder holder, Item item, ItemDropTarget dropTarget) {
        this.holder = holder;
        this.item = item;
        this.dropTarget = dropTarget;
    }

    @Override
    public final boolean onLongClick(View view) {
        Home activity = Home.instance;
        boolean isEditingLayout = activity.editMode;
        ItemDropTarget dropTarget = this.dropTarget;
        Item item = this.item;
        AppItemHolder holder = this.holder;
        if (isEditingLayout) {
            ItemOptionView options = (ItemOptionView) activity.views.itemOptionView;
            // The drag source is the holder's icon view, not the view passed to onLongClick.
            options.startDrag(item, holder.getIconView());
            
            if (dropTarget != null) {
                dropTarget.setLastItem(holder.getIconView());
            }
        } else {
            activity.postLongPress(holder.getIconView(), item, dropTarget);
            ItemPopup.showItemPopup(Home.instance, holder.getIconView(), item, HomeTarget.Home, true);
        }
        // Returning true consumes the long press, so Android does not also deliver a click for
        // this touch.
        return true;
    }
}
