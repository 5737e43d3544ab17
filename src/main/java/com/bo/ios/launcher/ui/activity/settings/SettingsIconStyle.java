/*
 * Shows the chosen icon pack and a preview of six app icons drawn with it. onCreate binds nineteen
 * required views, puts the six preview views into appItemViews in order, fills everything through
 * updateIconPackViews, and then either hides the ad tag or loads a rewarded ad.
 * updateIconPackViews reads IconPackManager and LauncherSettings to set the header, fill the
 * preview slots and show or hide the extended section. The progress bar's visibility doubles as
 * the flag that stops startIconPackLoad from queuing a second IconStyleLoadTask. A 2210 result
 * with RESULT_OK releases IconPackManager, marks Home for recreation and refreshes the views.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.RewardedAdManager;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.IconStyleClickListener;
import app.settings.handlers.IconStyleLoadTask;

import app.ui.list.MultiListAdapter;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;

import app.launcher.model.LauncherSettings;

import tasks.TaskRunner;

import util.ViewFinder;

import java.util.ArrayList;

import logging.Logger2;

import settingsviews.IconStyleViews;

public class SettingsIconStyle extends BaseSettingsActivity {

  public static final int DEFAULT_CODE = 0;
  public IconStyleViews binding;
  public MultiListAdapter iconPackAdapter;

  /**
   * Slot i of the preview is appItemViews.get(i); updateIconPackViews fills slots strictly in this
   * order, so the add order in onCreate fixes which view shows which app.
   */
  public final ArrayList<AppItemViewLite> appItemViews = new ArrayList<>();

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 2210 with RESULT_OK triggers a refresh; a cancelled or other result leaves
    // the current views and pack state as they are.
    if (requestCode == 2210 && resultCode == RESULT_OK) {
      // Released before the refresh below, which calls IconPackManager.get() again for every value
      // it shows.
      IconPackManager.release();
      Home home = Home.instance;
      // Home.instance can be null when the home screen is not alive; then only this screen is
      // refreshed.
      if (home != null) {
        home.needsRecreate = true;
      }
      updateIconPackViews();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_settings_icon_style, null, false);
    // id always names the view being looked up, so when any nested lookup fails the exception at
    // the end reports that view's resource name.
    int id = R.id.actionbar;
    SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, R.id.actionbar);
    if (actionbar != null) {
      id = R.id.aivl0;
      AppItemViewLite aivl0 = (AppItemViewLite) ViewFinder.findChildViewById(view, R.id.aivl0);
      if (aivl0 != null) {
        id = R.id.aivl1;
        AppItemViewLite aivl1 = (AppItemViewLite) ViewFinder.findChildViewById(view, R.id.aivl1);
        if (aivl1 != null) {
          id = R.id.aivl2;
          AppItemViewLite aivl2 = (AppItemViewLite) ViewFinder.findChildViewById(view, R.id.aivl2);
          if (aivl2 != null) {
            id = R.id.aivl3;
            AppItemViewLite aivl3 = (AppItemViewLite) ViewFinder.findChildViewById(view, R.id.aivl3);
            if (aivl3 != null) {
              id = R.id.aivl4;
              AppItemViewLite aivl4 = (AppItemViewLite) ViewFinder.findChildViewById(view, R.id.aivl4);
              if (aivl4 != null) {
                id = R.id.aivl5;
                AppItemViewLite aivl5 = (AppItemViewLite) ViewFinder.findChildViewById(view, R.id.aivl5);
                if (aivl5 != null) {
                  id = R.id.banner;
                  Banner banner = (Banner) ViewFinder.findChildViewById(view, R.id.banner);
                  if (banner != null) {
                    id = R.id.ivIconPack;
                    ImageView ivIconPack = (ImageView) ViewFinder.findChildViewById(view, R.id.ivIconPack);
                    if (ivIconPack != null) {
                      id = R.id.llApplyAll;
                      LinearLayout llApplyAll = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llApplyAll);
                      if (llApplyAll != null) {
                        id = R.id.llContent;
                        LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llContent);
                        if (llContent != null) {
                          id = R.id.pb;
                          ProgressBar pb = (ProgressBar) ViewFinder.findChildViewById(view, R.id.pb);
                          if (pb != null) {
                            id = R.id.rcViewExtend;
                            RecyclerView rcViewExtend = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcViewExtend);
                            if (rcViewExtend != null) {
                              id = R.id.rlExtend;
                              RelativeLayout rlExtend = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlExtend);
                              if (rlExtend != null) {
                                id = R.id.rlIconPack;
                                RelativeLayout rlIconPack = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlIconPack);
                                if (rlIconPack != null) {
                                  id = R.id.scrollView;
                                  NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(view, R.id.scrollView);
                                  if (scrollView != null) {
                                    id = R.id.statusView;
                                    StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, R.id.statusView);
                                    if (statusView != null) {
                                      id = R.id.tvAdTag;
                                      TextViewExt tvAdTag = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvAdTag);
                                      if (tvAdTag != null) {
                                        id = R.id.tvIconPack;
                                        TextViewExt tvIconPack = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvIconPack);
                                        if (tvIconPack != null) {
                                          RelativeLayout root = (RelativeLayout) view;
                                          binding = new IconStyleViews(root, actionbar, aivl0, aivl1,
                                            aivl2, aivl3, aivl4, aivl5, banner,
                                            ivIconPack, llApplyAll, llContent, pb, rcViewExtend,
                                            rlExtend, rlIconPack, scrollView, statusView, tvAdTag,
                                            tvIconPack);
                                          setContentView(root);
                                          // The six preview views must be in the list before
                                          // updateIconPackViews runs; with an empty list both fill
                                          // loops stop at once and no preview slot is set.
                                          appItemViews.add((AppItemViewLite) binding.aivl0);
                                          appItemViews.add((AppItemViewLite) binding.aivl1);
                                          appItemViews.add((AppItemViewLite) binding.aivl2);
                                          appItemViews.add((AppItemViewLite) binding.aivl3);
                                          appItemViews.add((AppItemViewLite) binding.aivl4);
                                          appItemViews.add((AppItemViewLite) binding.aivl5);

                                          // First fill of the header, preview slots and extended
                                          // section from the current icon pack state.
                                          updateIconPackViews();

                                          // The preference defaults to false, so unless it has
                                          // been turned on a rewarded ad is requested with this
                                          // activity; when it is on, the ad tag is hidden and no
                                          // ad is loaded.
                                          if (LauncherSettings.getInstance().get(R.string.pref_key__ads_icon_extended, false)) {
                                            Logger2.log("đã enable icon extended. không load rewarded");
                                            ((TextViewExt) binding.tvAdTag).setVisibility(View.GONE);
                                          } else {
                                            // load ads
                                            RewardedAdManager.getInstance().loadAd(this);
                                          }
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
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; id still holds the resource that was missing.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  @Override
  public final void applyTheme() {
    super.applyTheme();
    // Only dark mode swaps the apply-all background; light mode keeps the background from the
    // layout.
    if (LauncherSettings.getInstance().isDarkMode()) {
      ((LinearLayout) binding.llApplyAll).setBackgroundResource(R.drawable.apply_bg_dark);
    }
  }

  @Override
  public final void initListeners() {
    ((SettingsActionbar) binding.actionbar).setSettingsChildActionbarListener(new ActivityTask(this, 8));
    ((RelativeLayout) binding.rlIconPack).setOnClickListener(new IconStyleClickListener(this, 0));
    ((LinearLayout) binding.llApplyAll).setOnClickListener(new IconStyleClickListener(this, 1));
  }

  /**
   * The progress bar's visibility is the only in-flight guard: while it is VISIBLE the call
   * returns without queuing another load. updateIconPackViews also shows it when it starts its own
   * IconStyleLoadTask, so that load blocks this one too.
   */
  public final void startIconPackLoad() {
    if (((ProgressBar) binding.pb).getVisibility() == View.VISIBLE) {
      Logger2.log("đang tải, bỏ qua ------");
      return;
    }

    ((ProgressBar) binding.pb).setVisibility(View.VISIBLE);
    TaskRunner.execute(new IconStyleLoadTask(this, 1));
  }

  /**
   * Synchronized on the activity, so two refreshes cannot interleave their writes to the header,
   * the six slots and the extended section.
   */
  public final synchronized void updateIconPackViews() {
    // A customIconPack() value of 0 shows the default label and the stock Android icon; any other
    // value looks up the stored icon pack package.
    if (IconPackManager.get().customIconPack() == 0) {
      ((TextViewExt) binding.tvIconPack).setText(R.string.settings_icon_pack_default);
      ((ImageView) binding.ivIconPack).setImageResource(R.mipmap.ic_android_default);
    } else {
      String iconPackPackage = LauncherSettings.getInstance().getIconPackPackage();
      App app = AppManager.get().findApp(iconPackPackage);
      // If the stored package is unknown to AppManager or is this launcher itself, the header
      // falls back to the app's own name and launcher icon.
      if ((app == null) || (app.getPackageName().equals(getPackageName()))) {
        ((TextViewExt) binding.tvIconPack).setText(R.string.app_name);
        ((ImageView) binding.ivIconPack).setImageResource(R.mipmap.ic_launcher);
      } else {
        ((TextViewExt) binding.tvIconPack).setText(app.getLabel());
        ((ImageView) binding.ivIconPack).setImageDrawable(app.getIconAppDefault(false));
      }
    }

    // With a pack, slots are filled in list order only by apps whose getIconIP result is not null,
    // and i1 counts the filled slots. For example, if the first and third apps have pack icons and
    // the second does not, slot 0 shows app one and slot 1 shows app three. The loop walks a copy
    // of getAllApps.
    if (IconPackManager.get().customIconPack() != 0) {
      int i1 = 0;
      ArrayList<App> apps = new ArrayList<>(AppManager.get().getAllApps());
      for (App app : apps) {
        // Stops as soon as all six slots are filled, so the remaining apps are not asked for
        // icons.
        if (i1 >= appItemViews.size()) break;
        Drawable customIcon = IconPackManager.get().getIconIP(app, true);
        if (customIcon != null) {
          AppItemViewLite appItemViewLite = appItemViews.get(i1);
          appItemViewLite.setIcon(customIcon);
          appItemViewLite.setLabel(app.getLabel());
          i1++;
        }
      }

      // Clears every slot the pack left unfilled, so icons from an earlier fill do not linger; if
      // only four apps had pack icons, slots 4 and 5 get a null icon and an empty label.
      while (i1 < appItemViews.size()) {
        AppItemViewLite appItemViewLite = appItemViews.get(i1);
        appItemViewLite.setIcon(null);
        appItemViewLite.setLabel("");
        i1++;
      }
    } else {
      // Without a pack, slot i shows app i of getAllApps with its default icon; with fewer apps
      // than slots the remaining slots stay as laid out.
      for (int i1 = 0; i1 < appItemViews.size() && i1 < AppManager.get().getAllApps().size(); i1++) {
        AppItemViewLite appItemViewLite = appItemViews.get(i1);
        App app = AppManager.get().getAllApps().get(i1);
        appItemViewLite.setIcon(app.getIconAppDefault(false));
        appItemViewLite.setLabel(app.getLabel());
      }
    }


    // Only the value 1 shows the progress bar and starts the extended load; 0 and every other
    // value hide both the extended header and its list.
    if (IconPackManager.get().customIconPack() == 1) {
      ((ProgressBar) binding.pb).setVisibility(View.VISIBLE);
      TaskRunner.execute(new IconStyleLoadTask(this, 0));
    } else {
      ((RelativeLayout) binding.rlExtend).setVisibility(View.GONE);
      ((RecyclerView) binding.rcViewExtend).setVisibility(View.GONE);
    }
  }
}
