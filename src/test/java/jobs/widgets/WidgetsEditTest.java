/*
 * Tests the item menu on a battery card: resizing with the edit handles, replacing it through the
 * widget picker, removing it through a confirm dialog and renaming it in the overlay. Before each
 * test a fresh Home is started, its current page is taken and the card is placed on it. drag sends
 * down, move and up touches to the card's frame. Each result is checked on both the frame's Item
 * and the row DatabaseManager stores, and where a view changes, on the page as well.
 */
package jobs.widgets;

import static jobs.widgets.WidgetsHome.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.home.view.CellLayout;
import app.home.view.ResizableItemView;
import app.home.weather.TimeDialogB;
import app.launcher.model.PopupAction;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.future.ios.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A widget's menu resizes, replaces, renames and removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = WidgetsApp.class)
public class WidgetsEditTest {
    private Home home;
    /**
     * The page the card is placed on, used for cell sizes and for lookups by item id.
     */
    private CellLayout page;
    private ResizableItemView battery;

    @Before
    public void placeBattery() {
        home = startHome();
        page = ((Desktop) home.views.desktop).getCurrentPage();
        battery = placeCard(home, WidgetType.Battery22);
    }

    /** Drags the handle at (x, y) of the frame to the screen column given, and lets go. */
    private void drag(float x, float y, int column) {
        // Aims at the middle of the target column, measured from the page's left edge: with 100 px
        // cells, column 3 gives 350.
        float toX = column * page.getCellWidth() + page.getCellWidth() / 2f;
        // Down, move and up go out in that order and without pauses, so the drag ends before any
        // long-press timing is run.
        touch(battery, MotionEvent.ACTION_DOWN, x, y);
        touch(battery, MotionEvent.ACTION_MOVE, toX, y);
        touch(battery, MotionEvent.ACTION_UP, toX, y);
        run(100);
    }

    @Test
    public void resizeFromTheMenuStretchesTheCardButKeepsItInsideTheGrid() {
        longPress(battery);
        choose(PopupAction.Resize);
        // The menu's Resize entry puts the frame into edit mode, where its handles react to drags.
        assertTrue(battery.inEditMode);
        Item item = battery.item;
        // The right handle dragged far past the last column
        drag(battery.getWidth() - 2, battery.getHeight() / 2f, page.cellCountX + 3);
        // The span is clamped so the card ends at the last column: with 4 columns and x 1, the
        // span becomes 3.
        assertEquals(page.cellCountX - item.getX(), item.getSpanX());
        // The clamped span is written to the database as well.
        assertEquals(item.getSpanX(), DatabaseManager.get().getItem(item.getId()).getSpanX());
    }

    @Test
    public void resizeOntoATakenCellIsRefused() {
        // Edit mode is switched on directly, skipping the menu.
        battery.inEditMode = true;
        Item item = battery.item;
        int x = item.getX();
        // The left handle dragged onto column 0, where the Notes icon sits
        drag(2, battery.getHeight() / 2f, 0);
        assertEquals(x, item.getX());
        // Both the position and the span of 2 stay as they were, because column 0 is taken.
        assertEquals(2, item.getSpanX());
    }

    @Test
    public void replaceSwapsTheCardInPlace() {
        Item old = battery.item;
        longPress(battery);
        choose(PopupAction.ReplaceWidget);
        PickWidgetActivity picker = startNext(home, PickWidgetActivity.class);
        // The list is loaded once the progress bar is gone.
        waitFor(() -> picker.binding.pb.getVisibility() == android.view.View.GONE);
        picker.findViewById(R.id.llClock).performClick();
        // Gives the selection time to settle before Add is tapped.
        run(500);
        picker.binding.llAdd.performClick();
        waitFor(picker::isFinishing);

        // The old card's row is deleted, not reused.
        assertNull(DatabaseManager.get().getItem(old.getId()));
        // The new card sits on the old card's cell and keeps its horizontal span.
        ResizableItemView clock = (ResizableItemView) page.getViewAt(new android.graphics.Point(old.getX(), old.getY()));
        assertTrue(clock.contentView instanceof TimeDialogB);
        assertEquals(old.getSpanX(), clock.item.getSpanX());
    }

    @Test
    public void removeFromTheMenuTakesTheCardOff() {
        Item item = battery.item;
        longPress(battery);
        choose(PopupAction.Remove);
        // The confirm button is found by its text among the dialog's TextViews; get() throws if
        // none matches.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().equals(home.getString(R.string.popup_item_title_remove)))
                .findFirst().get().performClick();
        run(500);
        // The card is gone from both the database and the page.
        assertNull(DatabaseManager.get().getItem(item.getId()));
        assertNull(viewOf(page, item.getId()));
    }

    @Test
    public void renameFromTheMenuRelabelsTheCard() {
        Item item = battery.item;
        longPress(battery);
        choose(PopupAction.Rename);
        OverlayHome overlay = (OverlayHome) home.views.overlayHome;
        // The Rename entry shows the label field in the overlay.
        assertTrue(((View) overlay.binding.labelInput).isShown());
        ((TextView) overlay.binding.labelInput).setText("Power");
        ((View) overlay.binding.doneButton).performClick();
        // The label changes asynchronously, so the test waits for it before asserting.
        waitFor(() -> ((ResizableItemView) viewOf(page, item.getId())).getLabel().equals("Power"));
        assertEquals("Power", ((ResizableItemView) viewOf(page, item.getId())).getLabel());
        // The new label is stored as well as shown.
        assertEquals("Power", DatabaseManager.get().getItem(item.getId()).getLabel());
    }
}
