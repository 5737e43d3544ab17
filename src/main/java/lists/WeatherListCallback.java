package lists;

/**
 * What the location search list reports a tap to. ClickActionListener mode 14 reads the screen
 * from the one implementation, app.settings.handlers.WeatherLocationCallback.
 */
public interface WeatherListCallback {
}
