/*
 * Shows the hide-app settings screen. onCreate binds the layout, sets up a four-column grid backed
 * by a SearchResultAdapter, and passes an ActionRunnable to TaskRunner.execute. When a result
 * comes back under request code 2210 carrying a JSON list of apps, onActivityResult records each
 * matched app as hidden in DatabaseManager, deletes its stored item, appends it to the grid and
 * sets changed. On back, a true changed flag marks the running Home instance with needsRecreate
 * before the activity closes.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.ActionRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchResultAdapter;
import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;

import util.ViewFinder;

import app.library.AppLibraryHolder;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;

import w2.HideAppBinding;

import tasks.TaskRunner;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import scroll.ScrollUtils;

public class SettingsHideApp extends BaseSettingsActivity {

    public HideAppBinding views;
    public boolean changed = false;
    public static final int DEFAULT_INDEX = 0;
    public SearchResultAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_settings_hide_app, null, false);

        // Bind the layout's views; the first missing one is reported below.
        int id;
        // The banner and statusView are only checked for presence and are not kept. A null from
        // any of the six lookups breaks to the throw with that view's ID.
        missingId:
        {
            id = R.id.actionbar;
            SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, id);
            if (actionbar == null) break missingId;
            id = R.id.banner;
            if ((Banner) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.pb;
            ProgressBar pb = (ProgressBar) ViewFinder.findChildViewById(view, id);
            if (pb == null) break missingId;
            id = R.id.rcView;
            RecyclerView rcView = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (rcView == null) break missingId;
            id = R.id.statusView;
            if ((StatusView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.tvMsg;
            TextViewExt tvMsg = (TextViewExt) ViewFinder.findChildViewById(view, id);
            if (tvMsg == null) break missingId;

            RelativeLayout root = (RelativeLayout) view;
            views = new HideAppBinding(root, actionbar, pb, rcView, tvMsg, 0);
            setContentView(root);

            // onActivityResult appends to adapter.items, so the adapter has to exist before any
            // result arrives.
            adapter = new SearchResultAdapter(this, 4);
            adapter.itemListener = new AppLibraryHolder(17, this);
            views.rcView.setLayoutManager(new GridLayoutManager(views.rcView.getContext(), 4));
            views.rcView.setHasFixedSize(true);
            views.rcView.setAdapter(adapter);
            TaskRunner.execute(new ActionRunnable(10, this));

            ScrollUtils.setupRecyclerView(views.rcView);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initListeners() {
        views.actionbar.setSettingsChildActionbarListener(new ActivityTask(this, 5));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. The data extra must parse as a JSON array of objects
        // with packageName and className strings. Entries that AppManager cannot resolve are
        // skipped and do not set changed.
        if (requestCode == 2210 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                List<App> itemList = new ArrayList<>();
                String result = data.getStringExtra("data");
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    App app = AppManager.get().findApp(jsonObject.getString("packageName"), jsonObject.getString("className"));
                    if (app != null) {
                        changed = true;
                        DatabaseManager.get().addHideApp(app.getPackageName(), app.getClassName());
                        DatabaseManager.get().deleteItem(app);
                        itemList.add(app);
                    }
                }
                // The grid is extended only after the whole loop. If parsing fails partway, apps
                // already written to the database stay hidden and changed stays true, but none of
                // that batch appears in the grid. An app listed twice is written and appended
                // twice.
                if (itemList.size() > 0) {
                    adapter.items.addAll(itemList);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logger2.log(e);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // needsRecreate is set only when an app was hidden here and a Home instance exists.
        // Otherwise, back simply closes the screen.
        if (changed) {
            Home home = Home.instance;
            if (home != null)
                home.needsRecreate = true;
        }
        super.onBackPressed();
    }
}
