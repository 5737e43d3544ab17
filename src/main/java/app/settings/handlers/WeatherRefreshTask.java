/*
 * Runnable that asks WeatherManager for data on one location id, passing true as its flag.
 */
package app.settings.handlers;

import com.bo.ios.launcher.manager.WeatherManager;

public final class WeatherRefreshTask implements Runnable {
  public final long locationId;

  public WeatherRefreshTask(long locationId) {
    this.locationId = locationId;
  }

  @Override
  public final void run() {
    WeatherManager.requestData(locationId, true);
  }
}
