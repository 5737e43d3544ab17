package jobs.widgets;

import static jobs.widgets.WidgetsHome.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.provider.AlarmClock;
import android.provider.Settings;

import app.home.weather.TimeDialogA;
import app.launcher.model.WidgetType;

import battery.BatteryState;

import com.bo.ios.launcher.ui.activity.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 24: the built-in cards on the desktop show live data and open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = WidgetsApp.class)
public class WidgetsCardsTest {
    private Home home;

    @Before
    public void start() {
        home = startHome();
    }

    private static Intent battery(int level, int scale, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void batteryBroadcastUpdatesTheBatteryCard() {
        TimeDialogA card = (TimeDialogA) placeCard(home, WidgetType.Battery22).contentView;
        context().sendStickyBroadcast(battery(45, 50, BatteryManager.BATTERY_STATUS_CHARGING));
        run(100);
        assertEquals("90%", card.tvLevel.getText().toString());
        assertTrue(BatteryState.charging);

        card.performClick();
        run(500);
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aBroadcastWithoutLevelKeepsTheLastLevel() {
        context().sendStickyBroadcast(battery(30, 100, BatteryManager.BATTERY_STATUS_DISCHARGING));
        TimeDialogA card = (TimeDialogA) placeCard(home, WidgetType.Battery22).contentView;
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        run(100);
        assertEquals("30%", card.tvLevel.getText().toString());
    }

    @Test
    public void clockCardOpensTheAlarmsWithoutAClockApp() {
        placeCard(home, WidgetType.ClockCurrent).contentView.performClick();
        run(500);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void cardTapsAreIgnoredWhileAPanelIsBusy() {
        TimeDialogA card = (TimeDialogA) placeCard(home, WidgetType.Battery22).contentView;
        home.ready = true;
        card.performClick();
        run(500);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
