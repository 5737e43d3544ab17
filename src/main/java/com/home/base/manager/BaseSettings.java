/*
 * Keeps app settings in one SharedPreferences file behind a lazily created singleton. Typed get
 * and put methods branch on the runtime class of the value or default and store any other type as
 * Gson JSON. Keys can be string resource IDs, which are resolved through AppContext.app, so that
 * must be set before first use. Language and locale share one key, and a UUID is created on the
 * first read and then persisted.
 */
package com.home.base.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.future.ios.launcher.R;
import com.google.gson.Gson;

import core.AppContext;

import java.util.Locale;
import java.util.UUID;

public class BaseSettings {
    private static BaseSettings instance;
    /**
     * Static, so every instance, including ones built with the public constructor, shares the file
     * opened by the first one.
     */
    private static SharedPreferences sharedPreferences;

    public static BaseSettings get() {
        if (instance == null) {
            instance = new BaseSettings();
        }
        return instance;
    }

    public BaseSettings() {
        if (sharedPreferences == null) {
            // Opens "app_settings" in private mode; the overridable name and mode getters are only
            // consulted for the first instance constructed.
            sharedPreferences = AppContext.app.getSharedPreferences(getPrefName(), getPrefMode());
        }
    }

    public String getPrefName() {
        return "app_settings";
    }

    public int getPrefMode() {
        return Context.MODE_PRIVATE;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }


    public String language() {
        return get(R.string.pref_key_locale, "en");
    }

    public void language(String locale) {
        put(R.string.pref_key_locale, locale);
    }

    public Locale locale() {
        return new Locale(get(R.string.pref_key_locale, "en"));
    }

    public void locale(Locale locale) {
        // Only the language code is stored, so a country part is dropped: pt_BR is saved as "pt"
        // and read back by locale() as a Locale without country.
        put(R.string.pref_key_locale, locale.getLanguage());
    }


    public String UUID() {
        // Generates and stores a random UUID when none is saved; apply() updates the in-memory map
        // at once, so the read below returns the stored value.
        if (TextUtils.isEmpty(get(R.string.pref_key_uuid, ""))) {
            put(R.string.pref_key_uuid, UUID.randomUUID().toString());
        }
        return get(R.string.pref_key_uuid, UUID.randomUUID().toString());
    }

    public void UUID(String locale) {
        put(R.string.pref_key_uuid, locale);
    }


    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public <T> void put(int key, T value) {
        put(AppContext.app.getString(key), value);
    }

    @SuppressWarnings("unchecked")
    public <T> void put(String key, T value) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                editor.putString(key, new Gson().toJson(value));
            }
            editor.apply();
        } catch (Exception ignored) {

        }
    }

    public <T> T get(int key, T defaultValue) {
        return get(AppContext.app.getString(key), defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        try {
            if (defaultValue.getClass() == String.class) {
                return (T) sharedPreferences.getString(key, (String) defaultValue);
            } else if (defaultValue.getClass() == Boolean.class) {
                return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue.getClass() == Float.class) {
                return (T) Float.valueOf(sharedPreferences.getFloat(key, (Float) defaultValue));
            } else if (defaultValue.getClass() == Integer.class) {
                return (T) Integer.valueOf(sharedPreferences.getInt(key, (int) defaultValue));
            } else if (defaultValue.getClass() == Long.class) {
                return (T) Long.valueOf(sharedPreferences.getLong(key, (Long) defaultValue));
            } else {
                Gson gson = new Gson();
                String jsonString = sharedPreferences.getString(key, "");
                T value = (T) gson.fromJson((jsonString), defaultValue.getClass());
                // A missing key reads an empty string; when Gson yields null for it, the default
                // is returned instead.
                return value == null ? defaultValue : value;
            }
        } catch (final Exception e) {
            return defaultValue;
        }
    }

}
