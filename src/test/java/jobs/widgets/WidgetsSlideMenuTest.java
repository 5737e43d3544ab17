/*
 * Robolectric tests of the slide menu. Before each test, Home is started and a rightward drag is
 * faked on the desktop, then the test waits until the menu's container has children. shown() maps
 * every ResizableItemView in the menu to its WidgetType by ordinal. The tests check the four
 * seeded cards, a weather card added through the picker while the menu is open, and a leftward
 * drag that hides the menu again.
 */
package jobs.widgets;

import static jobs.widgets.WidgetsHome.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import app.home.view.ResizableItemView;
import app.launcher.model.ItemLocation;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.future.ios.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A swipe right on page 0 reveals the "Today view" column of widgets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = WidgetsApp.class)
public class WidgetsSlideMenuTest {
    private Home home;
    private SlideMenu menu;

    @Before
    public void swipeRight() {
        home = startHome();
        menu = (SlideMenu) home.views.slideMenu;
        View desktop = home.views.desktop;
        touch(desktop, MotionEvent.ACTION_DOWN, 100, 700);
        // Twelve moves in 50 px steps, x = 150 to 700, at a fixed y of 700, give a 600 px drag
        // from x = 100.
        for (int x = 150; x <= 700; x += 50) {
            touch(desktop, MotionEvent.ACTION_MOVE, x, 700);
        }
        touch(desktop, MotionEvent.ACTION_UP, 700, 700);
        // The wait ends only when home.ready is false, the binding exists and the container holds
        // at least one child.
        waitFor(() -> !home.ready && menu.binding != null && ((CellContainerScroll) menu.binding.y).getChildCount() > 0);
    }

    private List<WidgetType> shown() {
        List<WidgetType> types = new ArrayList<>();
        for (ResizableItemView view : find(menu, ResizableItemView.class)) {
            // Relies on each card in the menu storing a WidgetType ordinal; any other value would
            // throw ArrayIndexOutOfBoundsException.
            types.add(WidgetType.values()[view.item.getWidgetValue()]);
        }
        return types;
    }

    @Test
    public void swipeRevealsTheSeededWidgets() {
        assertEquals(View.VISIBLE, menu.getVisibility());
        // A translationX of 0 means the menu sits fully in place.
        assertEquals(0f, menu.getTranslationX(), 0f);
        List<WidgetType> types = shown();
        // The size check catches duplicates or extra cards, which containsAll alone would let
        // through.
        assertEquals(4, types.size());
        assertTrue(types.containsAll(List.of(WidgetType.ClockWorld42, WidgetType.Weather44, WidgetType.Battery22, WidgetType.Photo)));
    }

    @Test
    public void aWidgetPickedWhileTheMenuIsOpenJoinsTheColumnBelow() {
        // The row count is read before adding, so that the new card can be recognised as the one
        // placed at or below that row.
        int rows = ((CellContainerScroll) menu.binding.y).cellCountY;
        // The menu's own Edit button, then the edit bar's "+"
        ((View) menu.binding.D).performClick();
        PickWidgetActivity picker = openPicker(home);
        picker.findViewById(R.id.ivWeather).performClick();
        run(500);
        picker.binding.llAdd.performClick();
        waitFor(picker::isFinishing);

        assertEquals(5, shown().size());
        Item added = null;
        // The last item at y >= rows is kept; if there is none, added stays null and the test
        // fails on the next line.
        for (Item item : DatabaseManager.get().getSM()) {
            if (item.getY() >= rows) added = item;
        }
        assertEquals(ItemLocation.SM, added.getLocation());
        // Choosing the weather entry adds a Weather22 card to the menu.
        assertEquals(WidgetType.Weather22.ordinal(), added.getWidgetValue());
    }

    @Test
    public void aSwipeLeftPutsTheMenuAway() {
        touch(menu, MotionEvent.ACTION_DOWN, 700, 700);
        // This mirrors the opening drag: from x = 700 down to 100 in 50 px steps on the menu
        // itself.
        for (int x = 650; x >= 100; x -= 50) {
            touch(menu, MotionEvent.ACTION_MOVE, x, 700);
        }
        touch(menu, MotionEvent.ACTION_UP, 100, 700);
        waitFor(() -> menu.getVisibility() == View.GONE);
        assertEquals(View.GONE, menu.getVisibility());
        // The home content is back at full opacity once the menu is gone.
        assertEquals(1f, home.views.clContent.getAlpha(), 0f);
    }
}
