/*
 * Checks the items Item.newWGCItem builds for every WidgetType: kind WGC, the ordinal as widget
 * value, and the type's own columnSpan and rowSpan on the default screen. It also checks the label
 * and tap intent of a few cards, and the smaller spans given on a compact screen.
 */
package jobs.widgets;

import static org.junit.Assert.assertEquals;

import android.provider.AlarmClock;
import android.provider.Settings;

import app.launcher.model.ItemKind;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.future.ios.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the built-in cards are made by (Item.newWGCItem). */
@RunWith(RobolectricTestRunner.class)
@Config(application = WidgetsApp.class)
public class WidgetsRulesTest {
    @Test
    public void aCardTakesItsTypesSpanLabelAndTapTarget() {
        for (WidgetType type : WidgetType.values()) {
            Item item = Item.newWGCItem(type);
            assertEquals(ItemKind.WGC, item.getType());
            assertEquals(type.ordinal(), item.getWidgetValue());
            // The type name is the assertion message, so a failure names the card.
            assertEquals(type.name(), type.columnSpan, item.getSpanX());
            assertEquals(type.name(), type.rowSpan, item.getSpanY());
        }
        Item battery = Item.newWGCItem(WidgetType.Battery22);
        assertEquals(WidgetsHome.context().getString(R.string.wgc_battery_label), battery.getLabel());
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, battery.getIntent().getAction());
        // The world clock opens the system alarms screen, and Weather42 opens WeatherActivity by
        // explicit component.
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Item.newWGCItem(WidgetType.ClockWorld22).getIntent().getAction());
        assertEquals(WeatherActivity.class.getName(), Item.newWGCItem(WidgetType.Weather42).getIntent().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w300dp-h560dp")
    public void aCompactScreenHalvesTheSpans() {
        Item weather = Item.newWGCItem(WidgetType.Weather44);
        assertEquals(2, weather.getSpanX());
        assertEquals(2, weather.getSpanY());
        Item clock = Item.newWGCItem(WidgetType.ClockWorld42);
        assertEquals(2, clock.getSpanX());
        assertEquals(1, clock.getSpanY());
    }
}
