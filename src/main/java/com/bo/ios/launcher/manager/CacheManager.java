/*
 * Stores and reads plain-text cache entries in named folders under the app's cache directory.
 * Autocomplete and dictionary values are one file per key, and weather data is one folder per
 * location key holding fixed file names. The weather readers parse the text with Gson and return
 * null or an empty list when reading or parsing fails. Autocomplete cleanup is handed to
 * TaskRunner and is gated by a day-of-month stamp kept in LauncherSettings.
 */
package com.bo.ios.launcher.manager;

import app.compat.ErrorLogger;

import com.future.ios.launcher.R;
import com.google.gson.Gson;
import com.home.base.manager.BaseSettings;

import tasks.TaskRunner;

import core.AppContext;

import util.ViewFinder;

import app.launcher.model.LauncherSettings;

import logging.Logger2;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class CacheManager {
    /**
     * Reads the file named after the key from the autoComplete folder; the key becomes part of the
     * file name, so it must be usable as a file name.
     */
    public static String autoComplete(String key) {
        return ViewFinder.readFile(new File(AppContext.context.getCacheDir().getPath() + "/app/autoComplete/" + key + ".txt"));
    }

    public static void autoComplete(String key, String value) {
        ViewFinder.writeFile(new File(AppContext.context.getCacheDir().getPath() + "/app/autoComplete/" + key + ".txt"), value);
    }

    /**
     * The cleanup work is passed to TaskRunner instead of running inside this call.
     */
    public static void clearAutoComplete() {
        TaskRunner.execute(() -> clearOldAutoCompleteCache());
    }

    public static String dictionary(String key) {
        return ViewFinder.readFile(new File(AppContext.context.getCacheDir().getPath() + "/app/dictionary/" + key + ".txt"));
    }

    public static void dictionary(String key, String value) {
        ViewFinder.writeFile(new File(AppContext.context.getCacheDir().getPath() + "/app/dictionary/" + key + ".txt"), value);
    }

    // chỉ dọn một lần khi ngày trong tháng thay đổi; xóa các file cũ hơn một ngày
    private static void clearOldAutoCompleteCache() {
        BaseSettings s = LauncherSettings.getInstance();
        // Only the two-digit day of the month is compared, so a stamp of "05" also matches the 5th
        // of a later month if no cleanup ran in between.
        String today = ViewFinder.formatDate("dd", System.currentTimeMillis());
        // An empty default means the first call, with no stamp saved, always counts as a new day.
        boolean dayChanged = !today.equals(s.get(R.string.pref_key__last_time_clear_cache, ""));
        if (dayChanged) {
            s.put(R.string.pref_key__last_time_clear_cache, today);
        }
        // The stamp is saved before the files are scanned, so a failure during deletion does not
        // make the next call on the same day retry.
        if (dayChanged) {
            Logger2.info("xóa cache");
            String path = AppContext.context.getCacheDir().getPath() + "/app/autoComplete/";
            File dir = new File(path);
            // listFiles returns null when the folder does not exist or cannot be read; a null
            // result skips the loop.
            if (dir.listFiles() != null) {
                for (File file : dir.listFiles()) {
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; entries that are not plain
                    // files, such as subfolders, are never deleted and only logged as kept.
                    if (file.isFile() && (System.currentTimeMillis() - file.lastModified()) > 24 * 60 * 60 * 1000) {
                        Logger2.debug("autoComplete cache. xóa " + file.getName());
                        file.delete();
                    } else {
                        Logger2.info("autoComplete cache. không xóa " + file.getName());
                    }
                }
            }
        }
    }

    /**
     * Any read or parse error is logged and gives null, so callers must handle a missing
     * current-weather entry.
     */
    public static WeatherManager.WeatherCurrent weatherCurrent(String key) {
        try {
            return (WeatherManager.WeatherCurrent) new Gson().fromJson(ViewFinder.readFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/current.txt")), WeatherManager.WeatherCurrent.class);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("weatherCurrent "));

            return null;
        }
    }

    public static void weatherCurrent(String key, String value) {
        ViewFinder.writeFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/current.txt"), value);
    }

    public static ArrayList<WeatherManager.WeatherDaily> weatherDaily(String key) {
        try {

            Type listType = new TypeToken<ArrayList<WeatherManager.WeatherDaily>>() {
            }.getType();
            // daily10.txt holds a JSON object, and only its "DailyForecasts" field is parsed as
            // the list of daily entries.
            JSONObject jsonObject = new JSONObject(ViewFinder.readFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/daily10.txt")));
            return (ArrayList<WeatherManager.WeatherDaily>) new Gson().fromJson(jsonObject.getString("DailyForecasts"), TypeToken.get(listType));
        } catch (Exception e) {
            Logger2.warn("weatherDaily " + e.getMessage());
        }

        return new ArrayList<>();
    }

    public static void weatherDaily(String key, String value) {
        ViewFinder.writeFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/daily10.txt"), value);
    }

    public static ArrayList<WeatherManager.WeatherHourly> weatherHourly(String key) {
        try {
            Type listType = new TypeToken<ArrayList<WeatherManager.WeatherHourly>>() {
            }.getType();

            // Unlike the daily file, hourly24.txt is parsed directly as a JSON array; any failure
            // falls through to an empty list.
            return (ArrayList<WeatherManager.WeatherHourly>) new Gson().fromJson(ViewFinder.readFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/hourly24.txt")), TypeToken.get(listType));
        } catch (Exception e) {
            Logger2.warn("weatherHourly " + e.getMessage());
        }

        return new ArrayList<>();
    }

    public static void weatherHourly(String key, String value) {
        ViewFinder.writeFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/hourly24.txt"), value);
    }

    public static WeatherManager.WeatherLocation weatherLocation(String key) {
        try {
            return (WeatherManager.WeatherLocation) new Gson().fromJson(ViewFinder.readFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/location.txt")), WeatherManager.WeatherLocation.class);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("weatherLocation "));
        }

        return null;
    }

    public static void weatherLocation(String key, String value) {
        // Of the weather writers shown, only this one creates the per-key folder before writing.
        new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/").mkdirs();
        ViewFinder.writeFile(new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/location.txt"), value);
    }
}
