/*
 * Click listener set by AppItemHolder.bindItem. When Home's editMode is true, it opens the item at
 * once through LaunchUtils with the Home target. Otherwise it plays Home's scale-down animation on
 * the icon and passes along a DispatchRunnable that carries this listener and the item.
 */
package app.home.view;

import android.view.View;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

import app.launcher.model.HomeTarget;
import app.task.DispatchRunnable;
import launch.LaunchUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final AppItemHolder holder;
    public final Item item;

    public ItemClickListener(AppItemHolder holder, Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Home.instance is dereferenced directly, so it must be set when a click arrives.
        Home activity = Home.instance;
        boolean isEditingLayout = activity.editMode;
        AppItemHolder holder = this.holder;
        Item item = this.item;
        if (isEditingLayout) {
            LaunchUtils.openItem(holder.getIconView().getContext(), item, HomeTarget.Home);
        } else {
            DispatchRunnable runnable = new DispatchRunnable(this, 21, item);
            activity.animateScaleDown(holder.getIconView(), runnable);
        }
    }
}
