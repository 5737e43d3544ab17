package com.bo.ios.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.res.Configuration;
import android.os.UserHandle;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.TrackingManager;
import com.future.ios.launcher.R;

import app.launcher.model.LauncherSettings;
import core.AppContext;

import org.greenrobot.eventbus.EventBus;

/**
 * The process's start. It fills the static context holders before any setting is read, loads the
 * app list and the first-run layout, and keeps the list in step with installs, removals and updates.
 */
public class Application extends android.app.Application {
    public static Application instance;
    // The screen-dependent layout switches; the same object answers for both names
    public static Application config;
    public static AppContext appContext;

    public boolean isTablet;
    public boolean largeScreen;
    public boolean lockPortrait;
    public boolean compactLayout;
    public boolean compactMode;
    public boolean compact;

    @Override
    public void onCreate() {
        long start = System.currentTimeMillis();
        super.onCreate();
        instance = this;
        config = this;
        appContext = AppContext.init(this);

        // Tablets get the wider layouts and may rotate; very small screens get the compact ones
        Configuration configuration = getResources().getConfiguration();
        isTablet = configuration.smallestScreenWidthDp >= 600;
        largeScreen = configuration.smallestScreenWidthDp >= 720;
        lockPortrait = !isTablet;
        compactLayout = configuration.smallestScreenWidthDp < 320;
        compactMode = compactLayout;
        compact = compactLayout;

        EventBus.getDefault();
        ((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE)).registerCallback(new PackageCallback());
        AppManager.get().init();
        // The start-up report goes out once Home has loaded (HomeAppListener), with all timings
        TrackingManager.get().doneApplication = System.currentTimeMillis() - start;
    }

    /** Tells AppManager what the system installs, removes and updates; an install's time is kept for ShortcutReceiver. */
    private static class PackageCallback extends LauncherApps.Callback {
        @Override
        public void onPackageAdded(String packageName, UserHandle user) {
            LauncherSettings.getInstance().put(AppContext.context.getString(R.string.pref_key__time_install_) + packageName, System.currentTimeMillis());
            AppManager.get().appAdded(AppManager.get().genNewApp(packageName));
        }

        @Override
        public void onPackageRemoved(String packageName, UserHandle user) {
            AppManager.get().appRemoved(packageName);
        }

        @Override
        public void onPackageChanged(String packageName, UserHandle user) {
            AppManager.get().appReplaced(AppManager.get().genNewApp(packageName));
        }

        @Override
        public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
            for (String packageName : packageNames) {
                onPackageChanged(packageName, user);
            }
        }

        @Override
        public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        }
    }
}
