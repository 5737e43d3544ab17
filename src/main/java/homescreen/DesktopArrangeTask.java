/*
 * Runnable that either puts existing items back on the desktop or adds new app items, depending on
 * mode. Mode 0 treats the list as ItemExt entries and calls reinsertItem on each. It deletes from
 * the database every item the desktop refuses, then queues a TextUtil task in mode 1 with the same
 * desktop and callback on TaskRunner. Any other mode treats the list as App objects and adds a new
 * app item for each, plus pending items for which checkItem returns false. It may leave page edit
 * mode, removes empty pages and runs the callback if one was given.
 */
package homescreen;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.ItemExt;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;

import tasks.TaskRunner;
import app.launcher.model.LauncherSettings;

public final class DesktopArrangeTask implements Runnable {
    public final int mode;
    public final Desktop desktop;
    /**
     * Holds ItemExt objects for mode 0 and App objects for any other mode; the casts in run depend
     * on that, so callers must match list contents to mode.
     */
    public final ArrayList items;
    /**
     * May be null; only the non-zero mode runs it here, while mode 0 passes it on to the queued
     * task.
     */
    public final Runnable callback;

    public DesktopArrangeTask(Desktop desktop, ArrayList arrayList, Runnable runnable, int i) {
        this.mode = i;
        this.desktop = desktop;
        this.items = arrayList;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Desktop desktop = this.desktop;
                Runnable runnable = this.callback;
                ArrayList<ItemExt> arrayList = this.items;
                int i = Desktop.PAGE_NONE;
                desktop.getClass();
                for (ItemExt ie : arrayList) {
                    // A false result means the item was not placed, so its stored row is removed,
                    // with deleteItem's second argument set to true.
                    if (!desktop.reinsertItem(ie)) {
                        DatabaseManager.get().deleteItem(ie.getItem(), true);
                    }
                }
                // The follow-up step is queued through TaskRunner rather than run inline, carrying
                // the same desktop and callback.
                TaskRunner.execute(new TextUtil(desktop, runnable, 1));
                return;
            default:
                Desktop desktop2 = this.desktop;
                Runnable runnable2 = this.callback;
                int i2 = Desktop.PAGE_NONE;
                desktop2.getClass();
                for (App app : (ArrayList<App>) this.items) {
                    // Each app becomes a fresh item; the false argument is passed to
                    // Item.newAppItem as it stands.
                    desktop2.addItem(Item.newAppItem(app, false));
                }
                // Pending items are added only if they are not stored yet
                ArrayList list = desktop2.pendingItems;
                if (list.size() > 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Item pi = (Item) it.next();
                        // checkItem looks the intent up in the database, so an item already stored
                        // is skipped and running this again does not add it twice.
                        if (!DatabaseManager.get().checkItem(pi.getIntent())) {
                            desktop2.addItem(pi);
                        }
                    }
                }
                // Either setting being true turns page edit mode off; only the init flag is then
                // written back as false, so it triggers once, while the restart flag is left
                // unchanged.
                if (LauncherSettings.getInstance().get(R.string.pref_key__auto_arrange_restart, false) || LauncherSettings.getInstance().get(R.string.pref_key__auto_arrange_init_desktop, false)) {
                    desktop2.setPagesEditMode(false);
                    LauncherSettings.getInstance().put(R.string.pref_key__auto_arrange_init_desktop, false);
                }
                // Empty pages are dropped only after all additions, so pages that just received
                // items are kept.
                desktop2.removeEmptyPages();
                // A null callback is allowed; the method then simply returns.
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
