/*
 * Tests that a clock card's editor picks cities from a searchable list and that the choice reaches
 * the card. Each step runs the next activity from the intent its caller started for a result, and
 * results are passed back by hand: picker to editor, then editor to Home. The choice is checked in
 * LauncherSettings, stored as a string joined by "__", and on the card Home redraws. A world clock
 * has numbered slots, read through getClockCityAt, while a city clock has one city of its own,
 * read through getClockCity.
 */
package jobs.widgets;

import static jobs.widgets.WidgetsHome.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.view.ResizableItemView;
import app.home.weather.TimeDialogC;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PopupAction;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockActivity;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockPickCityActivity;
import com.bo.ios.launcher.ui.view.Desktop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The "Edit widget" card of a clock picks its cities from a searchable list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = WidgetsApp.class)
public class WidgetsClockCitiesTest {
    private Home home;

    @Before
    public void start() {
        // A fresh Home for each test.
        home = startHome();
    }

    /** Opens the clock's editor from its menu, as the system would start it for Home. */
    private EditWgcClockActivity edit(ResizableItemView clock, IntentForResult[] started) {
        // The long press opens the item menu, and choose taps its edit entry.
        longPress(clock);
        choose(PopupAction.EditWgc);
        // The started request is stored in the caller's array so the test can later return the
        // editor's result to Home on that same request.
        started[0] = shadowOf(home).getNextStartedActivityForResult();
        return Robolectric.buildActivity(EditWgcClockActivity.class, started[0].intent).setup().get();
    }

    /** In the city list the editor opened, searches for the name and taps the one result. */
    private EditWgcClockPickCityActivity pick(Activity editor, String name) {
        // The picker is whatever the editor last started for a result.
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        EditWgcClockPickCityActivity picker = Robolectric.buildActivity(EditWgcClockPickCityActivity.class, started.intent).setup().get();
        // Waits for the full city list (more than 100 entries) to load before typing, so the
        // search filters a complete list.
        waitFor(() -> picker.adapter.cities.size() > 100);
        ((TextView) picker.binding.etSearch).setText(name);
        // The name must narrow the list to exactly one city.
        waitFor(() -> picker.adapter.cities.size() == 1);
        // Lets the list lay out and bind the single filtered row before it is tapped.
        run(100);
        ((RecyclerView) picker.binding.rcView).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a city closes the picker.
        assertTrue(picker.isFinishing());
        // Only the result code is passed back; the chosen city is read from LauncherSettings,
        // where the next assertions find it before Home gets any result.
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), null);
        return picker;
    }

    @Test
    public void cityChosenForASlotShowsOnTheWorldClock() {
        ResizableItemView clock = placeCard(home, WidgetType.ClockWorld42);
        int id = clock.item.getId();
        IntentForResult[] started = new IntentForResult[1];
        EditWgcClockActivity editor = edit(clock, started);
        // Slot 1 (Tokyo by default)
        ((RecyclerView) editor.binding.rcView).findViewHolderForAdapterPosition(1).itemView.performClick();
        pick(editor, "Kolkata");

        // The slot holds the city name, country code, time zone id and a lowercase key, joined by
        // "__".
        assertEquals("Kolkata__IN__Asia/Kolkata__kolkata", LauncherSettings.getInstance().getClockCityAt(id, 1));
        // Home receives the editor's result on its original request, which makes it redraw the
        // card.
        shadowOf(home).receiveResult(started[0].intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        run(100);
        // The frame is found again by item id because the card may have been rebuilt.
        ResizableItemView redrawn = (ResizableItemView) viewOf(((Desktop) home.views.desktop).getCurrentPage(), id);
        assertEquals("Kolkata", ((TimeDialogC) redrawn.contentView).clocks.get(1).text);
        // Slot 0 keeps its default, so only the slot that was chosen changes.
        assertEquals("Cupertino", ((TimeDialogC) redrawn.contentView).clocks.get(0).text);
    }

    @Test
    public void aCityClockHasOneCityOfItsOwn() {
        ResizableItemView clock = placeCard(home, WidgetType.ClockCity22);
        int id = clock.item.getId();
        EditWgcClockActivity editor = edit(clock, new IntentForResult[1]);
        ((TextView) editor.binding.tvFullName).performClick();
        pick(editor, "Nairobi");

        // The single city is stored apart from the slots.
        assertEquals("Nairobi__KE__Africa/Nairobi__nairobi", LauncherSettings.getInstance().getClockCity(id));
        // The editor shows the choice as the name, a dash and the country code.
        assertEquals("Nairobi - KE", ((TextView) editor.binding.tvFullName).getText().toString());
        // The four slots of a world clock are not touched
        assertEquals("Tokyo__JP__Asia/Tokyo__tokyo", LauncherSettings.getInstance().getClockCityAt(id, 1));
    }
}
