package app.settings.handlers;

import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;

import lists.WeatherListCallback;

/**
 * Ties the location search results to their screen, so a tapped result is added to that
 * screen's saved locations.
 */
public final class WeatherLocationCallback implements WeatherListCallback {

    public final SettingsWeatherList activity;

    public WeatherLocationCallback(SettingsWeatherList activity) {
        this.activity = activity;
    }
}
