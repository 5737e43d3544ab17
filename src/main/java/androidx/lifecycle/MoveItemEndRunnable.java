package androidx.lifecycle;

import android.view.View;

import com.bo.ios.launcher.ui.view.Desktop;

import homescreen.DesktopRefreshTask;

/**
 * Runs once a desktop item's view has scaled out and left its page (Desktop.moveItem). view is the
 * view that left.
 */
public final class MoveItemEndRunnable implements Runnable {
    public final Desktop desktop;
    public final boolean removed;
    public final View view;

    public MoveItemEndRunnable(Desktop desktop, boolean removed, View view) {
        this.desktop = desktop;
        this.removed = removed;
        this.view = view;
    }

    @Override
    public final void run() {
        // A removed item leaves a gap: the same tidy-up as after an uninstall (items move up
        // when auto-arrange on removal is on, empty pages go). A move puts the item back itself.
        if (removed) {
            new DesktopRefreshTask(desktop, 0).run();
        }
    }
}
