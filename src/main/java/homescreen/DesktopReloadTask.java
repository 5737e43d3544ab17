/*
 * Two-step reload of desktop items, chained through TaskRunner and the desktop's post queue. Mode
 * 0 reinserts each ItemExt, deletes from the database those the desktop refuses, and queues a mode
 * 1 task with the two lists swapped. Mode 1 refills one list from getDesktopException(0) and turns
 * those items into views in the other list. It then posts a DesktopArrangeTask in mode 0 to place
 * them. Both lists are cleared and refilled in place, so any caller holding them sees the new
 * contents.
 */
package homescreen;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.ItemExt;
import com.bo.ios.launcher.ui.view.Desktop;

import java.util.ArrayList;

import tasks.TaskRunner;

public final class DesktopReloadTask implements Runnable {
    public final int mode;
    public final Desktop desktop;
    public final ArrayList items;
    public final ArrayList pages;
    public final Runnable callback;

    public DesktopReloadTask(Desktop desktop, ArrayList arrayList, ArrayList arrayList2, Runnable runnable, int i) {
        this.mode = i;
        this.desktop = desktop;
        this.items = arrayList;
        this.pages = arrayList2;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Desktop desktop = this.desktop;
                ArrayList arrayList = this.pages;
                Runnable runnable = this.callback;
                ArrayList arrayList2 = this.items;
                int i2 = Desktop.PAGE_NONE;
                desktop.getClass();
                // Items the desktop can't take back are removed from the database
                for (Object obj : arrayList2) {
                    // A false result means the item was not placed, so its stored row is deleted
                    // with the second flag set to true.
                    if (!desktop.reinsertItem((ItemExt) obj)) {
                        DatabaseManager.get().deleteItem(((ItemExt) obj).getItem(), true);
                    }
                }
                // The lists swap roles for the reload step
                TaskRunner.execute(new DesktopReloadTask(desktop, arrayList, arrayList2, runnable, 1));
                return;
            default:
                Desktop desktop2 = this.desktop;
                int i3 = Desktop.PAGE_NONE;
                desktop2.getClass();
                // Clearing before addAll replaces the earlier contents instead of appending, so
                // repeated reloads do not double the items.
                this.items.clear();
                this.items.addAll(DatabaseManager.get().getDesktopException(0));
                this.pages.clear();
                // createItemViews builds the views from the freshly loaded items; this list is
                // what DesktopArrangeTask then reinserts.
                this.pages.addAll(desktop2.createItemViews(this.items));
                // View.post runs the arrange step on the main thread, which owns the desktop
                // views, instead of on the TaskRunner thread.
                desktop2.post(new DesktopArrangeTask(desktop2, this.pages, this.callback, 0));
                return;
        }
    }
}
