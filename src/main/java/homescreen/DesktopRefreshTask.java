/*
 * Runnable that switches desktop pages into edit mode when the auto-arrange-remove setting is on,
 * then removes empty pages. Both switch branches do the same work, so the mode value does not
 * change the outcome.
 */
package homescreen;

import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.ui.view.Desktop;

public final class DesktopRefreshTask implements Runnable {
    public final int mode;
    public final Desktop desktop;

    public DesktopRefreshTask(Desktop desktop, int i) {
        this.mode = i;
        this.desktop = desktop;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Edit mode is only ever turned on here, never off, and removeEmptyPages runs
                // whether or not the setting is set.
                if (LauncherSettings.getInstance().isAutoArrangeRemove()) {
                    this.desktop.setPagesEditMode(true);
                }
                this.desktop.removeEmptyPages();
                return;
            default:
                if (LauncherSettings.getInstance().isAutoArrangeRemove()) {
                    this.desktop.setPagesEditMode(true);
                }
                this.desktop.removeEmptyPages();
                return;
        }
    }
}
