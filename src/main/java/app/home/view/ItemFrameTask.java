/*
 * Runs deferred work for a ResizableItemView. Mode 0 turns off its edit-mode drawing and redraws
 * it. Any other mode is the long-press action. In home edit mode it starts a drag through
 * ItemOptionView, records the view with its callback and tells a CellView content that dragging
 * began. Otherwise it posts the long press to Home and opens the item popup, targeting Home for
 * desktop items and SM for the rest.
 */
package app.home.view;

import android.view.View;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.ItemOptionView;

import tasks.ItemPopup;
import app.home.weather.CellView;
import app.launcher.model.HomeTarget;
import app.launcher.model.ItemLocation;

public final class ItemFrameTask implements Runnable {
    public final int mode;
    public final ResizableItemView view;

    public ItemFrameTask(ResizableItemView resizableItemView, int mode) {
        this.mode = mode;
        this.view = resizableItemView;
    }

    @Override
    public final void run() {
        ResizableItemView resizableItemView = this.view;
        switch (this.mode) {
            case 0:
                // Clearing the flag alone is not enough; invalidate() makes the view redraw
                // without its edit decoration.
                resizableItemView.inEditMode = false;
                resizableItemView.invalidate();
                return;
            default:
                if (Home.instance.editMode) {
                    ((ItemOptionView) Home.instance.views.itemOptionView).startDrag(resizableItemView.item, resizableItemView);
                    // The drag has already started; without a callback the view is not recorded
                    // and a CellView is not notified.
                    if (resizableItemView.callback != null) {
                        resizableItemView.callback.setLastItem(resizableItemView);
                        View contentView = resizableItemView.contentView;
                        if (contentView instanceof CellView) {
                            ((CellView) contentView).onDragStarted();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Home.instance.postLongPress(resizableItemView, resizableItemView.item, resizableItemView.callback);
                // Items at ItemLocation.Desktop use HomeTarget.Home; every other location uses
                // HomeTarget.SM.
                ItemPopup.handleLongPress(Home.instance, resizableItemView, resizableItemView.item, resizableItemView.item.getLocation() == ItemLocation.Desktop ? HomeTarget.Home : HomeTarget.SM, false);
                return;
        }
    }
}
