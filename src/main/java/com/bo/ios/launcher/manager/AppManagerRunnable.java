/*
 * Runnable that defers one of two AppManager calls, chosen by type: 0 runs runListenerInitDone,
 * and any other value runs runInitTask.
 */
package com.bo.ios.launcher.manager;

public final class AppManagerRunnable implements Runnable {
    public final int type;
    public final AppManager manager;

    public AppManagerRunnable(AppManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int i = this.type;
        AppManager appManager = this.manager;
        switch (i) {
            case 0:
                appManager.runListenerInitDone();
                return;
            default:
                appManager.runInitTask();
                return;
        }
    }
}
