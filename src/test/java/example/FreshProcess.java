package example;

import app.drop.BlurCache;
import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.home.base.manager.BaseSettings;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import tasks.TaskRunner;

/**
 * The launcher's process as a device starts it: Robolectric gives each test a new device but keeps
 * the static singletons, which would still hold the last test's settings, database, app list,
 * widget host, icon packs, event subscribers, wallpaper blur, open popups and Home. The test
 * Applications clear them first.
 */
public final class FreshProcess {
    private FreshProcess() {}

    /** keepHome leaves Home.instance, for tests whose last background loads may still post to its views. */
    public static void clear(boolean keepHome) {
        for (Class<?> type : new Class<?>[] {BaseSettings.class, LauncherSettings.class, AppManager.class,
                DatabaseManager.class, WidgetManager.class, BlurCache.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(BaseSettings.class, "sharedPreferences", null);
        if (!keepHome) ReflectionHelpers.setStaticField(Home.class, "instance", null);
        for (String popup : new String[] {"popupWindow", "overlayPopup", "menuPopup", "dialog"}) {
            ReflectionHelpers.setStaticField(TaskRunner.class, popup, null);
        }
        IconPackManager.release();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
