/*
 * Robolectric tests that put the launcher's Home activity into edit mode, open the widget picker,
 * choose either a built-in card or a system provider and press Add, then check the stored item and
 * its view on the desktop's current page. WidgetsHome helpers start the activity, open the picker,
 * advance simulated time (run) and poll a condition (waitFor). The two lookups scan
 * DatabaseManager's desktop list for the first matching item. Further tests cover the spans given
 * to bound system widgets, the picker's search bar, and how back presses are handled while a
 * detail sheet is open.
 */
package jobs.widgets;

import static jobs.widgets.WidgetsHome.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetProviderInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.view.ResizableItemView;
import app.home.weather.TimeDialogA;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;

import example.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a widget through the picker that edit mode's "+" opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = WidgetsApp.class)
public class WidgetsPickTest {

    /**
     * Gives the first desktop item whose kind and widget value both match, or null; callers assert
     * non-null, so a missing card fails at assertNotNull rather than with a later
     * NullPointerException.
     */
    private static Item onDesktop(ItemKind kind, int widgetValue) {
        for (Item item : DatabaseManager.get().getDesktop()) {
            if (item.getType() == kind && item.getWidgetValue() == widgetValue) return item;
        }
        return null;
    }

    @Test
    public void builtInBatteryPickedLandsOnTheDesktop() {
        Home home = startHome();
        home.enterEditMode();
        PickWidgetActivity picker = openPicker(home);
        picker.findViewById(R.id.llBattery).performClick();
        // Half a second of simulated time lets the picker act on the selection before Add is
        // pressed.
        run(500);
        picker.binding.llAdd.performClick();
        // The database is read only once the picker is finishing, because the assertions below
        // expect the new item to exist by then.
        waitFor(picker::isFinishing);

        // A built-in card stores its WidgetType ordinal as its widget value, so
        // Battery22.ordinal() singles out the battery card.
        Item battery = onDesktop(ItemKind.WGC, WidgetType.Battery22.ordinal());
        assertNotNull(battery);
        assertEquals(ItemLocation.Desktop, battery.getLocation());
        // The view is looked up by item id on the current page only, so this also checks that the
        // card landed on the page being shown.
        View view = viewOf(((Desktop) home.views.desktop).getCurrentPage(), battery.getId());
        assertTrue(view instanceof ResizableItemView);
        assertTrue(((ResizableItemView) view).contentView instanceof TimeDialogA);
    }

    /**
     * equals is called on the provider's ComponentName, so an item whose intent has no component
     * gives false and is skipped; the first match is returned, or null.
     */
    private static Item widgetOf(AppWidgetProviderInfo provider) {
        for (Item item : DatabaseManager.get().getDesktop()) {
            if (item.getType() == ItemKind.WIDGET && provider.provider.equals(item.getIntent().getComponent())) return item;
        }
        return null;
    }

    @Test
    public void systemWidgetPickedIsBoundAndPlaced() {
        AppWidgetProviderInfo provider = provider("NoteWidget", 100, 100);
        Home home = startHome();
        home.enterEditMode();
        PickWidgetActivity picker = openPicker(home);
        // Row 0 is the built-in header, row 1 the notes app's providers
        RecyclerView list = picker.binding.rcView;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // relies on row 1 being on screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        run(500);
        picker.binding.llAdd.performClick();
        waitFor(picker::isFinishing);

        Item widget = widgetOf(provider);
        assertNotNull(widget);
        // The widget value is used as an app widget id; asking AppWidgetManager which provider
        // that id is bound to shows the widget was really bound, not just saved.
        assertEquals(provider.provider, WidgetManager.get().getAppWidgetManager().getAppWidgetInfo(widget.getWidgetValue()).provider);
        assertNotNull(viewOf(((Desktop) home.views.desktop).getCurrentPage(), widget.getId()));
    }

    @Test
    public void aSystemWidgetsSpanComesFromItsTargetCellsElseItsMinimumSize() {
        AppWidgetProviderInfo wide = provider("Wide", 250, 10);
        AppWidgetProviderInfo big = provider("Big", 10, 10);
        // With target cells set, the span comes from them: 4 by 2, although the 10 px minimum
        // would fit one cell.
        big.targetCellWidth = 4;
        big.targetCellHeight = 2;
        startHome();
        // Widgets are bound directly here without the picker; run(100) gives the placement time to
        // happen before the spans are read.
        WidgetManager.get().bindWidget(wide);
        WidgetManager.get().bindWidget(big);
        run(100);
        // A cell is 185 px wide here and keeps 41 px a side free, so 250 px need two
        assertEquals(2, widgetOf(wide).getSpanX());
        // A minimum height of 10 px fits in one row.
        assertEquals(1, widgetOf(wide).getSpanY());
        assertEquals(4, widgetOf(big).getSpanX());
        assertEquals(2, widgetOf(big).getSpanY());
    }

    @Test
    public void tappingTheSearchBarOpensASearchThatFiltersClearsAndCancels() {
        Home home = startHome();
        home.enterEditMode();
        PickWidgetActivity picker = openPicker(home);
        tap(picker.binding.flHeader);
        assertEquals(View.VISIBLE, picker.binding.tvCancel.getVisibility());
        picker.binding.etSearch.setText("batt");
        // The filter result is polled for rather than asserted at once; once headerHidden is true,
        // only matching entries remain.
        waitFor(() -> picker.adapter.headerHidden);
        // Exactly one entry matches "batt".
        assertEquals(1, picker.adapter.items.size());
        tap(picker.binding.searchIvDelete);
        assertEquals("", picker.binding.etSearch.getText().toString());
        tap(picker.binding.tvCancel);
        assertEquals(View.GONE, picker.binding.tvCancel.getVisibility());
        assertEquals(View.VISIBLE, picker.binding.llMask.getVisibility());
    }

    /** A finger down and up on the middle of the view, sent to its window where the screen lays it out. */
    private static void tap(View view) {
        Touch.tap(view);
        // 300 ms of simulated time lets whatever the tap posts run before the caller asserts.
        run(300);
    }

    @Test
    public void backClosesTheDetailSheetFirstThenThePicker() {
        Home home = startHome();
        home.enterEditMode();
        PickWidgetActivity picker = openPicker(home);
        // Tapping the weather card opens the detail sheet without adding anything.
        picker.findViewById(R.id.ivWeather).performClick();
        run(500);
        picker.onBackPressed();
        run(500);
        // A translationY equal to the sheet's height means it has slid fully below its place; the
        // zero delta demands an exact match.
        assertEquals(picker.binding.rlDetail.getHeight(), picker.binding.rlDetail.getTranslationY(), 0f);
        assertFalse(picker.isFinishing());
        picker.onBackPressed();
        waitFor(picker::isFinishing);
        assertTrue(picker.isFinishing());
    }
}
