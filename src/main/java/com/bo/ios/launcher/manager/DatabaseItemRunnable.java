/*
 * Runnable that carries one Item to a DatabaseManager so the database work can be posted to
 * another thread or queue. Type 0 saves the item and any other value updates its label. The
 * manager and item are captured at construction and used only when the task runs.
 */
package com.bo.ios.launcher.manager;

import com.bo.ios.launcher.model.Item;

public final class DatabaseItemRunnable implements Runnable {
    public final int type;
    public final DatabaseManager manager;
    public final Item item;

    public DatabaseItemRunnable(DatabaseManager databaseManager, Item item, int i) {
        this.type = i;
        this.manager = databaseManager;
        this.item = item;
    }

    @Override
    public final void run() {
        int i = this.type;
        Item item = this.item;
        DatabaseManager databaseManager = this.manager;
        switch (i) {
            case 0:
                databaseManager.saveItem(item);
                return;
            default:
                databaseManager.updateItemLabel(item);
                return;
        }
    }
}
