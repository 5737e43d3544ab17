/*
 * Runnable for one launcher upkeep action, picked by type: 0 clears the autocomplete cache, 1 and
 * 2 recategorize the app library, and 3 puts the desktop pages into edit mode. Any other value
 * only reads a static field. The app library and desktop are reached through the static Home
 * instance.
 */
package com.bo.ios.launcher.manager;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.Desktop;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import binding.AppLibraryHolder;

public final class MaintenanceRunnable implements Runnable {
    public final int type;

    public MaintenanceRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        AppLibraryHolder views;
        AppLibrary appLibrary;
        switch (this.type) {
            case 0:
                CacheManager.clearAutoComplete();
                return;
            case 1:
                int alMode = SettingsAL.DEFAULT_MODE;
                Home instance = Home.instance;
                // Recategorizing needs a live Home with views and a bound app library; if any link
                // in that chain is null, the task does nothing.
                if (!(instance == null || (views = instance.views) == null || (appLibrary = (AppLibrary) views.appLibrary).binding == null)) {
                    appLibrary.categorizeApps();
                    return;
                }
                return;
            case 2:
                int childMode = SettingsALChild.DEFAULT_MODE;
                Home instance2 = Home.instance;
                if (!(instance2 == null || (views = instance2.views) == null || (appLibrary = (AppLibrary) views.appLibrary).binding == null)) {
                    appLibrary.categorizeApps();
                    return;
                }
                return;
            // Unlike cases 1 and 2, this path reads Home.instance and its views without null
            // checks, so it must run only while Home and its views exist.
            case 3:
                ((Desktop) Home.instance.views.desktop).setPagesEditMode(true);
                return;
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
