/*
 * Click handler for the weather settings unit and refresh options. Kinds 0 to 5 come in pairs that
 * set one boolean unit preference to false or true, call one of the activity's background update
 * methods and post a PrefsChangedEvent on the default EventBus. Kinds 6 to 8 and any other kind
 * set the update interval to 1, 2, 4 or 12 and refresh the check icons. Each case writes only when
 * the stored value differs.
 */
package app.settings.handlers;

import android.view.View;

import events.PrefsChangedEvent;
import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeather;
import com.future.ios.launcher.R;
import org.greenrobot.eventbus.EventBus;

public final class WeatherUnitClickListener
    implements View.OnClickListener {
  public final int kind;
  public final SettingsWeather weather;

  public WeatherUnitClickListener(SettingsWeather weather,
                                  int kind) {
    this.kind = kind;
    this.weather = weather;
  }

  @Override
  public final void onClick(View view) {
    SettingsWeather instance;
    switch (this.kind) {
      case 0:
        instance  = weather;
        // Guarding on the current value means tapping the option already selected writes nothing
        // and posts no event, so subscribers hear only of real changes.
        if (LauncherSettings.getInstance().isWeatherCelsius()) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_unit_oC, false);
          // The event is posted after the value is stored and the screen redrawn, so subscribers
          // read the new value.
          instance.updateSpeedUnitBackground();
          EventBus.getDefault().post(new PrefsChangedEvent());
        }
        break;
      case 1:
        instance  = weather;
        // Kind 1 mirrors kind 0: it stores true only when the flag is currently false.
        if (!LauncherSettings.getInstance().isWeatherCelsius()) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_unit_oC, true);
          instance.updateSpeedUnitBackground();
          EventBus.getDefault().post(new PrefsChangedEvent());
        }
        break;
      case 2:
        // Kinds 2 and 3 follow the same pattern for the distance unit flag, with 2 storing false
        // and 3 storing true.
        instance  = weather;
        if (LauncherSettings.getInstance().isWeatherDistanceUnit()) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_unit_distance, false);
          instance.updateTemperatureUnitBackground();
          EventBus.getDefault().post(new PrefsChangedEvent());
        }
        break;
      case 3:
        instance  = weather;
        if (!LauncherSettings.getInstance().isWeatherDistanceUnit()) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_unit_distance, true);
          instance.updateTemperatureUnitBackground();
          EventBus.getDefault().post(new PrefsChangedEvent());
        }
        break;
      case 4:
        // Kinds 4 and 5 do the same for the altitude unit flag.
        instance  = weather;
        if (LauncherSettings.getInstance().isWeatherAltitudeUnit()) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_unit_altitude, false);
          instance.updateDistanceUnitBackground();
          EventBus.getDefault().post(new PrefsChangedEvent());
        }
        break;
      case 5:
        instance  = weather;
        if (!LauncherSettings.getInstance().isWeatherAltitudeUnit()) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_unit_altitude, true);
          instance.updateDistanceUnitBackground();
          EventBus.getDefault().post(new PrefsChangedEvent());
        }
        break;
      case 6:
        instance  = weather;
        // Interval choices post no event; only the check icons on this screen are refreshed.
        if (LauncherSettings.getInstance().getWeatherUpdateTime() != 1) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_update_time, 1);
          instance.updateCheckIcons();
        }
        break;
      case 7:
        instance  = weather;
        if (LauncherSettings.getInstance().getWeatherUpdateTime() != 2) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_update_time, 2);
          instance.updateCheckIcons();
        }
        break;
      case 8:
        instance  = weather;
        if (LauncherSettings.getInstance().getWeatherUpdateTime() != 4) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_update_time, 4);
          instance.updateCheckIcons();
        }
        break;
      // Any kind above 8 or below 0 lands here; for example, kind 9 stores 12.
      default:
        instance  = weather;
        if (LauncherSettings.getInstance().getWeatherUpdateTime() != 12) {
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__weather_update_time, 12);
          instance.updateCheckIcons();
        }
        break;
    }
  }
}
