package com.bobek.compass.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * The compass screen's three settings, read from its own preferences and kept live while the
 * screen exists: firstSetting the night mode (an AppCompatDelegate MODE_NIGHT_* value),
 * secondSetting whether the screen stays on, thirdSetting whether the screen keeps portrait.
 */
public final class PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener, LifecycleEventObserver {

    public static final String PREFS = "compass";
    public static final String KEY_NIGHT_MODE = "night_mode";
    public static final String KEY_KEEP_SCREEN_ON = "keep_screen_on";
    public static final String KEY_LOCK_PORTRAIT = "lock_portrait";

    public final MutableLiveData<Integer> firstSetting = new MutableLiveData<>();
    public final MutableLiveData<Boolean> secondSetting = new MutableLiveData<>();
    public final MutableLiveData<Boolean> thirdSetting = new MutableLiveData<>();

    private final SharedPreferences preferences;

    public PreferenceStore(Context context, Lifecycle lifecycle) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
        lifecycle.addObserver(this);
    }

    private void load() {
        firstSetting.setValue(preferences.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
        secondSetting.setValue(preferences.getBoolean(KEY_KEEP_SCREEN_ON, false));
        thirdSetting.setValue(preferences.getBoolean(KEY_LOCK_PORTRAIT, false));
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // setValue only fires observers whose owner is started, so a change made while the
        // screen is stopped arrives when it returns.
        load();
    }
}
