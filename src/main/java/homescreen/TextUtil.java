package homescreen;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.view.Desktop;

import java.util.ArrayList;

/**
 * Background step of the desktop load; kind picks the step, callback is what runs once the
 * desktop is done.
 */
public final class TextUtil implements Runnable {
    public final Desktop desktop;
    public final Runnable callback;
    public final int kind;

    public TextUtil(Desktop desktop, Runnable callback, int kind) {
        this.desktop = desktop;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // After the stored items are back: apps that have no stored item anywhere (installed
                // while the launcher was not running, or on first start besides the seeded ones)
                // and are not hidden get a desktop icon in DesktopArrangeTask mode 1.
                ArrayList<App> newApps = new ArrayList<>();
                for (App app : new ArrayList<>(AppManager.get().getAllApps())) {
                    if (!DatabaseManager.get().checkItem(app.getIntent()) && !app.hideCheck()) {
                        newApps.add(app);
                    }
                }
                desktop.post(new DesktopArrangeTask(desktop, newApps, callback, 1));
                return;
        }
    }
}
