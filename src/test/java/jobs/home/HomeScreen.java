/*
 * Base class for Robolectric tests of the Home activity. Before each test it builds Home from a
 * MAIN/HOME intent and polls until loading has finished and the Notes and Maps icons exist. It
 * keeps the activity, its controller and its desktop in fields for the tests to use. The helpers
 * find an icon by label across the desktop pages, long-press it and read the popup menu's rows,
 * tap a row by its action, and search a view tree for a text. Each helper that changes the UI then
 * calls settle, so that both background threads and posted main-thread work can finish.
 */
package jobs.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.adapter.PopupAdapter;
import app.home.view.CellLayout;
import app.launcher.model.PopupAction;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.PopupItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import tasks.TaskRunner;

/** What the tests of this package share: Home started from MAIN/HOME on a device with Notes and Maps. */
abstract class HomeScreen {
    Context context = ApplicationProvider.getApplicationContext();
    ActivityController<Home> controller;
    Home home;
    Desktop desktop;

    @Before
    public void start() throws Exception {
        // setup() runs the activity through create, start and resume, so the views exist before
        // the fields below read them.
        controller = Robolectric.buildActivity(Home.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
                .setup();
        home = controller.get();
        desktop = (Desktop) home.views.desktop;
        // AppManager's first scan runs on its own thread
        for (int i = 0; i < 300 && (!home.doneLoading || icon("Notes") == null || icon("Maps") == null); i++) settle(50);
        // The loop above gives up after 300 rounds, which is about 15 s of real sleep and 15 s of
        // looper time. The message then shows the load flag and the scanned app list, so a slow
        // load can be told apart from an app that is missing.
        assertNotNull("loaded " + home.doneLoading + ", apps " + AppManager.get().getAllApps(), icon("Maps"));
    }

    /** Lets background work post its results and runs the next ms of the main looper's clock. */
    static void settle(long ms) throws InterruptedException {
        // The sleep is always 50 ms, whatever ms is. It gives real time to other threads, because
        // idleFor runs only main-thread work.
        Thread.sleep(50);
        // This advances the paused main looper's clock by ms and runs everything due in that span.
        // For example, settle(500) also runs posts that were delayed by up to half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View icon(String label) {
        // Pages are searched in order and the first view whose tag is an Item with an equal label
        // wins. The method returns null when no view matches, and callers such as longPress then
        // fail on that null.
        for (Object page : desktop.pages) {
            for (View v : ((CellLayout) page).getAllCells()) {
                if (v.getTag() instanceof Item && label.equals(((Item) v.getTag()).getLabel())) return v;
            }
        }
        return null;
    }

    /** Long-presses the icon and returns the rows of the menu that opens. */
    List<PopupAction> longPress(String label) throws Exception {
        icon(label).performLongClick();
        // The half second lets the menu open and fill its adapter before it is read below.
        settle(500);
        List<PopupAction> rows = new ArrayList<>();
        // Rows come back in adapter order, each given as the PopupAction of its PopupItem.
        for (Object row : ((PopupAdapter) menu().getAdapter()).items) rows.add(((PopupItem) row).getType());
        return rows;
    }

    static RecyclerView menu() {
        // The menu is read from the static popup window on TaskRunner, taking the first child of
        // its content view. This only works while a popup is showing.
        return (RecyclerView) ((ViewGroup) TaskRunner.popupWindow.getContentView()).getChildAt(0);
    }

    /** Taps the menu row of that action. */
    static void tapRow(PopupAction action) throws Exception {
        RecyclerView list = menu();
        List<?> items = ((PopupAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            // The loop does not stop at the first match, so every row of that action gets a click.
            if (((PopupItem) items.get(i)).getType() == action) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        settle(500);
    }

    /** The view below root that shows this text. */
    static TextView text(View root, String text) {
        // contentEquals compares the characters, so styled text matches as well. The search is
        // depth-first with the root first, returns the first match and gives null when nothing
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
