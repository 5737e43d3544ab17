/*
 * Shows six switches that choose which sources search uses: home, apps, contacts, web, dictionary
 * and files. onCreate binds eleven required views and sets each switch from its stored preference.
 * initListeners gives each switch its own SearchToggleListener by index. Results for request 1242
 * (storage check) and 1241 (contacts check) sync the files and contact switches with the
 * permission state, and on denial also store false for that preference. A contact denial also
 * shows a retry dialog.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.activity.ActionRunnable;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.SearchToggleListener;

import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;

import app.launcher.model.LauncherSettings;

import util.ViewFinder;

import dialogs.AlertDialogs;

import settingsviews.SettingsSearchBinding;

import scroll.ScrollUtils;

public class SettingsSearch extends BaseSettingsActivity {

  public static final int DEFAULT_CODE = 0;

  public SettingsSearchBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_settings_search, null, false);
    // id always names the view being looked up, so if any nested lookup returns null the exception
    // at the end reports that exact view rather than a generic failure.
    int id = R.id.actionbar;
    SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, R.id.actionbar);
    if (actionbar != null) {
      id = R.id.banner;
      Banner banner = (Banner) ViewFinder.findChildViewById(view, R.id.banner);
      if (banner != null) {
        id = R.id.llContent;
        LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llContent);
        if (llContent != null) {
          id = R.id.scrollView;
          ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scrollView);
          if (scrollView != null) {
            id = R.id.statusView;
            StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, R.id.statusView);
            if (statusView != null) {
              id = R.id.swApp;
              Switch swApp = (Switch) ViewFinder.findChildViewById(view, R.id.swApp);
              if (swApp != null) {
                id = R.id.swContact;
                Switch swContact = (Switch) ViewFinder.findChildViewById(view, R.id.swContact);
                if (swContact != null) {
                  id = R.id.swDictionary;
                  Switch swDictionary = (Switch) ViewFinder.findChildViewById(view, R.id.swDictionary);
                  if (swDictionary != null) {
                    id = R.id.swFiles;
                    Switch swFiles = (Switch) ViewFinder.findChildViewById(view, R.id.swFiles);
                    if (swFiles != null) {
                      id = R.id.swSearch;
                      Switch swSearch = (Switch) ViewFinder.findChildViewById(view, R.id.swSearch);
                      if (swSearch != null) {
                        id = R.id.swWeb;
                        Switch swWeb = (Switch) ViewFinder.findChildViewById(view, R.id.swWeb);
                        if (swWeb != null) {
                          binding = new SettingsSearchBinding((RelativeLayout) view, actionbar, banner, llContent,
                            scrollView, statusView, swApp, swContact, swDictionary, swFiles, swSearch, swWeb);
                          RelativeLayout root;
                          switch (0) {
                            case 0:
                              root = (RelativeLayout) binding.root;
                              break;
                            default:
                              root = (RelativeLayout) binding.root;
                              break;
                          }
                          // After the content is shown, each switch is set from its preference.
                          // Search, apps, web and dictionary default to on; contacts and files
                          // default to off until stored otherwise.
                          setContentView(root);

                          ((Switch) binding.swSearch).setChecked(LauncherSettings.getInstance().get(R.string.pref_key__search_home, true));
                          ((Switch) binding.swApp).setChecked(LauncherSettings.getInstance().get(R.string.pref_key__search_app, true));
                          ((Switch) binding.swContact).setChecked(LauncherSettings.getInstance().get(R.string.pref_key__search_contact, false));
                          ((Switch) binding.swWeb).setChecked(LauncherSettings.getInstance().get(R.string.pref_key__search_web, true));
                          ((Switch) binding.swDictionary).setChecked(LauncherSettings.getInstance().get(R.string.pref_key__search_dictionary, true));
                          ((Switch) binding.swFiles).setChecked(LauncherSettings.getInstance().get(R.string.pref_key__search_files, false));

                          ScrollUtils.decorateScrollView((ScrollView) binding.scrollView);
                          return;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; id still holds the missing view's resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 1242 is handled: on return the storage check alone decides the files switch,
    // whatever the result code. On success only the switch is turned on; on failure the switch
    // goes off and the preference is cleared. setChecked notifies an attached listener when the
    // state actually changes.
    switch (requestCode) {
      case 1242: {
        if (PermissionManager.storageCheck(this)) {
          ((Switch) binding.swFiles).setChecked(true);
        } else {
          ((Switch) binding.swFiles).setChecked(false);
          // Stored as false so the files preference cannot stay on while the storage check fails.
          LauncherSettings.getInstance().put(R.string.pref_key__search_files, false);
        }
      }
      break;
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Both permission codes set the matching switch from a fresh check rather than from
    // grantResults. A denied check also stores false, so switch and preference agree.
    switch (requestCode) {
      case 1242: {
        if (PermissionManager.storageCheck(this)) {
          ((Switch) binding.swFiles).setChecked(true);
        } else {
          ((Switch) binding.swFiles).setChecked(false);
          LauncherSettings.getInstance().put(R.string.pref_key__search_files, false);
        }
      }
      break;
      case 1241: {
        // Same pattern as the files case, using the contacts check for the contact switch.
        if (PermissionManager.contactsCheck(this)) {
          ((Switch) binding.swContact).setChecked(true);
        } else {
          ((Switch) binding.swContact).setChecked(false);
          LauncherSettings.getInstance().put(R.string.pref_key__search_contact, false);
          // Denial also opens a dialog with the permission title, message and a retry button bound
          // to an ActionRunnable for this activity.
          AlertDialogs.showDialog(
            this,
            getString(R.string.settings_search_contact_permission_title),
            getString(R.string.settings_search_contact_permission_msg),
            getString(R.string.retry),
            new ActionRunnable(12, this),
            false
          );
        }
      }
      break;
    }
  }

  /**
   * The listener index 0 to 5 selects which switch a SearchToggleListener handles. Keep
   * each index paired with its switch.
   */
  @Override
  public final void initListeners() {
    ((SettingsActionbar) binding.actionbar).setSettingsChildActionbarListener(new ActivityTask(this, 10));
    ((Switch) binding.swSearch).setOnCheckedChangeListener(new SearchToggleListener(this, 0));
    ((Switch) binding.swApp).setOnCheckedChangeListener(new SearchToggleListener(this, 1));
    ((Switch) binding.swContact).setOnCheckedChangeListener(new SearchToggleListener(this, 2));
    ((Switch) binding.swWeb).setOnCheckedChangeListener(new SearchToggleListener(this, 3));
    ((Switch) binding.swDictionary).setOnCheckedChangeListener(new SearchToggleListener(this, 4));
    ((Switch) binding.swFiles).setOnCheckedChangeListener(new SearchToggleListener(this, 5));
  }

}
