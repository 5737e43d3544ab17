package app.home.actions;

import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;

/**
 * Home's deferred steps; kind picks the step.
 */
public final class HomeRunnable implements Runnable {
    public final Home home;
    public final int kind;

    public HomeRunnable(Home home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Posted a second after entering edit mode: hides the bars again if something
                // brought them back; it reposts itself only while edit mode lasts.
                home.updateSystemUi();
                return;
            case 1:
                // Retry from the permission-denied dialog, the same request as onNewIntent makes.
                PermissionManager.homeWallpaperRequest(home, 12340, home.mainHandler, home.permissionRetryTask);
                return;
            default:
                // The edit bar is gone: show the bars again, stop the shaking and drop the pages
                // left empty, which resyncs the items' page numbers
                home.updateSystemUi();
                home.updateCellAnimations();
                ((Desktop) home.views.desktop).removeEmptyPages();
                return;
        }
    }
}
