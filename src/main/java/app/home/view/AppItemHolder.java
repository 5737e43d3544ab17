/*
 * Holder that creates a single AppItemView on demand and binds an Item to it. Binding sets the tag
 * and label, attaches a click listener, and hands an IconRefreshTask to TaskRunner to set the
 * icon. getView goes through getIconView, so a subclass that overrides getIconView changes both.
 */
package app.home.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

import holders.BaseItemHolder;
import tasks.TaskRunner;

public class AppItemHolder extends BaseItemHolder {
    @Override
    public AppItemViewLite getView() {
        return getIconView();
    }

    /**
     * Created on the first getIconView call and reused by every later bind, so rebinding updates
     * the same view.
     */
    public AppItemView iconView;

    public @NonNull AppItemView getIconView() {
        if (iconView == null) {
            iconView = new AppItemView((Context) context);
        }
        return iconView;
    }

    /**
     * Differs from bindItem only in its click listener and in the mode passed to IconRefreshTask.
     * That task runs the same steps for both modes.
     */
    public final void bindItemLite(final Item item) {
        getIconView().setTag(item);
        getIconView().setLabel(item.getLabel());
        getIconView().setOnClickListener(new androidx.appcompat.widget.AppLibraryIconClickListener(this, 2, item));
        // The label is set directly, while the icon is left to the queued task.
        TaskRunner.execute(new IconRefreshTask(this, item, 1));
    }

    public final void bindItem(@NonNull final Item item) {
        getIconView().setTag(item);
        getIconView().setLabel(item.getLabel());
        getIconView().setOnClickListener(new ItemClickListener(this, item));
        TaskRunner.execute(new IconRefreshTask(this, item, 0));
    }

    protected AppItemHolder() {
        super(0, 0);
    }
}
