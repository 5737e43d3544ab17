/*
 * Runnable that applies an item change to home. Mode 0 takes the item off home when Home exists,
 * then deletes it from the database. Any other mode asks Home to update the item.
 */
package app.drop;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

public final class ItemRemoveTask implements Runnable {
    public final int mode;
    public final Item item;

    public ItemRemoveTask(Item item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:
                if (Home.instance != null) {
                    Home.instance.removeItem(item);
                }
                // The database delete runs even when there is no Home instance.
                DatabaseManager.get().deleteItem(item, true);
                break;
            default:
                // Unlike mode 0, there is no null check here, so Home.instance must exist.
                Home.instance.updateItem(item);
        }
    }

}
