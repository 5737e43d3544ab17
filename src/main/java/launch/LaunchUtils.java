package launch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

import app.launcher.model.HomeTarget;
import app.launcher.model.ItemKind;
import logging.Logger2;

/**
 * Opens a launcher item without its icon view, e.g. a tap while the home screen is in edit mode.
 */
public final class LaunchUtils {
    private LaunchUtils() {
    }

    /**
     * An app starts through Home.launchApp (which also records it as recent and turns the
     * launcher's own splash entry into the settings); a shortcut through its pinned id, else its
     * intent. Folders and widgets open from their own views, so nothing happens for them here.
     */
    public static void openItem(Context context, Item item, HomeTarget target) {
        ItemKind type = item.getType();
        if (type == ItemKind.APP) {
            App app = AppManager.get().findApp(item);
            if (Home.instance != null) {
                Home.instance.launchApp(app, null);
            } else if (app != null) {
                startIntent(context, app.getIntent());
            }
        } else if (type == ItemKind.SHORTCUT) {
            if (!TextUtils.isEmpty(item.getShortcutValue())) {
                // Pinned shortcuts exist from API 25 on
                if (Build.VERSION.SDK_INT >= 25) {
                    try {
                        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                        launcherApps.startShortcut(item.getPackageName(), item.getShortcutValue(), null, null, Process.myUserHandle());
                    } catch (Exception e) {
                        Logger2.error(e);
                    }
                }
                return;
            }
            startIntent(context, item.getIntent());
        }
    }

    private static void startIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
