/*
 * Checks that hiding an app through the settings screen and the multi-select app picker removes it
 * from the desktop database, the picker and the App Library, and that removing its row brings it
 * back. startLauncher installs Notes and waits until Home has loaded it. hideNotes opens the hide
 * screen, follows its add slot into SelectAppActivity, clicks Notes and then the picker's D view,
 * and feeds the picker's result back to the screen. DatabaseManager and AppManager are singletons,
 * read directly for the asserts.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsHideApp;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;

import app.home.actions.AppItemHolder;
import example.DeviceApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Hidden apps, added through the app picker, leave the desktop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsHideAppTest {
    /**
     * Installed by startLauncher; the hidden entry is checked against its activity NOTES +
     * ".MainActivity".
     */
    private static final String NOTES = "com.example.notes";

    /** Picks Notes in the multi-select picker that the screen's add slot opens, and hands the result back. */
    static SettingsHideApp hideNotes() throws Exception {
        SettingsHideApp screen = Robolectric.buildActivity(SettingsHideApp.class).setup().get();
        SettingsMenuTest.settle();
        // The row at index items.size() is the slot after the listed apps, the add slot.
        SettingsLanguageTest.clickRow(screen.views.rcView, screen.adapter.items.size());
        // The add slot starts an activity; that intent is used to build the real picker, so the
        // picker gets the extras the screen sent.
        Intent request = shadowOf(screen).getNextStartedActivity();
        SelectAppActivity picker = Robolectric.buildActivity(SelectAppActivity.class, request).setup().get();
        SettingsMenuTest.settle();
        // Clicks every holder for Notes and leaves the other apps' holders alone.
        for (Object holder : picker.items) {
            if (((AppItemHolder) holder).app.getPackageName().equals(NOTES)) ((AppItemHolder) holder).view.performClick();
        }
        ((View) picker.binding.D).performClick();
        // Without handing the result back, the hide screen never learns what was picked.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return screen;
    }

    /** The launcher runs, as it always does on the device while its settings are open. */
    static void startLauncher() throws Exception {
        DeviceApps.install(ApplicationProvider.getApplicationContext(), NOTES, "Notes", true);
        // Home must run, because hiding is checked against its desktop items through checkItem.
        Home home = Robolectric.buildActivity(Home.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // Waits until Home has finished loading and AppManager knows Notes; 200 is the limit given
        // to waitFor.
        SettingsMenuTest.waitFor(() -> home.doneLoading && AppManager.get().findApp(NOTES) != null, 200);
    }

    @Test
    public void appPickedInThePickerIsHiddenAndListed() throws Exception {
        startLauncher();
        Intent notes = AppManager.get().findApp(NOTES).getIntent();
        // Before hiding, the Notes launch intent is on the desktop.
        assertTrue(DatabaseManager.get().checkItem(notes));
        SettingsHideApp screen = hideNotes();
        assertTrue(DatabaseManager.get().hideCheck(NOTES, NOTES + ".MainActivity"));
        assertFalse(DatabaseManager.get().checkItem(notes));
        // Exactly one row, since Notes is the only hidden app.
        assertEquals(1, screen.adapter.items.size());
        assertEquals(NOTES, ((App) screen.adapter.items.get(0)).getPackageName());
    }

    static boolean offered(String packageName) throws Exception {
        // Built by hand with the multi and hideApp extras, so a picker in hide mode opens without
        // going through the settings screen.
        Intent intent = new Intent().putExtra("multi", true).putExtra("hideApp", true);
        SelectAppActivity picker = Robolectric.buildActivity(SelectAppActivity.class, intent).setup().get();
        SettingsMenuTest.settle();
        for (Object holder : picker.items) {
            // Returns at the first match; when no holder has the package, the result is false.
            if (((AppItemHolder) holder).app.getPackageName().equals(packageName)) return true;
        }
        return false;
    }

    @Test
    public void hiddenAppIsNotOfferedAgainUntilUnhidden() throws Exception {
        startLauncher();
        assertTrue(offered(NOTES));
        // onBackPressed closes the screen after the pick has been stored.
        hideNotes().onBackPressed();
        assertFalse(offered(NOTES));

        // The row's remove button shows it again
        SettingsHideApp again = Robolectric.buildActivity(SettingsHideApp.class).setup().get();
        SettingsMenuTest.settle();
        // findViewHolderForAdapterPosition needs laid-out rows, hence the settle before it.
        again.views.rcView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRemove).performClick();
        assertFalse(DatabaseManager.get().hideCheck(NOTES, NOTES + ".MainActivity"));
        assertTrue(offered(NOTES));
    }

    @Test
    public void hiddenAppLeavesTheAppLibrary() throws Exception {
        startLauncher();
        Home home = Home.instance;
        Desktop desktop = (Desktop) home.views.desktop;
        // Moves to the last page; the drag from x 300 to x 40 below is a 260-pixel swipe to the
        // left.
        desktop.setCurrentItem(desktop.getAdapter().getCount() - 1, false);
        // A swipe to the left on the last page pulls the App Library in
        desktop.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0));
        desktop.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 400, 0));
        AppLibrary library = (AppLibrary) home.views.appLibrary;
        // The library's adapter may be null or empty right after the swipe, so the check waits for
        // it to fill.
        SettingsMenuTest.waitFor(() -> library.searchAdapter != null && !library.searchAdapter.apps.isEmpty(), 200);
        App notes = AppManager.get().findApp(NOTES);
        assertTrue(library.searchAdapter.apps.contains(notes));

        hideNotes();
        // The library is reloaded and the main looper drained before checking the hidden app is
        // gone.
        library.reloadApps();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(library.searchAdapter.apps.contains(notes));
    }
}
