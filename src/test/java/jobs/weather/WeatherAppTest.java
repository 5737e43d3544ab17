package jobs.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.home.weather.CellView;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeather;
import com.future.ios.launcher.R;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import example.Servers;

import org.json.JSONArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Weather app locates the device and shows its city's conditions from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApp.class)
public class WeatherAppTest {
    @Rule
    public final Servers servers = new Servers();

    /** Grants the location permission, puts the device near Tokyo and opens the Weather app on its page. */
    static Activity openWeatherInTokyo() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(35.6);
        fix.setLongitude(139.8);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Activity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> "Tokyo".equals(text(activity, R.id.tvLocation)));
        return activity;
    }

    /** The temperature the server reports now for Tokyo, "Metric" or "Imperial". */
    int tokyoTemperature(String system) throws Exception {
        return (int) JsonParser.parseString(get("/currentconditions/v1/10002.json")).getAsJsonArray().get(0)
                .getAsJsonObject().getAsJsonObject("Temperature").getAsJsonObject(system).get("Value").getAsDouble();
    }

    @Test
    public void showsCurrentTemperatureOfTheDeviceCity() throws Exception {
        Activity activity = openWeatherInTokyo();
        assertEquals(tokyoTemperature("Metric") + "°", text(activity, R.id.current_tvTemp));
    }

    /** Fahrenheit chosen in the weather settings shows at once on the open weather page. */
    @Test
    public void fahrenheitChosenInSettingsShowsOnTheWeatherPage() throws Exception {
        Activity activity = openWeatherInTokyo();
        activity.findViewById(R.id.ivSettings).performClick();
        Activity settings = Robolectric.buildActivity(SettingsWeather.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.unit_tvF).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tokyoTemperature("Imperial") + "°", text(activity, R.id.current_tvTemp));
    }

    /** The home screen's 2x2 weather card shows the device city once its weather arrives. */
    @Test
    public void homeWeatherCardFollowsTheDeviceWeather() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.setContentView(CellView.create(home, Item.newWGCItem(WidgetType.Weather22)));
        assertEquals(home.getString(R.string.no_data), text(home, R.id.tvCenter));

        // What a location refresh stores for the device's city, then its weather fetch.
        DatabaseManager.get().weatherUpdateCurrent("10002");
        CacheManager.weatherLocation("10002", new JSONArray(get("/locations/v1/cities/search?q=tokyo")).getString(0));
        WeatherManager.requestData(-1, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tokyo", text(home, R.id.tvLocation));
        assertEquals(tokyoTemperature("Metric") + "°", text(home, R.id.tvTemp));
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Runs the main looper (and its frames) until the condition holds, for at most 10 s of background work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The weather server's own answer for a path. */
    static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("launcher.services") + path).openConnection();
        connection.setRequestProperty("X-Original-Host", "api.accuweather.com");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
