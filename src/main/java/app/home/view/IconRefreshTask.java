/*
 * Runnable used by AppItemHolder to load an item's icon with getIconIT(true), set it on the
 * holder's icon view, and request a redraw.
 */
package app.home.view;

import com.bo.ios.launcher.model.Item;

public final class IconRefreshTask implements Runnable {
    public final int mode;
    public final AppItemHolder holder;
    public final Item item;

    public IconRefreshTask(AppItemHolder holder, Item item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Item item = this.item;
        AppItemHolder holder = this.holder;

        // All three branches run the same steps. bindItem passes 0 and bindItemLite passes 1.
        switch (mode) {
            case 0:
                // getIconView creates the view if the holder has none yet.
                holder.getIconView().setIcon(item.getIconIT(true));
                // postInvalidate, rather than invalidate, lets the redraw be requested from a
                // thread other than the UI thread.
                holder.getIconView().postInvalidate();
                break;
                
            case 1:
                holder.getIconView().setIcon(item.getIconIT(true));
                holder.getIconView().postInvalidate();
                break;
                
            default:
                holder.getIconView().setIcon(item.getIconIT(true));
                holder.getIconView().postInvalidate();
                break;
        }
    }
}
