package longpress;

import android.view.View;

import app.drop.ItemDropTarget;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.ItemOptionView;

import tasks.TaskRunner;

/**
 * Deferred step of a long press on a home item; kind picks the step. Home keeps the pending one
 * so that a finger lifted early cancels it.
 */
public final class LongPressRunnable implements Runnable {
    public final Home home;
    public final View view;
    public final Item item;
    public final ItemDropTarget target;
    public final int kind;

    public LongPressRunnable(Home home, View view, Item item, ItemDropTarget target, int kind) {
        this.home = home;
        this.view = view;
        this.item = item;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The finger stayed down three long-press timeouts while the item menu showed:
                // close the menu, enter edit mode and pick the item up, as a long press in edit
                // mode does.
                home.pendingLongPress = null;
                TaskRunner.closePopups(false);
                home.enterEditMode();
                ((ItemOptionView) home.views.itemOptionView).startDrag(item, view);
                if (target != null) {
                    target.setLastItem(view);
                }
                return;
        }
    }
}
