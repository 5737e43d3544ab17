/*
 * Runnable that loads an item's icon with getIconIT(true), sets it on the view returned by a
 * BaseItemHolder, and requests a redraw.
 */
package app.home.view;

import com.bo.ios.launcher.model.Item;

import holders.BaseItemHolder;

public final class BaseIconRefreshTask implements Runnable {
    public final int mode;
    public final BaseItemHolder holder;
    public final Item item;

    public BaseIconRefreshTask(BaseItemHolder holder, Item item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Item item = this.item;
        BaseItemHolder holder = this.holder;

        // Both branches run the same steps, so mode does not change the result.
        switch (mode) {
            case 0:
                holder.getView().setIcon(item.getIconIT(true));
                // postInvalidate queues the redraw through the view's handler, so run may be
                // called from a thread other than the UI thread.
                holder.getView().postInvalidate();
                break;
                
            default:
                holder.getView().setIcon(item.getIconIT(true));
                holder.getView().postInvalidate();
                break;
        }
    }
}
