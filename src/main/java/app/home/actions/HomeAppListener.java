package app.home.actions;

import androidx.activity.ActionRunnable;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.TrackingManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;

import java.util.ArrayList;

import app.home.view.CellLayout;
import app.task.DispatchRunnable;
import events.ActionEvent;
import homescreen.DesktopPagerAdapter;
import homescreen.DesktopReloadTask;
import logging.Logger2;
import tasks.TaskRunner;

import org.greenrobot.eventbus.EventBus;

/**
 * Home's link to AppManager: once the app list is ready it loads the desktop and then the dock,
 * and only then marks Home as done loading. Later package changes are applied to the loaded views.
 */
public final class HomeAppListener implements AppManager.AppManagerListener {
    public final Home home;

    public HomeAppListener(Home home) {
        this.home = home;
    }

    /**
     * Called on the AppManager thread. The pager adapter is built and set on the UI thread; the
     * database reads of the desktop and dock run on TaskRunner.
     */
    @Override
    public void initDone() {
        TrackingManager.get().initDone = System.currentTimeMillis() - home.createStartTime;
        Logger2.info("initDone " + TrackingManager.get().initDone);
        home.runOnUiThread(() -> {
            Desktop desktop = (Desktop) home.views.desktop;
            // A new adapter rebuilds the page list from the highest stored page.
            desktop.adapter = new DesktopPagerAdapter(desktop, desktop);
            desktop.setAdapter(desktop.adapter);
            desktop.resetPageTransform(false);
            ((PagerIndicatorHome) home.views.pagerIndicatorHome).setViewPager(desktop);
            // Page 0 comes first (mode 0 puts it back, then mode 1 loads the other pages).
            TaskRunner.execute(() -> {
                ArrayList firstPage = desktop.createItemViews(DatabaseManager.get().getDesktop(0));
                desktop.post(new DesktopReloadTask(desktop, firstPage, new ArrayList(), this::desktopLoaded, 0));
            });
        });
    }

    // The dock is loaded only after the desktop, so both timings count from Home's creation.
    private void desktopLoaded() {
        TrackingManager.get().doneDesktop = System.currentTimeMillis() - home.createStartTime;
        // Every page is in, new apps placed too: the start-up report counts all desktop items
        TrackingManager.get().desktopSize = DatabaseManager.get().getDesktop().size();
        TaskRunner.execute(new DispatchRunnable(home.views.dock, 18, (Runnable) this::dockLoaded));
    }

    private void dockLoaded() {
        TrackingManager.get().doneDock = System.currentTimeMillis() - home.createStartTime;
        home.runOnUiThread(() -> {
            home.doneLoading = true;
            TrackingManager.get().doneHome = System.currentTimeMillis() - home.createStartTime;
            Logger2.info("doneHome " + TrackingManager.get().doneHome);
            // What onResume skipped while loading is done now.
            EventBus.getDefault().post(new ActionEvent("action_home_resume"));
            home.refreshWallpaperAndWeather();
            TaskRunner.execute(new ActionRunnable(5, TrackingManager.get()));
        });
    }

    /**
     * A new app gets a desktop icon unless an item with its intent is stored already. Before the
     * desktop has pages the item waits in Desktop.pendingItems.
     */
    @Override
    public void appAdded(App app) {
        home.runOnUiThread(() -> {
            if (!DatabaseManager.get().checkItem(app.getIntent())) {
                ((Desktop) home.views.desktop).addItem(Item.newAppItem(app));
            }
        });
    }

    @Override
    public void appRemoved(String packageName) {
        home.runOnUiThread(new DispatchRunnable(this, 5, packageName));
    }

    // The updated app's icon is redrawn wherever it shows, folders included.
    @Override
    public void appReplace(App app) {
        home.runOnUiThread(() -> {
            for (Object page : ((Desktop) home.views.desktop).pages) {
                ((CellLayout) page).updateAppIcon(app);
            }
            ((Dock) home.views.dock).updateAppIcon(app);
        });
    }
}
