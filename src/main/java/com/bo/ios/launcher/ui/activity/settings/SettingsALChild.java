/*
 * Screen listing the apps stored under one name, which arrives as the "nameDefault" intent extra.
 * Without that name the screen finishes at once. onCreate builds the binding after checking five
 * required views, then sets a four-column grid adapter and starts a loading runnable. Apps picked
 * elsewhere come back through onActivityResult as JSON. Each one is saved against nameDefault,
 * marked as a change and appended to the grid. On back, a recorded change queues a maintenance
 * runnable.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.ActionRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchResultAdapter;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.MaintenanceRunnable;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;

import tasks.TaskRunner;

import util.ViewFinder;

import logging.Logger2;

import databinding.SettingsALChildBinding;

import refs.ActivityRef;

import scroll.ScrollUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsALChild extends BaseSettingsActivity {
    public static final int DEFAULT_MODE;
    public SettingsALChildBinding binding;
    public SearchResultAdapter appAdapter;
    /**
     * Set in onActivityResult as soon as one picked app is found and saved. onBackPressed reads
     * it.
     */
    public boolean changed = false;
    /**
     * Replaced in onCreate by the intent extra. A null or empty value ends the activity before the
     * adapter exists.
     */
    public String nameDefault = "";

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2210 with RESULT_OK and non-null data is handled. Every other result
        // goes only to super.
        if (requestCode == 2210 && resultCode == RESULT_OK && data != null) {
            try {
                // Picked apps come back as a JSON array of package/class pairs
                ArrayList<App> input = new ArrayList<>();
                // Any parse error or missing key is caught below and logged. Entries saved before
                // the failure stay saved and changed stays true, but none are added to the grid,
                // because the append happens after the loop.
                String jString = data.getStringExtra("data");
                JSONArray jArrayContacts = new JSONArray(jString);
                for (int i = 0; i < jArrayContacts.length(); i++) {
                    JSONObject jItem = jArrayContacts.getJSONObject(i);

                    // Entries that findApp cannot match return null and are skipped silently.
                    // Nothing here checks for apps the grid already shows, so a repeat pick is
                    // saved and appended again.
                    App item = AppManager.get().findApp(jItem.getString("packageName"), jItem.getString("className"));
                    if (item != null) {
                        changed = true;
                        DatabaseManager.get().alSaveApp(item.getPackageName(), nameDefault);
                        input.add(item);
                    }
                }
                // Found apps are appended as one batch with a single refresh. For example, three
                // entries with one unmatched save and append two; zero matches cause no refresh.
                if (input.size() > 0) {
                    appAdapter.items.addAll(input);
                    appAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logger2.log(e);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (changed) {
            // Queued only when a pick was saved this session. Unlike the category screen, no list
            // order is saved here.
            Runnable runnable = new MaintenanceRunnable(2);
            TaskRunner.execute(runnable);
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_settings_al_child, null, false);
        // Same fall-through scheme as the category screen: missingId names whichever of the five
        // lookups returned null.
        int missingId = R.id.actionbar;
        SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(root, R.id.actionbar);
        if (actionbar != null) {
            missingId = R.id.banner;
            Banner banner = (Banner) ViewFinder.findChildViewById(root, R.id.banner);
            if (banner != null) {
                missingId = R.id.pb;
                ProgressBar pb = (ProgressBar) ViewFinder.findChildViewById(root, R.id.pb);
                if (pb != null) {
                    missingId = R.id.rcView;
                    RecyclerView rcView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rcView);
                    if (rcView != null) {
                        missingId = R.id.statusView;
                        StatusView statusView = (StatusView) ViewFinder.findChildViewById(root, R.id.statusView);
                        if (statusView != null) {
                            binding = new SettingsALChildBinding((RelativeLayout) root, actionbar, banner, pb, rcView,
                                    statusView, 3);
                            setContentView(binding.getRoot());
                            // A failed extra read is ignored, leaving nameDefault at its previous
                            // value, so the emptiness check below still decides whether the screen
                            // stays open.
                            try {
                                nameDefault = getIntent().getStringExtra("nameDefault");
                            } catch (Exception ignored) {
                            }
                            // finish() followed by return skips every later step, so no adapter,
                            // listener setup or loading task exists for a screen without a name.
                            if (TextUtils.isEmpty(nameDefault)) {
                                finish();
                                return;
                            }
                            // The adapter gets a reference wrapping this activity as its source.
                            // The grid shows four columns, with large bottom padding so the last
                            // row clears the screen edge.
                            appAdapter = new SearchResultAdapter(this, 0);
                            appAdapter.source = new ActivityRef(19, this);
                            ((RecyclerView) binding.rcView).setLayoutManager(new GridLayoutManager(this, 4));
                            ((RecyclerView) binding.rcView).setHasFixedSize(true);
                            ((RecyclerView) binding.rcView).setAdapter(appAdapter);
                            ((RecyclerView) binding.rcView).setPadding(0, 0, 0,
                                    getResources().getDimensionPixelSize(R.dimen.settings_margin_tb_large));

                            // The loading runnable is submitted before the title is set and the
                            // scroll helper attached. Those later steps do not wait for it.
                            Runnable loadAppTask = new ActionRunnable(7, this);
                            TaskRunner.execute(loadAppTask);

                            ((SettingsActionbar) binding.actionbar).setTitle(nameDefault);
                            ScrollUtils.attach((RecyclerView) binding.rcView);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        SettingsActionbar actionbar = (SettingsActionbar) binding.actionbar;
        // Uses the same listener class as the category screen but built with a different second
        // argument.
        actionbar.setSettingsChildActionbarListener(new ActivityTask(this, 1));
    }
}
