/*
 * Shows a settings screen that lists icon packs in a vertical RecyclerView. onCreate inflates the
 * layout, looks up the three required child views (action bar, list and status view), builds the
 * binding from them, and wires the list to a MultiListAdapter with a large bottom padding and
 * scroll decoration. onPostCreate then hands an ActionRunnable to TaskRunner. loadAppsForIntent
 * turns the activities that resolve a given intent into IconPackItem entries, skipping this
 * launcher's own package and any activity AppManager does not know.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ActionRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;

import app.ui.list.MultiListAdapter;

import tasks.TaskRunner;

import util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import bindings.SettingsIconPacksBinding;

import refs.ActivityRef;

import iconpack.IconPackItem;

import scroll.ScrollUtils;

public class SettingsIconPacks extends BaseSettingsActivity {

  public static final int DEFAULT_CODE = 0;
  public SettingsIconPacksBinding binding;
  public MultiListAdapter adapter;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = getLayoutInflater().inflate(R.layout.activity_settings_icon_packs, null, false);
    // id always holds the view being looked up, so a failed lookup leaves it on that view and the
    // exception below names that resource. For example, if rcView is missing, id is R.id.rcView
    // when the nested ifs fall through.
    int id = R.id.actionbar;
    SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, R.id.actionbar);
    if (actionbar != null) {
      id = R.id.rcView;
      RecyclerView rcView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcView);
      if (rcView != null) {
        id = R.id.statusView;
        StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, R.id.statusView);
        if (statusView != null) {
          binding = new SettingsIconPacksBinding((RelativeLayout) view, actionbar, rcView, statusView, 13);
          RelativeLayout root;
          switch (13) {
            case 13:
              root = (RelativeLayout) binding.root;
              break;
            default:
              root = (RelativeLayout) binding.root;
              break;
          }
          setContentView(root);

          adapter = new MultiListAdapter(2);
          adapter.host = new ActivityRef(21, this);

          ((RecyclerView) binding.rcView).setLayoutManager(new LinearLayoutManager(binding.rcView.getContext(), 1, false));
          ((RecyclerView) binding.rcView).setHasFixedSize(true);
          ((RecyclerView) binding.rcView).setAdapter(adapter);
          ((RecyclerView) binding.rcView).setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.settings_margin_tb_large));
          ScrollUtils.decorateRecyclerView((RecyclerView) binding.rcView);
          return;
        }
      }
    }
    // Reached only when one of the nested lookups returned null; the method never returns normally
    // without a binding.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    TaskRunner.execute(new ActionRunnable(11, this));
  }

  @Override
  public final void initListeners() {
    ((SettingsActionbar) binding.actionbar).setSettingsChildActionbarListener(new ActivityTask(this, 7));
  }

  /**
   * Appends to the caller's list rather than building a new one, so several intents can be merged
   * into one list by repeated calls. The contains check uses IconPackItem's equals, so an item is
   * skipped only when an equal one is already present.
   */
  public final void loadAppsForIntent(ArrayList<IconPackItem> iconPacks, Intent intent) {
    IconPackItem iconPackItem;
    PackageManager packageManager = getPackageManager();

    // Flags 0 asks the package manager for plain matches, with no extra match options.
    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);

    for (ResolveInfo resolveInfo : list) {
      // The launcher's own package is left out, so it never lists itself as an icon pack.
      if (resolveInfo.activityInfo.packageName.equals(getPackageName())) continue;

      App app = AppManager.get().findApp(
        resolveInfo.activityInfo.packageName,
        resolveInfo.activityInfo.name);

      // Resolved activities that AppManager has no App for are dropped, since the item's label and
      // icon come from that App.
      if (app == null) continue;

      iconPackItem = new IconPackItem(
        app.getPackageName(),
        app.getLabel(),
        app.getIconAppDefault(false)
      );
      if (!iconPacks.contains(iconPackItem)) {
        iconPacks.add(iconPackItem);
      }
    }
  }

}
