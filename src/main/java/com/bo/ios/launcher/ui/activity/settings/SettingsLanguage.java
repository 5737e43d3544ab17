package com.bo.ios.launcher.ui.activity.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.ui.list.MultiListAdapter;

import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.future.ios.launcher.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

import refs.ActivityRef;

/**
 * Settings screen listing the languages the app's resources can be shown in. A tap on a row
 * (ClickActionListener mode 11) stores the locale and posts "action_change_language", which
 * recreates the settings screens and flags Home for recreation.
 */
public class SettingsLanguage extends BaseSettingsActivity {

    public MultiListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_language);
        ((SettingsActionbar) findViewById(R.id.actionbar)).setSettingsChildActionbarListener(new ActivityTask(this, 9));

        adapter = new MultiListAdapter(4);
        // Mode 11 only acts while the adapter has a host; kind 26 just carries this screen.
        adapter.host = new ActivityRef(26, this);
        adapter.getItems().addAll(languages());

        RecyclerView rcView = findViewById(R.id.rcView);
        rcView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcView.setHasFixedSize(true);
        rcView.setAdapter(adapter);
        rcView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.settings_margin_tb_large));
    }

    /**
     * One Locale per language code that the resources know, language only (BaseSettings stores
     * the code alone, so "en" and "en_US" would be the same choice), sorted by English name.
     */
    public final ArrayList<Locale> languages() {
        TreeMap<String, Locale> byName = new TreeMap<>();
        for (String tag : getAssets().getLocales()) {
            Locale locale = Locale.forLanguageTag(tag.replace('_', '-'));
            String language = locale.getLanguage();
            if (language.length() == 0) {
                continue;
            }
            Locale plain = new Locale(language);
            byName.put(plain.getDisplayLanguage(Locale.ENGLISH), plain);
        }
        // English is the app's own default strings, present even when no locale is listed.
        byName.put(Locale.ENGLISH.getDisplayLanguage(Locale.ENGLISH), new Locale("en"));
        ArrayList<Locale> list = new ArrayList<>(byName.values());
        return list;
    }
}
