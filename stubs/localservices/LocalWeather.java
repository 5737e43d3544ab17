// Stands in for AccuWeather's API (api.accuweather.com): location search by position and by name,
// current conditions, 24-hour and 10-day forecasts for the cities it holds. The weather is worked
// out from each city's climate, the season, the local hour and noise seeded by the location key and
// time, so answers change with time and agree between the three forecasts. Served by LocalServices.
package localservices;

import com.google.gson.Gson;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SplittableRandom;

final class LocalWeather {

    private static final class City {
        final String key, name, countryId, country, zone;
        final double lat, lon, elevation, mean, swing, wet;
        final int rank;

        City(String key, String name, String countryId, String country, double lat, double lon, double elevation,
             String zone, int rank, double mean, double swing, double wet) {
            this.key = key; this.name = name; this.countryId = countryId; this.country = country; this.lat = lat;
            this.lon = lon; this.elevation = elevation; this.zone = zone; this.rank = rank; this.mean = mean;
            this.swing = swing; this.wet = wet;
        }
    }

    /** Key, name, country, position, elevation (m), zone, rank, yearly mean and seasonal swing (°C), wetness. */
    private static final City[] CITIES = {
            new City("10001", "Cupertino", "US", "United States", 37.323, -122.032, 72, "America/Los_Angeles", 55, 15, 6, 0.3),
            new City("10002", "Tokyo", "JP", "Japan", 35.690, 139.692, 40, "Asia/Tokyo", 10, 16, 10, 0.5),
            new City("10003", "Sydney", "AU", "Australia", -33.868, 151.209, 58, "Australia/Sydney", 10, 18, 5, 0.45),
            new City("10004", "Paris", "FR", "France", 48.857, 2.352, 35, "Europe/Paris", 10, 12.5, 8, 0.5),
            new City("10005", "London", "GB", "United Kingdom", 51.507, -0.128, 11, "Europe/London", 10, 11.5, 7, 0.6),
            new City("10006", "New York", "US", "United States", 40.713, -74.006, 10, "America/New_York", 10, 13, 12, 0.45),
            new City("10007", "Hanoi", "VN", "Vietnam", 21.028, 105.834, 16, "Asia/Ho_Chi_Minh", 10, 24, 6, 0.55),
            new City("10008", "Moscow", "RU", "Russia", 55.756, 37.617, 156, "Europe/Moscow", 10, 6, 13, 0.45)};

    /** The weather at one place and instant. */
    private static final class Sample {
        double temp, cloud, rain, wind, pressure, humidity, uv;
        int direction, icon;
        boolean day;
    }

    /** The JSON answer for a path under api.accuweather.com, or null for a bad request. */
    static String answer(String path, Map<String, String> query) {
        // Only the q parameter is ever read, and apikey, language, details and metric are ignored.
        // A request with no key is therefore answered, whereas AccuWeather refuses it.
        long now = System.currentTimeMillis() / 1000;
        Object result = null;
        if (path.equals("/locations/v1/cities/geoposition/search")) {
            String[] pos = query.getOrDefault("q", "").split(",");
            if (pos.length != 2) return null;
            try {
                double lat = Double.parseDouble(pos[0].trim()), lon = Double.parseDouble(pos[1].trim());
                City nearest = null;
                // Any position that parses, however far it is from all eight cities, resolves to
                // the nearest of them. AccuWeather instead returns the place that covers the
                // point.
                for (City c : CITIES) if (nearest == null || distance(c, lat, lon) < distance(nearest, lat, lon)) nearest = c;
                result = location(nearest, now);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (path.equals("/locations/v1/cities/search")) {
            String q = normalize(query.getOrDefault("q", ""));
            List<Object> found = new ArrayList<>();
            // Only the eight cities held here can match, by a case- and accent-free substring of
            // the name, and an empty q gives an empty list. AccuWeather searches its whole
            // location set.
            for (City c : CITIES) if (!q.isEmpty() && normalize(c.name).contains(q)) found.add(location(c, now));
            result = found;
        } else {
            City city = find(path.substring(path.lastIndexOf('/') + 1).replace(".json", ""));
            if (city == null) return null;
            // The detail fields, such as RealFeelTemperature, Wind and Pressure, come back even
            // without details=true, whereas AccuWeather sends them only when details=true is
            // given. Fields such as LocalObservationDateTime, HasPrecipitation and Link are not
            // produced here.
            if (path.startsWith("/currentconditions/v1/")) result = List.of(current(city, now));
            else if (path.startsWith("/forecasts/v1/hourly/24hour/")) result = hourly(city, now);
            else if (path.startsWith("/forecasts/v1/daily/10day/")) result = daily(city, now);
        }
        return result == null ? null : new Gson().toJson(result);
    }

    private static Map<String, Object> location(City c, long now) {
        ZonedDateTime local = Instant.ofEpochSecond(now).atZone(ZoneId.of(c.zone));
        return obj("Key", c.key, "Type", "City", "Rank", c.rank, "LocalizedName", c.name, "EnglishName", c.name,
                "Country", obj("ID", c.countryId, "LocalizedName", c.country, "EnglishName", c.country),
                "TimeZone", obj("Code", DateTimeFormatter.ofPattern("zzz", Locale.US).format(local), "Name", c.zone,
                        "GmtOffset", local.getOffset().getTotalSeconds() / 3600.0,
                        "IsDaylightSaving", local.getZone().getRules().isDaylightSavings(local.toInstant())),
                "GeoPosition", obj("Latitude", c.lat, "Longitude", c.lon,
                        "Elevation", value(c.elevation, "m", 5, c.elevation * 3.281, "ft", 0, null)));
    }

    private static Map<String, Object> current(City c, long now) {
        long time = now - now % 600;
        Sample s = sample(c, time);
        double feel = s.temp - s.wind * 0.08 + (s.temp > 20 ? (s.humidity - 50) * 0.05 : 0);
        double dew = s.temp - (100 - s.humidity) / 5;
        double visibility = s.rain > 0 ? 8 : s.humidity > 90 ? 4.8 : 16.1;
        double min = s.temp, max = s.temp, rain = 0, before = sample(c, time - 3 * 3600).pressure;
        for (int h = 1; h <= 24; h++) {
            Sample past = sample(c, time - h * 3600L);
            min = Math.min(min, past.temp);
            max = Math.max(max, past.temp);
            rain += past.rain;
        }
        String feelPhrase = feel < 5 ? "Cold" : feel < 15 ? "Cool" : feel < 24 ? "Pleasant" : feel < 30 ? "Warm" : "Hot";
        String[] points = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        int uv = (int) Math.round(s.uv);
        String tendency = s.pressure - before > 0.8 ? "R" : before - s.pressure > 0.8 ? "F" : "S";
        return obj("EpochTime", time, "WeatherText", phrase(s.icon), "WeatherIcon", s.icon, "IsDayTime", s.day,
                "Temperature", temperature(s.temp, null),
                "RealFeelTemperature", temperature(feel, feelPhrase),
                "DewPoint", temperature(dew, null),
                "IndoorRelativeHumidity", (int) s.humidity,
                "Wind", obj("Direction", obj("Degrees", s.direction, "Localized", points[(int) Math.round(s.direction / 22.5) % 16]),
                        "Speed", value(s.wind, "km/h", 7, s.wind * 0.6214, "mi/h", 9, null)),
                "UVIndex", uv, "UVIndexText", uv < 3 ? "Low" : uv < 6 ? "Moderate" : uv < 8 ? "High" : uv < 11 ? "Very High" : "Extreme",
                "Visibility", value(visibility, "km", 6, visibility * 0.6214, "mi", 2, null),
                "CloudCover", (int) s.cloud,
                "Pressure", value(s.pressure, "mb", 14, s.pressure * 0.02953, "inHg", 12, null),
                "PressureTendency", obj("LocalizedText", tendency.equals("R") ? "Rising" : tendency.equals("F") ? "Falling" : "Steady", "Code", tendency),
                "TemperatureSummary", obj("Past24HourRange", obj("Minimum", temperature(min, null), "Maximum", temperature(max, null))),
                "PrecipitationSummary", obj("Past24Hours", value(rain, "mm", 3, rain / 25.4, "in", 1, null)));
    }

    /** The next 24 whole hours; metric=true, so temperatures are single Celsius units. */
    private static List<Object> hourly(City c, long now) {
        List<Object> hours = new ArrayList<>();
        for (int h = 1; h <= 24; h++) {
            long time = now - now % 3600 + h * 3600L;
            Sample s = sample(c, time);
            // Celsius is given even when metric is absent or false, whereas AccuWeather then
            // answers in Fahrenheit.
            hours.add(obj("EpochDateTime", time, "WeatherIcon", s.icon, "IconPhrase", phrase(s.icon), "IsDaylight", s.day,
                    "Temperature", obj("Value", round(s.temp), "Unit", "C", "UnitType", 17)));
        }
        return hours;
    }

    /** Ten days from today, each dated 07:00 local time as AccuWeather does. */
    private static Map<String, Object> daily(City c, long now) {
        ZoneId zone = ZoneId.of(c.zone);
        LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < 10; d++) {
            long midnight = today.plusDays(d).atStartOfDay(zone).toEpochSecond();
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            for (int h = 0; h < 24; h++) {
                double t = sample(c, midnight + h * 3600L).temp;
                min = Math.min(min, t);
                max = Math.max(max, t);
            }
            Sample day = sample(c, midnight + 13 * 3600), night = sample(c, midnight + 25 * 3600);
            // These values are also in Celsius whatever metric says, while AccuWeather defaults to
            // Fahrenheit here. Only EpochDate, the minimum and maximum and the two icons are
            // filled, with no Headline or Date string as AccuWeather sends.
            days.add(obj("EpochDate", midnight + 7 * 3600,
                    "Temperature", obj("Minimum", obj("Value", round(min), "Unit", "C", "UnitType", 17),
                            "Maximum", obj("Value", round(max), "Unit", "C", "UnitType", 17)),
                    "Day", obj("Icon", day.icon, "IconPhrase", phrase(day.icon)),
                    "Night", obj("Icon", night.icon, "IconPhrase", phrase(night.icon))));
        }
        return obj("DailyForecasts", days);
    }

    private static Sample sample(City c, long time) {
        ZonedDateTime local = Instant.ofEpochSecond(time).atZone(ZoneId.of(c.zone));
        double hour = local.getHour() + local.getMinute() / 60.0;
        int dayOfYear = local.getDayOfYear();
        Sample s = new Sample();
        // Warmest in late July in the north and late January in the south, and at 15:00 each day.
        double season = Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.25) * (c.lat >= 0 ? 1 : -1);
        s.temp = c.mean + c.swing * season + 4.5 * Math.cos(2 * Math.PI * (hour - 15) / 24) + (noise(c, 1, time, 24) - 0.5) * 6;
        s.cloud = Math.max(0, Math.min(100, 100 * (noise(c, 2, time, 6) * 0.8 + c.wet * 0.4) - 10));
        s.rain = s.cloud > 80 ? (s.cloud - 80) / 10 * noise(c, 3, time, 3) * 2 : 0;
        s.wind = 4 + 26 * noise(c, 4, time, 8);
        s.direction = (int) (360 * noise(c, 5, time, 12));
        s.pressure = 1000 + 26 * noise(c, 6, time, 12);
        s.humidity = Math.max(15, Math.min(100, 45 + s.cloud * 0.4 + (s.rain > 0 ? 10 : 0) - (s.temp - 15) * 0.5));
        // The sun's height from the latitude, the season and the hour (solar noon taken as 12:00).
        double decline = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365));
        double lat = Math.toRadians(c.lat);
        double sunHeight = Math.sin(lat) * Math.sin(decline) + Math.cos(lat) * Math.cos(decline) * Math.cos(Math.toRadians(15 * (hour - 12)));
        s.day = sunHeight > 0;
        s.uv = s.day ? Math.pow(sunHeight, 1.5) * 12 * (1 - s.cloud / 130) : 0;
        s.icon = icon(s);
        return s;
    }

    private static int icon(Sample s) {
        if (s.rain > 0 && s.temp <= 0) return 22;
        if (s.rain >= 2) return 18;
        if (s.rain > 0) return s.cloud >= 90 ? 12 : s.day ? 14 : 39;
        if (s.cloud < 15) return s.day ? 1 : 33;
        if (s.cloud < 40) return s.day ? 2 : 34;
        if (s.cloud < 65) return s.day ? 3 : 35;
        if (s.cloud < 85) return s.day ? 6 : 38;
        return 7;
    }

    private static String phrase(int icon) {
        switch (icon) {
            case 1: return "Sunny";
            case 2: return "Mostly sunny";
            case 3: return "Partly sunny";
            case 6: case 38: return "Mostly cloudy";
            case 7: return "Cloudy";
            case 12: return "Showers";
            case 14: return "Partly sunny w/ showers";
            case 18: return "Rain";
            case 22: return "Snow";
            case 33: return "Clear";
            case 34: return "Mostly clear";
            case 35: return "Partly cloudy";
            default: return "Partly cloudy w/ showers";
        }
    }

    /** A value between 0 and 1 seeded by the key, what it is for and the period, eased between periods. */
    private static double noise(City c, int what, long time, int periodHours) {
        double periods = time / 3600.0 / periodHours;
        long n = (long) Math.floor(periods);
        double a = new SplittableRandom(c.key.hashCode() * 1000003L + what * 7919L + n).nextDouble();
        double b = new SplittableRandom(c.key.hashCode() * 1000003L + what * 7919L + n + 1).nextDouble();
        return a + (b - a) * (periods - n);
    }

    private static Map<String, Object> temperature(double celsius, String phrase) {
        return value(celsius, "C", 17, celsius * 1.8 + 32, "F", 18, phrase);
    }

    private static Map<String, Object> value(double metric, String metricUnit, int metricType, double imperial,
                                             String imperialUnit, int imperialType, String phrase) {
        Map<String, Object> m = obj("Value", round(metric), "Unit", metricUnit, "UnitType", metricType);
        Map<String, Object> i = obj("Value", round(imperial), "Unit", imperialUnit, "UnitType", imperialType);
        if (phrase != null) {
            m.put("Phrase", phrase);
            i.put("Phrase", phrase);
        }
        return obj("Metric", m, "Imperial", i);
    }

    private static City find(String key) {
        for (City c : CITIES) if (c.key.equals(key)) return c;
        return null;
    }

    private static double distance(City c, double lat, double lon) {
        // Longitudes are wrapped so that places either side of 180° come out close.
        double x = Math.toRadians((c.lon - lon + 540) % 360 - 180) * Math.cos(Math.toRadians((c.lat + lat) / 2)), y = Math.toRadians(c.lat - lat);
        return x * x + y * y;
    }

    private static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
