/*
 * Launches the item behind a ShortcutClickListener. An item with a shortcut value is looked up by
 * that id in its package through LauncherApps and started with activity options built from the
 * holder's view. An item without a shortcut value is started from its intent, if it has one.
 */
package app.home.view;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bo.ios.launcher.model.Item;

import app.home.actions.ShortcutUtils;
import app.utils.CommonUtils;
import holders.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutLaunchTask implements Runnable {
    public final ShortcutClickListener parent;

    public ShortcutLaunchTask(ShortcutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ShortcutClickListener parent = this.parent;
        // A null or empty shortcut value selects the intent path.
        boolean isEmpty = TextUtils.isEmpty(parent.item.getShortcutValue());
        BaseItemHolder holder = parent.holder;
        Item item = parent.item;

        if (!isEmpty) {
            // LauncherApps shortcut queries exist only from API 25. On older versions, an item
            // with a shortcut value starts nothing.
            if (Build.VERSION.SDK_INT >= 25) {
                // "launcherapps" is the value of Context.LAUNCHER_APPS_SERVICE.
                LauncherApps systemService = (LauncherApps) holder.getView().getContext().getSystemService("launcherapps");
                LauncherApps.ShortcutQuery query = ShortcutUtils.newShortcutQuery();
                ShortcutUtils.setQueryFlagsAll(query);
                ShortcutUtils.setQueryPackage(query, item.getPackageName());
                ArrayList list = new ArrayList();
                list.add(item.getShortcutValue());
                ShortcutUtils.setQueryShortcutIds(query, list);
                // The query is made for the current user's handle only.
                List<ShortcutInfo> shortcuts = systemService.getShortcuts(query, android.os.Process.myUserHandle());

                // With no match nothing starts; with several, only the first is launched.
                if (shortcuts.size() > 0) {
                    ShortcutUtils.startShortcutWithOptions(systemService, shortcuts.get(0), CommonUtils.getActivityOptionsBundle(holder.getView()));
                }
            }
        } else if (item.getIntent() != null) {
            // An item with neither a shortcut value nor an intent does nothing.
            holder.getView().getContext().startActivity(item.getIntent(), CommonUtils.getActivityOptionsBundle(holder.getView()));
        }
    }
}
