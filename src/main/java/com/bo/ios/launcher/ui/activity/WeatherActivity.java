/*
 * Shows one weather page per stored weather location in a pager, with the screen background chosen
 * from the cached current weather of the visible page. onCreate looks up each required view and
 * builds the binding. It fills adapter.locationIds from DatabaseManager, attaches the pager
 * indicator, loads the background for page 0 and registers with EventBus. When
 * PermissionManager.locationWeatherRequest(this, 12350) returns true, it requests current weather
 * and shows an app-open ad; otherwise it hides the splash. PrefsChangedEvent messages later refill
 * the pages, reload the background and toggle the progress bar. Activity result 1236 and
 * permission result 12350 re-run requestWeatherUpdate; result 1237 reloads the location list and
 * jumps to a returned page.
 */
package com.bo.ios.launcher.ui.activity;

import app.home.actions.PagerListener;
import app.home.actions.SettingsDialogClickListener;
import app.home.actions.WeatherSettingsClickListener;

import app.ads.AppOpenManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.ActionRunnable;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import bindings.WeatherActivityBinding;

import app.library.AppLibraryHolder;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.model.WeatherLocationDB;
import com.bo.ios.launcher.ui.view.widget.NavigationView;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorWeather;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.future.ios.launcher.R;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.PrefsChangedEvent;

import logging.Logger2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import org.greenrobot.eventbus.ThreadMode;

import pager.WeatherPagerAdapter;

import app.callback.StorageSettingsCallback;

import util.ViewFinder;

public class WeatherActivity extends BaseActivity {
    /**
     * Views for the screen, set in onCreate; every other method uses it without a null check.
     */
    public WeatherActivityBinding binding;
    /**
     * adapter.locationIds holds stored location ids in database order, and a pager position
     * indexes into it, so page N and loadBackground(N) refer to the same location.
     */
    public WeatherPagerAdapter adapter;
    /**
     * Used as the Glide placeholder while a newly chosen background loads.
     */
    public int defaultBackground = R.drawable.accu_bg_1;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int position;
        // Code 1236 re-runs the permission check, which either forces a weather request or shows
        // the permission dialog.
        if (requestCode == 1236) {
            requestWeatherUpdate();
        } else if (requestCode == 1237) {
            // The list is cleared before being refilled from the database so the pages match the
            // stored locations exactly, with no duplicates.
            adapter.locationIds.clear();
            for (WeatherLocationDB item : DatabaseManager.get().weatherLocationsDB()) {
                adapter.locationIds.add(item.getId());
            }
            adapter.notifyDataSetChanged();
            PagerIndicatorWeather indicator = (PagerIndicatorWeather) binding.pagerIndicator;
            // Posted to the indicator's queue, so it runs on a later UI pass after the adapter
            // change has been dispatched.
            indicator.post(new ActionRunnable(29, indicator));
            // With no result data the position is -1 and the pager stays put; data without a
            // "position" extra gives 0, which selects the first page.
            if (data != null) {
                position = data.getIntExtra("position", 0);
            } else {
                position = -1;
            }
            if (position >= 0) {
                ((ViewPager) binding.viewPager).setCurrentItem(position);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_weather, null, false);
        // id always names the view being looked up, so if a lookup fails the exception at the end
        // reports that view's resource name.
        int id = R.id.flSplash;
        FrameLayout flSplash = (FrameLayout) ViewFinder.findView(view, R.id.flSplash);
        if (flSplash != null) {
            id = R.id.ivBg;
            ImageView ivBg = (ImageView) ViewFinder.findView(view, R.id.ivBg);
            if (ivBg != null) {
                id = R.id.ivList;
                ImageView ivList = (ImageView) ViewFinder.findView(view, R.id.ivList);
                if (ivList != null) {
                    id = R.id.ivNavigation;
                    ImageView ivNavigation = (ImageView) ViewFinder.findView(view, R.id.ivNavigation);
                    if (ivNavigation != null) {
                        id = R.id.ivSettings;
                        ImageView ivSettings = (ImageView) ViewFinder.findView(view, R.id.ivSettings);
                        if (ivSettings != null) {
                            id = R.id.llFooter;
                            LinearLayout llFooter = (LinearLayout) ViewFinder.findView(view, R.id.llFooter);
                            if (llFooter != null) {
                                id = R.id.navigationView;
                                NavigationView navigationView = (NavigationView) ViewFinder.findView(view,
                                        R.id.navigationView);
                                if (navigationView != null) {
                                    id = R.id.pagerIndicator;
                                    PagerIndicatorWeather pagerIndicator = (PagerIndicatorWeather) ViewFinder
                                            .findView(view, R.id.pagerIndicator);
                                    if (pagerIndicator != null) {
                                        id = R.id.pb;
                                        ProgressBar pb = (ProgressBar) ViewFinder.findView(view, R.id.pb);
                                        if (pb != null) {
                                            // The inflated root is passed twice to the binding, as
                                            // its root and as a second container slot.
                                            RelativeLayout root = (RelativeLayout) view;
                                            id = R.id.viewPager;
                                            ViewPager viewPager = (ViewPager) ViewFinder.findView(view,
                                                    R.id.viewPager);
                                            if (viewPager != null) {
                                                binding = new WeatherActivityBinding(root, flSplash, ivBg, ivList,
                                                        ivNavigation, ivSettings, llFooter, navigationView,
                                                        pagerIndicator, pb, root, viewPager);
                                                setContentView((RelativeLayout) binding.root);
                                                // These flags let the layout extend under the status
                                                // and navigation bars.
                                                getWindow().getDecorView().setSystemUiVisibility(
                                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                                                adapter = new WeatherPagerAdapter(getSupportFragmentManager());
                                                // One page is created per stored location, in the
                                                // order the database returns them.
                                                for (WeatherLocationDB item : DatabaseManager.get()
                                                        .weatherLocationsDB()) {
                                                    adapter.locationIds.add(item.getId());
                                                }
                                                ((ViewPager) binding.viewPager).setAdapter(adapter);
                                                ((PagerIndicatorWeather) binding.pagerIndicator)
                                                        .setViewPager((ViewPager) binding.viewPager);
                                                // With no stored locations, loadBackground(0)
                                                // returns at its size check and the placeholder
                                                // layout background stays.
                                                loadBackground(0);
                                                // The guard prevents a second registration, which
                                                // EventBus rejects with an exception.
                                                if (!EventBus.getDefault().isRegistered(this)) {
                                                    EventBus.getDefault().register(this);
                                                }
                                                if (PermissionManager.locationWeatherRequest(this, 12350)) {
                                                    // The second argument is true only when no location
                                                    // is stored yet.
                                                    WeatherManager.requestNewCurrent(this,
                                                            adapter.locationIds.size() == 0);
                                                    // The ad is shown only on this path; when the call
                                                    // returns false, the splash is hidden instead.
                                                    AppOpenManager.getInstance().showAd(this,
                                                            new AppLibraryHolder(15, this));
                                                } else {
                                                    ((FrameLayout) binding.flSplash).setVisibility(View.GONE);
                                                }
                                                // This return is the only way out of onCreate
                                                // without throwing.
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
        // Reached only when a lookup returned null; id then holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Unregistering here stops events from reaching views that are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrefsChangedEvent event) {
        if (event.action.equals("action_update_weather")) {
            // Pages are refilled only when the list is empty; an existing list is left unchanged
            // by this event.
            if (adapter != null && adapter.locationIds.size() == 0) {
                for (WeatherLocationDB item : DatabaseManager.get().weatherLocationsDB()) {
                    adapter.locationIds.add(item.getId());
                }
                adapter.notifyDataSetChanged();
                PagerIndicatorWeather indicator = (PagerIndicatorWeather) binding.pagerIndicator;
                indicator.post(new ActionRunnable(29, indicator));
            }
            // The background is recomputed for whichever page is showing, and the progress bar is
            // hidden once the update arrives.
            loadBackground(((ViewPager) binding.viewPager).getCurrentItem());
            ((ProgressBar) binding.pb).setVisibility(View.GONE);
        }
        if (event.action.equals("action_loading_weather")) {
            // Only loading events whose id is -1 show the progress bar; events with any other id
            // are ignored.
            if (event.id == -1L) {
                ((ProgressBar) binding.pb).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 12350 is the request code passed to PermissionManager in onCreate.
        if (requestCode == 12350) {
            requestWeatherUpdate();
        }
    }

    @Override
    public final void setupListeners() {
        ((ImageView) binding.ivSettings).setOnClickListener(new WeatherSettingsClickListener(this, 0));
        ((ImageView) binding.ivList).setOnClickListener(new WeatherSettingsClickListener(this, 1));
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new PagerListener(this, 1));
    }

    @SuppressLint("InflateParams")
    public final void requestWeatherUpdate() {
        if (PermissionManager.locationWeatherCheck(this)) {
            WeatherManager.requestNewCurrent(this, true);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_location_permission, null);
            dialog.setView(dialogView);
            AlertDialog show = dialog.create();
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            show.show();
            // Both buttons get the shown dialog; mode 0 is wired to cancel and mode 1 to settings.
            dialogView.findViewById(R.id.tvCancel).setOnClickListener(new SettingsDialogClickListener(this, show, 0));
            dialogView.findViewById(R.id.tvSettings).setOnClickListener(new SettingsDialogClickListener(this, show, 1));
        }
    }

    public final void loadBackground(int pos) {
        // Out-of-range positions are ignored. For example, with 3 locations, pos 3 or -1 returns
        // without changing the background.
        if (pos < 0) {
            return;
        }
        try {
            if (pos >= adapter.locationIds.size()) {
                return;
            }
            // Glide refuses to start a load for a destroyed activity, so the method returns first.
            if (isDestroyed()) {
                return;
            }
            // The position is mapped to a location id, then to its database record and key, and
            // finally to the cached current weather; a missing cache entry keeps accu_bg_1.
            WeatherManager.WeatherCurrent weatherCurrent = CacheManager
                    .weatherCurrent(DatabaseManager
                            .get().weatherLocationDB(((Long) adapter.locationIds.get(pos))
                                    .longValue()).getKey());
            int bg = R.drawable.accu_bg_1;
            if (weatherCurrent != null) {
                bg = WeatherManager.getBackground(weatherCurrent.WeatherIcon, weatherCurrent.IsDayTime);
            }
            RequestManager requestManager = Glide.with(this);
            Integer resource = bg;
            RequestBuilder request = requestManager.load(resource);
            // Fade the new background in over the default one
            DrawableTransitionOptions options = new DrawableTransitionOptions();
            // Glide takes this argument as the cross-fade duration in milliseconds.
            DrawableCrossFadeFactory.Builder config = new DrawableCrossFadeFactory.Builder(1);
            // Fade timing comes from the factory's Builder(1).
            options.crossFade(config.build());
            ((RequestBuilder) request.transition(options).placeholder(this.defaultBackground)).into((ImageView) binding.ivBg);
            ((ImageView) binding.ivBg).post(new StorageSettingsCallback(this, bg, 3));
        } catch (Exception e) {
            // Any failure, such as a missing location record, is logged and the previous
            // background stays.
            Logger2.logError(e);
        }
    }

}
