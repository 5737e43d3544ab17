/*
 * Tests the rules under the weather screens. One test checks how parsed forecasts convert
 * temperatures and pick unit pairs from global settings. Another checks that a failed refresh
 * keeps the cached weather and its update time. A third checks that the interval chosen on
 * SettingsWeather decides whether weatherCheckUpdate reports a location as due. The last follows
 * the location-permission request and the dialog shown after a denial. saveParisWithWeather sets
 * up the stored state the middle two tests need: it saves a location row, caches it under key
 * 10004 and requests its weather.
 */
package jobs.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeather;
import com.future.ios.launcher.R;
import com.google.gson.Gson;

import app.launcher.model.LauncherSettings;

import example.Servers;
import localservices.LocalServices;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The rules the weather jobs rest on: unit conversions, the refresh interval, failures and permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApp.class)
public class WeatherRulesTest {
    @Rule
    public final Servers servers = new Servers();

    /** Saves Paris as the city search would, fetches its weather and returns its row id. */
    private static long saveParisWithWeather() throws Exception {
        // WeatherAppTest.get returns the body of the search path, and the first array element is
        // the Paris location object.
        String json = new JSONArray(WeatherAppTest.get("/locations/v1/cities/search?q=paris")).getString(0);
        // The row id returned here is what requestData and the update-time lookups take.
        long id = DatabaseManager.get().weatherAddLocation(new Gson().fromJson(json, WeatherManager.WeatherLocation.class));
        // Cached under 10004, the same key the tests later use to read the current, hourly and
        // daily caches.
        CacheManager.weatherLocation("10004", json);
        WeatherManager.requestData(id, true);
        return id;
    }

    @Test
    public void forecastsConvertToFahrenheitAndDetailsFollowTheirUnits() {
        WeatherManager.WeatherDaily day = new Gson().fromJson(
                "{\"Temperature\":{\"Minimum\":{\"Value\":-1.5},\"Maximum\":{\"Value\":21.5}}}", WeatherManager.WeatherDaily.class);
        WeatherManager.WeatherCurrent now = new Gson().fromJson("{\"Visibility\":{\"Metric\":{\"Value\":16.1,\"Unit\":\"km\"},"
                + "\"Imperial\":{\"Value\":10.0,\"Unit\":\"mi\"}},\"PrecipitationSummary\":{\"Past24Hours\":"
                + "{\"Metric\":{\"Value\":3.0,\"Unit\":\"mm\"},\"Imperial\":{\"Value\":0.1,\"Unit\":\"in\"}}}}", WeatherManager.WeatherCurrent.class);
        // The expected values turn -1.5 into -1 and 21.5 into 21, so the Celsius getters drop the
        // fraction toward zero rather than rounding half up.
        assertEquals(-1, day.Temperature.getMinimum());
        assertEquals(21, day.Temperature.getMaximum());
        // A metric value is shown as the value, a space and the unit: 16.1 and km give "16.1 km".
        assertEquals("16.1 km", now.getVisibility());
        assertEquals("3.0 mm", now.PrecipitationSummary.getPast24Hours());

        // Setting these three preferences to false switches the getters of the objects already
        // parsed, so the settings are read on each call, not when the JSON is parsed.
        LauncherSettings.getInstance().put(R.string.pref_key__weather_unit_oC, false);
        LauncherSettings.getInstance().put(R.string.pref_key__weather_unit_distance, false);
        LauncherSettings.getInstance().put(R.string.pref_key__weather_unit_altitude, false);
        // The expected 30 and 70 match converting the whole values -1 and 21 (30.2 and 69.8, then
        // rounded); converting -1.5 and 21.5 directly would give 29.3 and 70.7.
        assertEquals(30, day.Temperature.getMinimum());
        assertEquals(70, day.Temperature.getMaximum());
        // The imperial pair is returned as the JSON gives it (10.0 mi), not converted from 16.1
        // km.
        assertEquals("10.0 mi", now.getVisibility());
        assertEquals("0.1 in", now.PrecipitationSummary.getPast24Hours());
    }

    @Test
    public void failedRefreshKeepsTheCachedWeather() throws Exception {
        long id = saveParisWithWeather();
        long fetched = DatabaseManager.get().weatherLocationDB(id).getTimeUpdate();
        long epoch = CacheManager.weatherCurrent("10004").EpochTime;
        // A successful fetch stamps a nonzero update time, which the failure case must leave
        // alone.
        assertTrue(fetched > 0);

        // Stopping the local services makes the next request fail.
        LocalServices.stop();
        WeatherManager.requestData(id, true);
        // After the failed request, the current weather, the 24 hourly entries, the 10 daily
        // entries and the update time are all unchanged, so a failure is not recorded as a fresh
        // fetch.
        assertEquals(epoch, CacheManager.weatherCurrent("10004").EpochTime);
        assertEquals(24, CacheManager.weatherHourly("10004").size());
        assertEquals(10, CacheManager.weatherDaily("10004").size());
        assertEquals(fetched, DatabaseManager.get().weatherLocationDB(id).getTimeUpdate());
    }

    @Test
    public void chosenRefreshIntervalDecidesWhenWeatherIsDue() throws Exception {
        long id = saveParisWithWeather();
        // Just fetched, so the default interval does not report it as due.
        assertFalse(DatabaseManager.get().weatherCheckUpdate(id));
        // Fetched 90 minutes ago.
        DatabaseManager.get().weatherTimeUpdate(id, System.currentTimeMillis() - 90 * 60 * 1000L);
        // The settings screen is built after the timestamp is moved back, so only the interval
        // taps change the answer below.
        SettingsWeather settings = Robolectric.buildActivity(SettingsWeather.class).setup().get();
        // With a fetch 90 minutes old, the interval behind updateRl2 makes it due and the one
        // behind updateRl3 does not, so the first is at most 90 minutes and the second is longer.
        settings.findViewById(R.id.updateRl2).performClick();
        assertTrue(DatabaseManager.get().weatherCheckUpdate(id));
        settings.findViewById(R.id.updateRl3).performClick();
        assertFalse(DatabaseManager.get().weatherCheckUpdate(id));
        // Only the chosen row shows its check; the previous choice turns INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.updateIvCheck3).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.updateIvCheck2).getVisibility());
    }

    @Test
    public void withoutLocationPermissionTheWeatherScreenAsksAndThenExplains() {
        Activity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // With no permission granted, creating the screen asks for coarse location.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The splash stays hidden while the request is pending.
        assertEquals(View.GONE, activity.findViewById(R.id.flSplash).getVisibility());

        // The denial is delivered to the activity directly, as if the system had answered.
        activity.onRequestPermissionsResult(12350, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's settings button is expected to open the app's details page in system
        // settings.
        dialog.findViewById(R.id.tvSettings).performClick();
        // Idles so any start the tap posted runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
