/*
 * Tests for the App Library settings screen and the per-category app screen, with every result
 * checked against what DatabaseManager has stored. The first test toggles the library switch,
 * drags the first category onto the second, and checks the swapped order saved on back. It then
 * resets the order from a confirmation dialog and checks the defaults are back. The second test
 * stores two apps under News and opens that category from the settings list. It removes one app,
 * which moves it to Other, then picks a third app in SelectAppActivity and feeds the picker's
 * result back. Shared helpers come from LibraryHome.
 */
package jobs.library;

import static jobs.library.LibraryHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppItemViewHolder;
import app.launcher.model.LauncherSettings;
import app.ui.list.DragCallback;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.future.ios.launcher.R;

import holder.SettingsHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** App Library settings (on/off, order, reset) and the apps of one category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibraryApp.class)
public class AppLibrarySettingsTest {

    /**
     * The order is read straight from the store by default name, so the checks see the persisted
     * order rather than what the adapter shows.
     */
    private static List<String> storedOrder() {
        List<String> names = new ArrayList<>();
        for (CategoryItem item : DatabaseManager.get().alGetCategories()) names.add(item.getNameDefault());
        return names;
    }

    private static boolean libraryOn() {
        // An unset preference counts as TRUE, so the library is on until the switch writes false.
        return LauncherSettings.getInstance().get(R.string.pref_key__app_library, Boolean.TRUE);
    }

    @Test
    public void switchTurnsTheLibraryOffDraggedOrderIsSavedOnBackAndResetRestoresIt() {
        SettingsAL settings = Robolectric.buildActivity(SettingsAL.class).setup().get();
        // The order is taken before anything changes, and serves as the reference for both the
        // swap and the reset.
        List<String> defaults = storedOrder();
        // The adapter fills asynchronously, so the test waits until it has one row for each stored
        // category.
        waitFor(() -> settings.categoryAdapter.getItems().size() == defaults.size());
        assertEquals(defaults.size(), settings.categoryAdapter.getItems().size());

        settings.binding.swAL.performClick();
        assertFalse(libraryOn());
        settings.binding.swAL.performClick();
        assertTrue(libraryOn());

        RecyclerView list = settings.binding.rcView;
        SettingsHolder first = (SettingsHolder) list.findViewHolderForAdapterPosition(0);
        SettingsHolder second = (SettingsHolder) list.findViewHolderForAdapterPosition(1);
        long t = SystemClock.uptimeMillis();
        // A touch down on the first row's drag handle comes before the move, as it would in a real
        // drag.
        first.binding.dragIcon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // onMove returns true when the callback accepts moving position 0 onto position 1.
        assertTrue(new DragCallback(settings.categoryAdapter, 1).onMove(list, first, second));
        // The check of the stored order comes after back, which is when the dragged order gets
        // saved.
        settings.onBackPressed();
        List<String> swapped = new ArrayList<>(defaults);
        // Example: [A, B, C] becomes [B, A, C]: remove(1) takes B and add(0, …) puts it first.
        swapped.add(0, swapped.remove(1));
        assertEquals(swapped, storedOrder());

        // A fresh instance starts from the swapped order that was just saved.
        SettingsAL again = Robolectric.buildActivity(SettingsAL.class).setup().get();
        again.binding.ivReset.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reset runs in the background, and the progress bar turning GONE marks its end.
        waitFor(() -> again.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(defaults, storedOrder());
        // Besides the store, the new adapter must also show the default first category on top.
        assertEquals(defaults.get(0), ((CategoryItem) again.categoryAdapter.getItems().get(0)).getNameDefault());
    }

    @Test
    public void categoryAppsCanBeRemovedAndAddedThroughTheMultiPicker() {
        startHome();
        DatabaseManager.get().alSaveApp(pkg("Atlas"), "News");
        DatabaseManager.get().alSaveApp(pkg("Bingo"), "News");
        SettingsAL settings = Robolectric.buildActivity(SettingsAL.class).setup().get();
        waitFor(() -> !settings.categoryAdapter.getItems().isEmpty());
        // This is a linear search for the News row, and it runs off the end and throws if News is
        // absent.
        int row = 0;
        while (!((CategoryItem) settings.categoryAdapter.getItems().get(row)).getNameDefault().equals("News")) row++;
        // The click starts SettingsALChild, and the shadow's recorded intent is used to build it
        // just below.
        settings.binding.rcView.findViewHolderForAdapterPosition(row).itemView.performClick();
        SettingsALChild child = Robolectric.buildActivity(SettingsALChild.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Both stored apps must load before their rows are used.
        waitFor(() -> child.appAdapter.items.size() == 2);

        RecyclerView list = child.binding.rcView;
        AppItemViewHolder atlas = null;
        for (int i = 0; i < 2; i++) {
            // The adapter's order is not fixed by the test, so Atlas's position is looked up
            // rather than assumed.
            if (child.appAdapter.items.get(i).equals(app("Atlas"))) atlas = (AppItemViewHolder) list.findViewHolderForAdapterPosition(i);
        }
        atlas.binding.ivRemove.performClick();
        // Removal reassigns the app to "Other" in the store instead of dropping its category
        // entry.
        assertEquals("Other", DatabaseManager.get().alGetIdUsing(pkg("Atlas")));
        assertEquals(1, child.appAdapter.items.size());

        // With one app left at position 0, idling lays the list out again so that position 1 has a
        // holder. Its click starts the picker for a result.
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pick = shadowOf(child).getNextStartedActivityForResult().intent;
        assertEquals(SelectAppActivity.class.getName(), pick.getComponent().getClassName());
        SelectAppActivity picker = Robolectric.buildActivity(SelectAppActivity.class, pick).setup().get();
        // The picker fills binding.y asynchronously, and its icons are searched only once that
        // view has children.
        waitFor(() -> ((ViewGroup) picker.binding.y).getChildCount() > 0);
        for (AppItemViewLite icon : find(picker.getWindow().getDecorView(), AppItemViewLite.class)) {
            // Icons are matched by their tag being Comet's App, and a click selects that one.
            if (app("Comet").equals(icon.getTag())) icon.performClick();
        }
        ((View) picker.binding.D).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the chosen packages in the "data" string extra.
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("data").contains(pkg("Comet")));

        // receiveResult hands the picker's result to the child as if the picker had returned to
        // it, using the same request intent.
        shadowOf(child).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("News", DatabaseManager.get().alGetIdUsing(pkg("Comet")));
        // The picked app is both stored under News and shown in the open list.
        assertTrue(child.appAdapter.items.contains(app("Comet")));
    }
}


