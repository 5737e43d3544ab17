package tasks;

import app.launcher.model.IndexListener;

import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.ui.activity.Home;

/**
 * Home's answers from CommonUtils.postOnBackground, which works out off the main thread who
 * answers the HOME intent: 0 this launcher, 1 another launcher, 2 none chosen. Kind picks what
 * Home does with the state.
 */
public final class HomeBackgroundTask implements IndexListener {
    public final int kind;
    public final Home home;

    public HomeBackgroundTask(int kind, Home home) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public final void onPageSelected(int state) {
        switch (kind) {
            case 1:
                // The media permissions of request 12340 are granted but all-files access is still
                // missing: while this launcher is the home, ask for that next stage; otherwise the
                // next Home press (onNewIntent) asks again.
                if (state == 0 && !home.isFinishing()) {
                    PermissionManager.homeWallpaperRequest(home, 12340, home.mainHandler, home.permissionRetryTask);
                }
                return;
        }
    }
}
