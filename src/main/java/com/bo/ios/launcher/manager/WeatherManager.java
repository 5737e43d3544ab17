/*
 * Fetches weather for stored locations from a remote weather service and maps condition codes to
 * drawables, with nested classes shaped like the service's JSON. requestNewCurrent gets a device
 * position and hands it to requestCurrentLocation, which turns it into a location key on a
 * background task. requestData then downloads current, 24-hour and 10-day data for that key into
 * CacheManager and posts a PrefsChangedEvent. The getters in the nested classes read
 * LauncherSettings on every call, so a unit change shows without refetching. The static
 * cancellationTokenSource is shared across calls to requestNewCurrent.
 */
package com.bo.ios.launcher.manager;

import app.compat.ErrorLogger;
import app.launcher.model.LauncherSettings;
import logging.Logger2;
import tasks.TaskRunner;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import events.PrefsChangedEvent;
import core.AppContext;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.future.ios.launcher.R;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class WeatherManager {

	/**
	 * Put into each URL in place of the key token, and masked back to asterisks in every debug log
	 * of a built URL.
	 */
	private static final String API_KEY = "YOUR_ACCUWEATHER_API_KEY";
	/**
	 * The getUrl methods replace the literal tokens in these strings: one for the key and one for
	 * the language, plus one for the location key in the current, hourly and daily forms; the two
	 * location forms end in q= so the query is appended instead.
	 */
	private static final String URL_CURRENT = "https://api.accuweather.com/currentconditions/v1/llllll.json?apikey=xxxxxx&language=yyyyyy&details=true";
	private static final String URL_HOURLY_24 = "https://api.accuweather.com/forecasts/v1/hourly/24hour/llllll.json?apikey=xxxxxx&language=yyyyyy&details=true&metric=true";
	private static final String URL_DAILY_10 = "https://api.accuweather.com/forecasts/v1/daily/10day/llllll.json?apikey=xxxxxx&language=yyyyyy&details=true&metric=true";
	private static final String URL_LOCATION = "https://api.accuweather.com/locations/v1/cities/geoposition/search?apikey=xxxxxx&language=yyyyyy&details=false&q=";
	private static final String URL_SEARCH_LOCATION = "https://api.accuweather.com/locations/v1/cities/search?apikey=xxxxxx&language=yyyyyy&details=false&offset=25&q=";

	/**
	 * Codes 9 to 11 share one image and 27 to 29 share another, and only some codes have a night
	 * image chosen when day is false. Any unlisted code, including 1, 0 and negatives, falls to
	 * the default, so an unknown code still yields a drawable. Example: code 10 with day false
	 * returns accu_bg_11_n, while code 13 ignores day.
	 */
	public static int getBackground(int code, boolean day) {
        return switch (code) {
            case 2 -> R.drawable.accu_bg_2;
            case 3 -> R.drawable.accu_bg_3;
            case 4 -> R.drawable.accu_bg_4;
            case 5 -> R.drawable.accu_bg_5;
            case 6 -> R.drawable.accu_bg_6;
            case 7 -> day ? R.drawable.accu_bg_7 : R.drawable.accu_bg_7_n;
            case 8 -> day ? R.drawable.accu_bg_8 : R.drawable.accu_bg_8_n;
            case 9, 10, 11 -> day ? R.drawable.accu_bg_11 : R.drawable.accu_bg_11_n;
            case 12 -> day ? R.drawable.accu_bg_12 : R.drawable.accu_bg_12_n;
            case 13 -> R.drawable.accu_bg_13;
            case 14 -> R.drawable.accu_bg_14;
            case 15 -> day ? R.drawable.accu_bg_15 : R.drawable.accu_bg_15_n;
            case 16 -> R.drawable.accu_bg_16;
            case 17 -> R.drawable.accu_bg_17;
            case 18 -> day ? R.drawable.accu_bg_18 : R.drawable.accu_bg_18_n;
            case 19 -> day ? R.drawable.accu_bg_19 : R.drawable.accu_bg_19_n;
            case 20 -> R.drawable.accu_bg_20;
            case 21 -> R.drawable.accu_bg_21;
            case 22 -> day ? R.drawable.accu_bg_22 : R.drawable.accu_bg_22_n;
            case 23 -> R.drawable.accu_bg_23;
            case 24 -> day ? R.drawable.accu_bg_24 : R.drawable.accu_bg_24_n;
            case 25 -> day ? R.drawable.accu_bg_25 : R.drawable.accu_bg_25_n;
            case 26 -> day ? R.drawable.accu_bg_26 : R.drawable.accu_bg_26_n;
            case 27, 28, 29 -> day ? R.drawable.accu_bg_29 : R.drawable.accu_bg_29_n;
            case 30 -> day ? R.drawable.accu_bg_30 : R.drawable.accu_bg_30_n;
            case 31 -> day ? R.drawable.accu_bg_31 : R.drawable.accu_bg_31_n;
            case 32 -> day ? R.drawable.accu_bg_32 : R.drawable.accu_bg_32_n;
            case 33 -> R.drawable.accu_bg_33;
            case 34 -> R.drawable.accu_bg_34;
            case 35 -> R.drawable.accu_bg_35;
            case 36 -> R.drawable.accu_bg_36;
            case 37 -> R.drawable.accu_bg_37;
            case 38 -> R.drawable.accu_bg_38;
            case 39 -> R.drawable.accu_bg_39;
            case 40 -> R.drawable.accu_bg_40;
            case 41 -> R.drawable.accu_bg_41;
            case 42 -> R.drawable.accu_bg_42;
            case 43 -> R.drawable.accu_bg_43;
            case 44 -> R.drawable.accu_bg_44;
            default -> R.drawable.accu_bg_1;
        };
	}

	/**
	 * Uses the same code grouping as getBackground but has no day or night split; unknown codes
	 * also land on the default, so getIcon(45) and getIcon(1) return the same drawable.
	 */
	public static int getIcon(int code) {
        return switch (code) {
            case 2 -> R.drawable.accu_vector_weather_icon_2;
            case 3 -> R.drawable.accu_vector_weather_icon_3;
            case 4 -> R.drawable.accu_vector_weather_icon_4;
            case 5 -> R.drawable.accu_vector_weather_icon_5;
            case 6 -> R.drawable.accu_vector_weather_icon_6;
            case 7 -> R.drawable.accu_vector_weather_icon_7;
            case 8 -> R.drawable.accu_vector_weather_icon_8;
            case 9, 10, 11 -> R.drawable.accu_vector_weather_icon_11;
            case 12 -> R.drawable.accu_vector_weather_icon_12;
            case 13 -> R.drawable.accu_vector_weather_icon_13;
            case 14 -> R.drawable.accu_vector_weather_icon_14;
            case 15 -> R.drawable.accu_vector_weather_icon_15;
            case 16 -> R.drawable.accu_vector_weather_icon_16;
            case 17 -> R.drawable.accu_vector_weather_icon_17;
            case 18 -> R.drawable.accu_vector_weather_icon_18;
            case 19 -> R.drawable.accu_vector_weather_icon_19;
            case 20 -> R.drawable.accu_vector_weather_icon_20;
            case 21 -> R.drawable.accu_vector_weather_icon_21;
            case 22 -> R.drawable.accu_vector_weather_icon_22;
            case 23 -> R.drawable.accu_vector_weather_icon_23;
            case 24 -> R.drawable.accu_vector_weather_icon_24;
            case 25 -> R.drawable.accu_vector_weather_icon_25;
            case 26 -> R.drawable.accu_vector_weather_icon_26;
            case 27, 28, 29 -> R.drawable.accu_vector_weather_icon_29;
            case 30 -> R.drawable.accu_vector_weather_icon_30;
            case 31 -> R.drawable.accu_vector_weather_icon_31;
            case 32 -> R.drawable.accu_vector_weather_icon_32;
            case 33 -> R.drawable.accu_vector_weather_icon_33;
            case 34 -> R.drawable.accu_vector_weather_icon_34;
            case 35 -> R.drawable.accu_vector_weather_icon_35;
            case 36 -> R.drawable.accu_vector_weather_icon_36;
            case 37 -> R.drawable.accu_vector_weather_icon_37;
            case 38 -> R.drawable.accu_vector_weather_icon_38;
            case 39 -> R.drawable.accu_vector_weather_icon_39;
            case 40 -> R.drawable.accu_vector_weather_icon_40;
            case 41 -> R.drawable.accu_vector_weather_icon_41;
            case 42 -> R.drawable.accu_vector_weather_icon_42;
            case 43 -> R.drawable.accu_vector_weather_icon_43;
            case 44 -> R.drawable.accu_vector_weather_icon_44;
            default -> R.drawable.accu_vector_weather_icon_1;
        };
	}

	/**
	 * The key and the language are put in without URL encoding, and the language is read from
	 * LauncherSettings on every call.
	 */
	private static String getUrlCurrent(String key) {
		final String url = URL_CURRENT
				.replace("xxxxxx", API_KEY)
				.replace("yyyyyy", LauncherSettings.getInstance().language())
                .replace("llllll", key);
		Logger2.debug("url current " + url.replace(API_KEY, "***"));
		return url;
	}

	/**
	 * This request asks for metric=true, which is why the WeatherDaily getters compute Fahrenheit
	 * themselves instead of reading an imperial value.
	 */
	private static String getUrlDaily10(String key) {
		final String url = URL_DAILY_10
				.replace("xxxxxx", API_KEY)
				.replace("yyyyyy", LauncherSettings.getInstance().language())
				.replace("llllll", key);
		Logger2.debug("url daily10 " + url.replace(API_KEY, "***"));
		return url;
	}

	/**
	 * This request also asks for metric=true, so WeatherHourly converts to Fahrenheit itself.
	 */
	private static String getUrlHourly24(String key) {
		final String url = URL_HOURLY_24
				.replace("xxxxxx", API_KEY)
				.replace("yyyyyy", LauncherSettings.getInstance().language())
				.replace("llllll", key);
		Logger2.debug("url hourly24 " + url.replace(API_KEY, "***"));
		return url;
	}

	/**
	 * Appends LauncherSettings.getLocation() verbatim after q=, so the stored string is the whole
	 * geoposition query; requestNewCurrent fills it with setLocation before requestCurrentLocation
	 * calls this.
	 */
	private static String getUrlLocationLatLon() {
		final String url = ((URL_LOCATION
				.replace("xxxxxx", API_KEY)
				.replace("yyyyyy", LauncherSettings.getInstance().language())))
                + LauncherSettings.getInstance().getLocation();
		Logger2.debug("url location " + url.replace(API_KEY, "***"));
		return url;
	}

	/**
	 * Unlike the other builders, the language is fixed to en and only spaces are escaped: "New
	 * York" becomes "New%20York", while characters such as & pass through unchanged. A null query
	 * throws from replaceAll.
	 */
	public static String getUrlSearchLocation(String query) {
		final String url = ((URL_SEARCH_LOCATION
				.replace("xxxxxx", API_KEY)
				.replace("yyyyyy", "en")))
				+ query.replaceAll(" ", "%20");
		Logger2.debug("url search location " + url.replace(API_KEY, "***"));
		return url;
	}

	/**
	 * Runs on TaskRunner because the OkHttp call blocks. The response is one JSON object; its Key
	 * is cached with the raw body and recorded as the current location's key. requestData(-1, …)
	 * runs whether or not this lookup succeeded, so it then uses whatever key is already stored
	 * for -1.
	 */
	private static void requestCurrentLocation(boolean onlyCheck) {
		TaskRunner.execute(() -> {
            try {
                final Request.Builder request = new Request.Builder();
                request.url(getUrlLocationLatLon());
                final Request call = request.build();
                // Each request builds a new OkHttpClient and executes synchronously, wrapped by
                // FirebasePerfOkHttpClient for performance monitoring.
                final Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(call));
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    JSONObject json = new JSONObject(data);
                    // A body without Key leaves the cache and the database untouched instead of
                    // throwing.
                    if (json.has("Key")) {
                        String key = json.getString("Key");
                        CacheManager.weatherLocation(key, data);

                        DatabaseManager.get().weatherUpdateCurrent(key);
                    }
                }
                response.close();
            } catch (Exception e) {
                ErrorLogger.log(e, new StringBuilder("current location "));
            }

            requestData(-1, onlyCheck);
        });
	}

	/**
	 * Removes leading entries whose date, in the device calendar, is today or earlier, and stops
	 * at the first later day; it relies on oldest-first order, since entries after a kept one are
	 * never checked. EpochDate is in seconds, hence the 1000, multiplied as a long. Example: on
	 * day 100, entries for days 99, 100 and 101 leave only 101.
	 */
	public static void processDaily(ArrayList<WeatherDaily> daily) {
		if (daily == null) return;
		int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		while (daily.size() != 0) {
			WeatherDaily item = daily.get(0);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(1000 * item.EpochDate);
			int itemYear = calendar.get(Calendar.YEAR);
			// The year is compared first so that a late day of last year is still removed: day 365
			// of last year against day 3 of this year gives add true.
			boolean add = itemYear < year || (itemYear == year && calendar.get(Calendar.DAY_OF_YEAR) <= day);
			if (add) {
				daily.remove(0);
			} else {
				break;
			}
		}
	}

	/**
	 * Does the same leading trim for hourly entries, but against the current instant in seconds:
	 * an entry equal to now is removed and one a second later is kept. A null list is ignored.
	 */
	public static void processHourly(ArrayList<WeatherHourly> hourly) {
		if (hourly == null) return;
		while (hourly.size() != 0) {
			if (hourly.get(0).EpochDateTime <= (System.currentTimeMillis() / 1000)) hourly.remove(0);
			else break;
		}
	}

	/**
	 * Blocks, so it has to run off the main thread, as it does from requestCurrentLocation. id
	 * selects a stored location, and -1 is the device's current one. A true onlyCheck bypasses the
	 * weatherCheckUpdate gate; requestNewCurrent's force flag reaches here that way.
	 */
	public static void requestData(long id, boolean onlyCheck) {
		Logger2.info("requestData weather " + id + "  " + onlyCheck);

		String key = null;
		try {
			// Any failure here, including a null result from weatherLocationDB, leaves key null,
			// so the next check returns without posting an event.
			key = DatabaseManager.get().weatherLocationDB(id).getKey();
		} catch (Exception e) {
			Logger2.error(e);
		}

		if (TextUtils.isEmpty(key)) {
			Logger2.warn("không get được weatherLocation");
			return;
		}

		if (!DatabaseManager.get().weatherCheckUpdate(id) && !onlyCheck) {
			Logger2.info("không update weather " + id);
			return;
		}

		// current
		boolean update = true;
		try {
			final Request.Builder request = new Request.Builder();
			request.url(getUrlCurrent(key));
			final Request call = request.build();
			final Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(call));
			if (response.isSuccessful()) {
				String data = response.body().string();

				JSONArray json = new JSONArray(data);
		        if (json.length() <= 0) update = false;
		        else CacheManager.weatherCurrent(key, json.getString(0));
			}
			response.close();
		} catch (Exception e) {
			update = false;
			ErrorLogger.log(e, new StringBuilder("weather current "));
		}
		//hour
		try {
			final Request.Builder request = new Request.Builder();
			request.url(getUrlHourly24(key));
			final Request call = request.build();
			final Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(call));
			// Hourly and daily bodies are cached unparsed. A non-success status clears the flag,
			// but each block is independent, so a failed hourly request does not stop the daily
			// one.
			if (response.isSuccessful()) {
				CacheManager.weatherHourly(key, response.body().string());
			} else update = false;
			response.close();

		} catch (Exception e) {
			update = false;
			ErrorLogger.log(e, new StringBuilder("weather hourly "));
		}
		//Daily
		try {
			final Request.Builder request = new Request.Builder();
			request.url(getUrlDaily10(key));
			final Request call = request.build();
			final Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(call));
			if (response.isSuccessful()) {
				CacheManager.weatherDaily(key, response.body().string());
			} else {
				update = false;
			}
			response.close();

		} catch (Exception e) {
			update = false;
			ErrorLogger.log(e, new StringBuilder("weather daily "));
		}

		// update
		if (update) {
			// The time is stored only after a full success, so a partial failure leaves the
			// previous update time. The event below is posted either way; only the early returns
			// above skip it.
			DatabaseManager.get().weatherTimeUpdate(id, System.currentTimeMillis());
		}

		// fire event
		EventBus.getDefault().post(new PrefsChangedEvent("action_update_weather", id));
	}

	/**
	 * Holds the token of the newest getCurrentLocation request so the next call can cancel it if
	 * still pending; being static, it is shared by every activity that calls here.
	 */
	private static CancellationTokenSource cancellationTokenSource; // token mới

	/**
	 * Unless force is set, returns when weatherCheckUpdate(-1) reports nothing due. Otherwise it
	 * posts a loading event and starts two lookups, the cached last location and a fresh fix. Each
	 * can reach requestCurrentLocation, so one call may start two network rounds.
	 */
	public static void requestNewCurrent(Activity act, boolean force) {
		Logger2.verbose("update weather force = " + force + "   " + LauncherSettings.getInstance().getWeatherUpdateTime());

		if (!DatabaseManager.get().weatherCheckUpdate(-1) && !force) {
			Logger2.info("không update weather current");
			return;
		}
		Logger2.info("requestNewCurrent ---");
		EventBus.getDefault().post(new PrefsChangedEvent("action_loading_weather", -1L));

		FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(act);
		Task locationTask = client.getLastLocation();

		OnSuccessListener lastLocationListener = new OnSuccessListener() {
			public void onSuccess(Location location) {
				Logger2.verbose("last location " + location);
				if (location != null) {
					LauncherSettings.getInstance().setLocation(location.getLatitude(), location.getLongitude());
				}

				// A null last location still goes ahead when a location was saved before, because
				// this check reads the stored setting, not the result; only an empty stored
				// location ends the chain.
				if (TextUtils.isEmpty(LauncherSettings.getInstance().getLocation())) {
					Logger2.info("không lấy được vị trí ------- ");
				} else {
					WeatherManager.requestCurrentLocation(force);
				}
			}

			// The listener is a raw OnSuccessListener, so the library calls this Object overload,
			// which casts and forwards to the typed method.
			@Override
			public void onSuccess(Object o) {
				onSuccess((Location) o);
			}
		};
		// run the listener on the main thread and drop it when the activity stops
		locationTask.addOnSuccessListener(act, lastLocationListener);
		locationTask.addOnFailureListener(act, new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				ErrorLogger.log(e, new StringBuilder("onFailure last location "));
			}
		});

		// Cancelling the previous source drops its pending fix, so only the latest request can
		// reach requestCurrentLocation.
		if (cancellationTokenSource != null) {
			cancellationTokenSource.cancel();
			cancellationTokenSource = null;
		}
		cancellationTokenSource = new CancellationTokenSource();
		{
			// 102 is the balanced-power priority; a fix up to a minute old is accepted.
			int requestCode = 102;
			locationTask = client.getCurrentLocation(requestCode, cancellationTokenSource.getToken());
		}
		locationTask.addOnSuccessListener(act, new OnSuccessListener() {
			public void onSuccess(Location location) {
				Logger2.verbose("current location " + location);
				// Unlike the last-location path, a null fix here does nothing and the stored
				// location is not reused.
				if (location != null) {
					LauncherSettings.getInstance().setLocation(location.getLatitude(), location.getLongitude());
					WeatherManager.requestCurrentLocation(force);
				}
			}

			@Override
			public void onSuccess(Object o) {
				onSuccess((Location) o);
			}
		});
		locationTask.addOnFailureListener(act, new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				ErrorLogger.log(e, new StringBuilder("onFailure getCurrentLocation "));
			}
		});
	}

	// daily
	public class WeatherDaily {
		public long EpochDate;
		public Temperature Temperature;
		public DN Day;
		public DN Night;

		public class Temperature {
			private Unit Minimum;
			private Unit Maximum;

			public int getMinimum() {
				// Daily temperatures hold one metric Unit, so Fahrenheit is computed here and
				// truncated toward zero: 20.0 gives 36 + 32 = 68, and -5.5 gives (int) -9.9 = -9,
				// then 23.
				return LauncherSettings.getInstance().isWeatherCelsius() ? Minimum.getValueInt() : (int) (Minimum.Value * 1.8f) + 32;
			}
			public int getMaximum() {
				return LauncherSettings.getInstance().isWeatherCelsius() ? Maximum.getValueInt() : (int) (Maximum.Value * 1.8f) + 32;
			}
		}

		public class DN {
			public String IconPhrase;
			public int Icon;
		}
	}

	// hour
	public class WeatherHourly {
		public String IconPhrase;
		public boolean IsDaylight;
		public int WeatherIcon;
		private Unit Temperature;
		public long EpochDateTime;

		/**
		 * Same conversion as the daily getters: 12.5 gives (int) 22.5 = 22, then 54.
		 */
		public int getTemperature() {
			return LauncherSettings.getInstance().isWeatherCelsius() ? Temperature.getValueInt() : (int) (Temperature.Value * 1.8f) + 32;
		}
	}

	// current
	public class WeatherCurrent {
		public long EpochTime;
		public String WeatherText;
		/**
		 * These initial values stay until assigned; icon 1 is also what getIcon and getBackground
		 * return for unknown codes.
		 */
		public int WeatherIcon = 1;
		public boolean IsDayTime = true;
		private Value Temperature;
		private Value RealFeelTemperature;
		private Value DewPoint;
		public Wind Wind;

		private Value Visibility;
		public int UVIndex;
		public String UVIndexText;
		public int CloudCover;
		public Value Pressure;
		public PressureTendency PressureTendency;
		public TemperatureSummary TemperatureSummary;
		public PrecipitationSummary PrecipitationSummary;
		public int IndoorRelativeHumidity;

		/**
		 * Current conditions carry both unit systems, so nothing is converted; getValueInt
		 * truncates, so 21.7 shows as 21.
		 */
		public int getTemperature() {
			return LauncherSettings.getInstance().isWeatherCelsius() 
					? Temperature.Metric.getValueInt() 
					: Temperature.Imperial.getValueInt();
		}
		public int getDewPoint() {
			if (LauncherSettings.getInstance().isWeatherCelsius()) {
				return DewPoint.Metric.getValueInt();
			}
			else {
				return DewPoint.Imperial.getValueInt();
			}
		}
		/**
		 * Returns text: the truncated value followed by the degree-symbol string for the chosen
		 * scale, read through the global AppContext.
		 */
		public String getRealFeelTemperature() {
			if (LauncherSettings.getInstance().isWeatherCelsius()) {
				return RealFeelTemperature.Metric.getValueInt() + AppContext.context.getString(R.string.wgc_weather_oc_symbol);
			}
			else {
				return RealFeelTemperature.Imperial.getValueInt() + AppContext.context.getString(R.string.wgc_weather_of_symbol);
			}
		}
		public String getRealFeelTemperaturePhrase() {
			if (LauncherSettings.getInstance().isWeatherCelsius()) {
				return RealFeelTemperature.Metric.Phrase;
			}
			else {
				return RealFeelTemperature.Imperial.Phrase;
			}
		}
		/**
		 * Visibility and wind speed follow the distance setting, precipitation follows the
		 * altitude setting, and pressure uses metric only.
		 */
		public String getVisibility() {
			return LauncherSettings.getInstance().isWeatherDistanceUnit()
					? Visibility.Metric.Value + " " + Visibility.Metric.Unit
					: Visibility.Imperial.Value + " " + Visibility.Imperial.Unit;
		}
		public String getPressure() {
			// Ignores every unit setting: the metric value is truncated and followed by a line
			// break and a fixed hPa label.
			return Pressure.Metric.getValueInt() + "\n" + "hPa";
		}

		public class Wind {
			public Direction Direction;
			private Value Speed;

			/**
			 * Concatenates the raw double, so a speed of 10 prints as 10.0, with the unit on the
			 * next line.
			 */
			public String getSpeed() {
				return LauncherSettings.getInstance().isWeatherDistanceUnit()
					? Speed.Metric.Value + "\n" + Speed.Metric.Unit
					: Speed.Imperial.Value + "\n" + Speed.Imperial.Unit;
			}


			public class Direction {
				public int Degrees = 0;
				public String Localized;
			}
		}

		public class PrecipitationSummary {
			private Value Past24Hours;

			/**
			 * Follows the altitude setting rather than the distance one, and prints the double
			 * untruncated.
			 */
			public String getPast24Hours() {
				return LauncherSettings.getInstance().isWeatherAltitudeUnit()
						? Past24Hours.Metric.Value + " " + Past24Hours.Metric.Unit
						: Past24Hours.Imperial.Value + " " + Past24Hours.Imperial.Unit;
			}
		}

		public class TemperatureSummary {
			public PastHourRange Past24HourRange;

		}

		public class PressureTendency {
			public String LocalizedText;
			public String Code;
		}

		public class PastHourRange {
			private Value Minimum;
			private Value Maximum;
			/**
			 * Picks the stored metric or imperial value on each call, without converting.
			 */
			public int getMinimum() {
				return LauncherSettings.getInstance().isWeatherCelsius() ? Minimum.Metric.getValueInt() : Minimum.Imperial.getValueInt();
			}
			public int getMaximum() {
				return LauncherSettings.getInstance().isWeatherCelsius() ? Maximum.Metric.getValueInt() : Maximum.Imperial.getValueInt();
			}
		}
	}

	public class WeatherLocation {
		public String EnglishName;
		public String LocalizedName;
		public String Key;
		public CountryWeather Country;
		public ParentCity ParentCity;
		public int Rank;
		public String Type;
		public GeoPosition GeoPosition;
		public TimeZone TimeZone;

		@Override
		public String toString() {
			// Prints only Key and LocalizedName, enough to tell locations apart in logs.
			return "WeatherLocation{" +
					"Key='" + Key + '\'' +
					", LocalizedName='" + LocalizedName + '\'' +
					'}';
		}

		public class ParentCity {
			public String Key;
			public String LocalizedName;
			public String EnglishName;
		}

		public class CountryWeather {
			public String ID;
			public String LocalizedName;
			public String EnglishName;
		}

		public class GeoPosition {
			public float Latitude;
			public float Longitude;
			public Value Elevation;
		}

		public class TimeZone {
			public String Code;
			public String Name;
			public float GmtOffset;
			public boolean IsDaylightSaving;
		}
	}

	/**
	 * Pairs the imperial and metric readings of one quantity; current conditions and elevation use
	 * it, while forecast temperatures hold a single Unit.
	 */
	public class Value {
		public Unit Imperial;
		public Unit Metric;
	}

	public class Unit {
		public double Value;
		public int UnitType;
		public String Unit;
		public String Phrase;

		/**
		 * Casts toward zero instead of rounding: 21.7 becomes 21 and -3.9 becomes -3.
		 */
		public int getValueInt() {
			return (int) Value;
		}
	}
}
