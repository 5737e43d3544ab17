/*
 * Runs the launcher's home screen: onCreate inflates the layout, binds its required child views
 * into the views holder, registers the battery receiver and drag listeners, and publishes the
 * activity in the static instance field. A shared editMode flag is switched by enterEditMode and
 * exitEditMode, and updateSystemUi and the shake animations in updateCellAnimations and
 * updatePageAnimations follow it. closeOverlays unwinds open layers in a fixed order and is called
 * from back presses and onNewIntent. updateItem and removeItem send an Item to the desktop, dock,
 * desktop folders or slide menu according to its ItemLocation. onActivityResult and
 * onRequestPermissionsResult route results by request code, and doneLoading gates the resume and
 * new-intent work.
 */
package com.bo.ios.launcher.ui.activity;

import app.home.actions.HomeAppListener;
import app.home.actions.HomeRunnable;
import app.home.actions.PagerListener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.CallbackRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ads.AppOpenManager;
import app.ads.RewardedAdManager;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.manager.TrackingManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.FolderView;
import com.bo.ios.launcher.ui.view.ItemOptionView;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import base.BaseActivity;

import battery.BatteryState;

import binding.AppLibraryHolder;

import util.ViewFinder;

import refs.ActivityRef;

import app.launcher.listener.ClickActionListener;

import app.utils.CommonUtils;

import contextutil.ContextUtils;

import dialogs.AlertDialogs;

import events.ActionEvent;

import tasks.HomeBackgroundTask;
import tasks.TaskRunner;

import longpress.LongPressRunnable;

import app.drop.BlurCache;
import app.drop.HomeDragController;
import app.drop.ItemDropTarget;
import app.drop.ScreenDropTarget;

import java.util.ArrayList;
import java.util.Iterator;

import homescreen.IconLoadCallback;

import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.home.view.EditBarView;

import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;

import app.panel.DebugFlags;

import app.transition.ScaleOutListener;

import w2.RenewListener;

public class Home extends BaseActivity {

    /**
     * Holds every required child view once onCreate succeeds; the rest of the class reads the
     * views from here and casts each field to its concrete type before use.
     */
    public AppLibraryHolder views;
    /**
     * Set at the very start of onCreate, before super.onCreate, so code that runs during creation
     * can already reach this activity through Home.instance, as the drag listener setup below
     * does.
     */
    public static Home instance;
    public boolean ready = false;
    /**
     * Registered for ACTION_BATTERY_CHANGED in onCreate and unregistered in onDestroy, where any
     * exception from unregistering is swallowed.
     */
    public BatteryState batteryReceiver;
    // Handle on the desktop for other screens, e.g. SettingsTransformers
    public RenewListener viewCtrl;
    /**
     * True between enterEditMode and exitEditMode; updateSystemUi, the shake animations and
     * closeOverlays all branch on it, and both methods return early if the flag already has the
     * requested value.
     */
    public boolean editMode;

    /**
     * Created when the activity is constructed, so it posts to the thread that built the activity.
     * onDestroy clears its queue and sets it to null, which is why several methods check it for
     * null before posting.
     */
    public Handler mainHandler = new Handler();
    /**
     * The one long-press runnable currently posted; postLongPress replaces it, and
     * dispatchTouchEvent cancels and clears it when the finger lifts or the gesture is cancelled.
     */
    public LongPressRunnable pendingLongPress;
    /**
     * When true, the next onResume clears it and recreates the activity instead of doing its
     * normal resume work.
     */
    public boolean needsRecreate = false;
    /**
     * Until this is true, onResume skips the resume event and the wallpaper and weather refresh,
     * and onNewIntent only logs.
     */
    public boolean doneLoading = false;
    /**
     * The icon view most recently passed to animateScaleDown; onResume starts it at 1.4x scale and
     * animates it back to 1 when the user returns.
     */
    public View scaledView = null;
    /**
     * Millisecond timestamp taken at the start of onCreate; onCreate and onPostCreate subtract it
     * to store elapsed durations in TrackingManager.
     */
    public long createStartTime = 0;
    /**
     * Handed to the wallpaper permission request together with mainHandler;
     * onRequestPermissionsResult removes it from that handler when the result for code 12340
     * arrives.
     */
    public final CallbackRunnable permissionRetryTask = new CallbackRunnable(18, this);

    // Activity lifecycle tracking
    public boolean isStopped = false;
    /**
     * Time of the last onStop in milliseconds, reset to 0 in onResume; onNewIntent measures how
     * long the activity has been stopped against it.
     */
    public long lastStopTimestamp = 0L;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before it is attached, so the activity is built on whatever
        // context ContextUtils.wrap returns rather than on the raw one.
        super.attachBaseContext(ContextUtils.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The instance field and the theme are set before super.onCreate and before inflation,
        // because a theme applied after views are inflated does not restyle them.
        createStartTime = System.currentTimeMillis();
        instance = this;
        if (LauncherSettings.getInstance().isDarkMode()) {
            setTheme(R.style.HomeTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        try {
            // Any exception from locking the orientation is logged, and creation continues without
            // the lock.
            if (Application.instance.lockPortrait) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } catch (Exception exception) {
            Logger2.error(exception);
        }
        // Inflated without a parent; the root only gets layout params once it is passed to
        // setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Bind the required child views; the id of the first missing one is reported
        AppLibraryHolder binding = null;
        int id = R.id.appLibrary;
        AppLibrary appLibrary = (AppLibrary) ViewFinder.findChildViewById(rootView, R.id.appLibrary);
        if (appLibrary != null) {
            id = R.id.bvDock;
            BlurViewWallpaper bvDock = (BlurViewWallpaper) ViewFinder.findChildViewById(rootView, R.id.bvDock);
            if (bvDock != null) {
                id = R.id.bvHome;
                BlurViewWallpaper bvHome = (BlurViewWallpaper) ViewFinder.findChildViewById(rootView, R.id.bvHome);
                if (bvHome != null) {
                    id = R.id.clContent;
                    ConstraintLayout clContent = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.clContent);
                    if (clContent != null) {
                        id = R.id.desktop;
                        Desktop desktop = (Desktop) ViewFinder.findChildViewById(rootView, R.id.desktop);
                        if (desktop != null) {
                            id = R.id.dock;
                            Dock dock = (Dock) ViewFinder.findChildViewById(rootView, R.id.dock);
                            if (dock != null) {
                                id = R.id.folderView;
                                FolderView folderView = (FolderView) ViewFinder.findChildViewById(rootView, R.id.folderView);
                                if (folderView != null) {
                                    // The layout root is used as the ItemOptionView itself, and it
                                    // is passed twice to the holder: once as the root and once as
                                    // the itemOptionView field.
                                    ItemOptionView itemOptionView = (ItemOptionView) rootView;
                                    View leftDragHandle = ViewFinder.findChildViewById(rootView, R.id.leftDragHandle);
                                    if (leftDragHandle != null) {
                                        OverlayHome overlayHome = (OverlayHome) ViewFinder.findChildViewById(rootView, R.id.overlayHome);
                                        if (overlayHome != null) {
                                            PagerIndicatorHome pagerIndicatorHome = (PagerIndicatorHome) ViewFinder.findChildViewById(rootView, R.id.pagerIndicatorHome);
                                            if (pagerIndicatorHome != null) {
                                                View rightDragHandle = ViewFinder.findChildViewById(rootView, R.id.rightDragHandle);
                                                if (rightDragHandle != null) {
                                                    SearchHome searchHome = (SearchHome) ViewFinder.findChildViewById(rootView, R.id.searchHome);
                                                    if (searchHome != null) {
                                                        SlideMenu slideMenu = (SlideMenu) ViewFinder.findChildViewById(rootView, R.id.slideMenu);
                                                        if (slideMenu != null) {
                                                            binding = new AppLibraryHolder(itemOptionView, appLibrary, bvDock, bvHome,
                                                                    clContent, desktop, dock, folderView, itemOptionView, leftDragHandle,
                                                                    overlayHome, pagerIndicatorHome, rightDragHandle, searchHome, slideMenu);
                                                        } else {
                                                            id = R.id.slideMenu;
                                                        }
                                                    } else {
                                                        id = R.id.searchHome;
                                                    }
                                                } else {
                                                    id = R.id.rightDragHandle;
                                                }
                                            } else {
                                                id = R.id.pagerIndicatorHome;
                                            }
                                        } else {
                                            id = R.id.overlayHome;
                                        }
                                    } else {
                                        id = R.id.leftDragHandle;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // Example: if bvHome is found but clContent is not, id was last set to R.id.clContent,
            // so the exception names that resource.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.views = binding;
        // Built over the desktop view so other screens can reach the desktop through viewCtrl.
        this.viewCtrl = new RenewListener((View) binding.desktop);
        setContentView((ItemOptionView) this.views.itemOptionView);
        batteryReceiver = new BatteryState(1);
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception ignored) {}
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registerReceiver returns the latest
        // battery intent at once and BatteryState.update gets current values without waiting for
        // the next broadcast.
        Intent intent2 = registerReceiver(batteryReceiver, ifilter);
        BatteryState.update(intent2);
        // A single Handler is shared by both HomeDragController instances; together with the three
        // ScreenDropTarget instances, five drag listeners are attached to the root view.
        Handler handler = new Handler();
        ((ItemOptionView) Home.instance.views.itemOptionView).addDragListener(new HomeDragController(0, handler));
        ((ItemOptionView) Home.instance.views.itemOptionView).addDragListener(new HomeDragController(1, handler));
        ((ItemOptionView) Home.instance.views.itemOptionView).addDragListener(new ScreenDropTarget(0));
        ((ItemOptionView) Home.instance.views.itemOptionView).addDragListener(new ScreenDropTarget(1));
        ((ItemOptionView) Home.instance.views.itemOptionView).addDragListener(new ScreenDropTarget(2));
        ((ConstraintLayout) this.views.clContent).setOnClickListener(new ClickActionListener(1, this));
        ((Desktop) this.views.desktop).addOnPageChangeListener(new PagerListener(this, 0));
        // The cast assumes bvDock sits inside a ConstraintLayout, and a different parent would
        // throw ClassCastException. Left and right margins both come from
        // getSidePaddingByDockColumns, so the dock's blur background narrows or widens with the
        // dock column setting.
        ViewGroup.MarginLayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) ((BlurViewWallpaper) views.bvDock).getLayoutParams();
        layoutParams4.setMargins(LauncherSettings.getInstance().getSidePaddingByDockColumns(), 0, LauncherSettings.getInstance().getSidePaddingByDockColumns(), 0);
        ((BlurViewWallpaper) views.bvDock).setLayoutParams(layoutParams4);
        if (LauncherSettings.getInstance().isDarkMode()) {
            ((BlurViewWallpaper) views.bvHome).setOverlayColor(ContextCompat.getColor(this, R.color.black20));
        }
        // Called only for its side effects; the returned instance is not kept.
        WidgetManager.get();
        // Elapsed milliseconds from the start of onCreate to the end of view and receiver setup.
        TrackingManager.get().doneCreate = System.currentTimeMillis() - this.createStartTime;
        Logger2.debug("doneCreate all " + TrackingManager.get().doneCreate);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing both values here makes onNewIntent treat a later intent as arriving while the
        // activity is in the foreground.
        this.isStopped = false;
        this.lastStopTimestamp = 0;
        Logger2.debug("onResume " + instance + "  " + isStopped);
        updateSystemUi();
        // Returns right after recreate, so none of the resume work below runs on an instance that
        // is about to be replaced.
        if (needsRecreate) {
            needsRecreate = false;
            recreate();
            return;
        }

        // animateScaleDown shrinks the content to 0.96 before an app launch, so the content is
        // restored to full size here. setListener(null) drops the listener attached by that
        // earlier animation, so its action does not run again when this one ends.
        if (((ConstraintLayout) this.views.clContent).getScaleX() != 1 || ((ConstraintLayout) this.views.clContent).getScaleY() != 1) {
            ((ConstraintLayout) this.views.clContent).animate().scaleX(1).scaleY(1).setListener(null).start();
        }

        // The launched icon is enlarged to 1.4x and animated back to normal size so that it
        // appears to settle as the user returns.
        if (scaledView != null) {
            scaledView.setScaleX(1.4f);
            scaledView.setScaleY(1.4f);
            scaledView.animate().scaleX(1).scaleY(1).setListener(new androidx.appcompat.widget.AnimationEndActionListener(4, this)).start();
        }
        // The resume event and the refresh run only once loading has finished.
        if (doneLoading) {
            EventBus.getDefault().post(new ActionEvent("action_home_resume"));
            refreshWallpaperAndWeather();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Recorded so onNewIntent can tell how long the screen has been out of view.
        this.isStopped = true;
        this.lastStopTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        TrackingManager.get().postCreate = System.currentTimeMillis() - createStartTime;
        Logger2.debug("postCreate " + TrackingManager.get().postCreate);
        // Registered in onPostCreate, after onCreate has bound all views that the listener's
        // callbacks may touch.
        AppManager.get().setAppManagerListener(new HomeAppListener(this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug("onNewIntent " + this + "  " + isStopped);
        // Handles a new intent delivered to this existing instance; nothing below runs until
        // loading is done.
        if (doneLoading) {
            RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance();
            Logger2.debug("checkExpired ads rewarded");
            // A rewarded ad is discarded once it was loaded at least 3,600,000 ms (one hour) ago,
            // and the app-open ad below at 14,400,000 ms (four hours). Example: an app-open ad
            // loaded 5 hours ago is set to null, but one loaded 3 hours ago is kept.
            if (rewardedAdManager.ad != null && System.currentTimeMillis() - rewardedAdManager.loadTime >= 3600000L) {
                Logger2.info("rewardedAd \u0111\u00e3 h\u1ebft h\u1ea1n. \u0111\u1eb7t v\u1ec1 = null");
                rewardedAdManager.ad = null;
            }
            AppOpenManager appOpenManager = AppOpenManager.getInstance();
            Logger2.debug("checkExpired ads appOpen");
            if (appOpenManager.ad != null && System.currentTimeMillis() - appOpenManager.loadTime >= 14400000L) {
                Logger2.info("app open ads \u0111\u00e3 h\u1ebft h\u1ea1n. \u0111\u1eb7t v\u1ec1 = null");
                appOpenManager.ad = null;
            }
            CacheManager.clearAutoComplete();
            // Request code 12340 ties this request to the matching branch of
            // onRequestPermissionsResult.
            PermissionManager.homeWallpaperRequest(this, 12340, mainHandler, permissionRetryTask);
            // If the activity has been stopped for 30 s or more, every layer is closed without
            // resetting the page; an intent arriving while visible acts like a back press.
            // Example: stopped for 10 s means nothing is closed, while stopped for 45 s closes all
            // open layers but keeps the current page.
            if (isStopped) {
                long elapsedMs = System.currentTimeMillis() - lastStopTimestamp;
                if (elapsedMs >= 30000L) {
                    closeOverlays(false, false);
                }
            } else {
                closeOverlays(true, true);
            }
        } else {
            Logger2.debug("doneloading false -------");
        }
    }

    @Override
    public final void onDestroy() {
        Logger2.info("onDestroy --- " + instance);
        // The destroy event is posted first, while views and the handler still exist for
        // subscribers that react to it.
        EventBus.getDefault().post(new ActionEvent("action_home_destroy"));
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception ignored) {
        }
        // Pending callbacks such as a posted long press or the permission retry are dropped, and
        // the null value makes later null-checked posts in this class do nothing.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (views != null) {
            AppLibrary appLibrary = (AppLibrary) views.appLibrary;
            // AppLibrary is unregistered from EventBus only if it is registered.
            if (EventBus.getDefault().isRegistered(appLibrary)) {
                EventBus.getDefault().unregister(appLibrary);
            }
        }
        // Empties the singleton BlurCache's view collection so it no longer holds entries from
        // this activity after it is destroyed.
        BlurCache.getInstance().blurViews.clear();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Both calls are only hints to the runtime; neither guarantees that memory is reclaimed.
        System.runFinalization();
        System.gc();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.debug("onRequestPermissionsResult " + requestCode);
        if (requestCode == 12340) {
            // A result has arrived, so the retry scheduled by the wallpaper request is cancelled.
            mainHandler.removeCallbacks(permissionRetryTask);
            // If wallpaper access is still not allowed, files-and-media permission decides the
            // next step: with it a background task runs, and without it a dialog with a retry
            // button is shown. Code 12350 does nothing.
            if (!PermissionManager.homeWallpaperCheck(this)) {
                if (PermissionManager.filesAndMediaCheck(this)) {
                    CommonUtils.postOnBackground(this, new HomeBackgroundTask(1, this));
                } else {
                    AlertDialogs.show(this, getString(R.string.home_permission_deny_title), getString(R.string.home_permission_deny_msg), getString(R.string.retry), new HomeRunnable(this, 1), true);
                }
            }
        } else if (requestCode == 12350) {
        } else if (requestCode == 12351) {
            // The contact search preference is switched on only when contacts permission is
            // actually held; a denial leaves it unchanged.
            if (PermissionManager.contactsCheck(this)) {
                LauncherSettings.getInstance().put(R.string.pref_key__search_contact, Boolean.TRUE);
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Lifting or cancelling the touch cancels the pending long press, so a press released
        // before the delay in postLongPress never triggers it. The event is then dispatched as
        // usual in every case.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mainHandler != null) mainHandler.removeCallbacks(pendingLongPress);
            pendingLongPress = null;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so Back never finishes the home activity; it closes one layer, or
        // returns to page 0 when nothing is open.
        closeOverlays(true, true);
    }

    public final void launchApp(App apps, View v) {
        // A null app is taken to mean the app is no longer installed: a toast is shown and nothing
        // is launched.
        if (apps == null) {
            Toast.makeText(this, getResources().getString(R.string.toast_app_uninstalled), Toast.LENGTH_SHORT).show();
            return;
        }
        // Queued before any launch attempt, so it runs even when the launch below fails.
        TaskRunner.execute(new androidx.activity.ActionRunnable(6, apps));
        try {
            // The launcher's own splash entry opens SettingsActivity instead. Any exception in
            // this check, such as a null class name, is logged and the normal launch below is
            // tried.
            if (getPackageName().equals(apps.getPackageName()) && apps.getClassName().equals(SplashActivity.class.getName())) {
                Intent intent = new Intent(this, SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent, CommonUtils.getActivityOptionsBundle(v));
                return;
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        // LauncherApps starts the app's main activity for the app's own user handle. If that
        // throws, the app's stored intent is started with FLAG_ACTIVITY_NEW_TASK instead, and a
        // second failure is only logged.
        try {
            ((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE)).startMainActivity(apps.getComponentName(), apps.getUserHandle(), null, CommonUtils.getActivityOptionsBundle(v));
        } catch (Exception e) {
            try {
                Intent appIntent = apps.getIntent();
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(appIntent, CommonUtils.getActivityOptionsBundle(v));
            } catch (Exception e2) {
                Logger2.error(e2);
            }
        }
    }

    public final void animateScaleDown(AppItemView v, Runnable nextAction) {
        // With a null view the content still scales down, but no icon is tracked, so onResume has
        // no icon to pop back.
        if (v != null) {
            if (scaledView != null) {
                // Neu chua quay ve trang thai ban dau thi gan lai gia tri
                scaledView.setScaleX(1f);
                scaledView.setScaleY(1f);
            }
            // nextAction is handed to the ScaleOutListener on the 0.96 scale animation below, and
            // onResume later restores the scale to 1.
            scaledView = v;
        }
        ((ConstraintLayout) views.clContent).animate().scaleX(0.96f).scaleY(0.96f).setListener(new ScaleOutListener(this, 1, nextAction)).start();
    }

    public final void enterEditMode() {
        // Repeated calls do nothing, so the edit bar and the shake animations are not set up
        // twice.
        if (editMode) return;
        editMode = true;
        ((Desktop) views.desktop).setPagesEditMode(true);
        updateSystemUi();
        ((PagerIndicatorHome) views.pagerIndicatorHome).setDotsVisible(true);
        // The edit bar is created only once; later calls reuse the view already in the hierarchy.
        if (((ItemOptionView) views.itemOptionView).findViewById(R.id.layout_home_edit_bar) == null) {
            EditBarView view = new EditBarView(this);
            view.setId(R.id.layout_home_edit_bar);
            ItemOptionView itemOptionView = (ItemOptionView) views.itemOptionView;
            // The bar is inserted right after slideMenu in child order, so it draws above the
            // slide menu. If slideMenu is not a direct child, indexOfChild returns -1 and the
            // index becomes 0.
            int index = 1 + itemOptionView.indexOfChild(itemOptionView.findViewById(R.id.slideMenu));
            int statusBarHeight = LauncherSettings.getInstance().getInsetsTop();
            // Example: a top inset of 80 px and a home_desktop_margin of 40 px give a bar 120 px
            // tall.
            int height = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.home_desktop_margin);
            itemOptionView.addView(view, index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        SlideMenu slideMenu = (SlideMenu) views.slideMenu;
        if (slideMenu.binding != null) {
            ((TextViewExt) slideMenu.binding.D).animate().alpha(0).setListener(null).start();
        }
        // Starts the shake animation on every cell now that editMode is true.
        updateCellAnimations();
    }

    public final void exitEditMode() {
        if (!editMode) return;
        editMode = false;
        ((Desktop) views.desktop).setPagesEditMode(false);
        ((PagerIndicatorHome) views.pagerIndicatorHome).setDotsVisible(false);
        // The follow-up runs after the edit bar has faded out, or right away when there is no bar,
        // so it happens in both cases.
        HomeRunnable onEditBarHidden = new HomeRunnable(this, 2);
        EditBarView editBar = (EditBarView) ((ItemOptionView) views.itemOptionView).findViewById(R.id.layout_home_edit_bar);
        if (editBar != null) {
            editBar.animate().alpha(0).setListener(new ScaleOutListener(editBar, 3, onEditBarHidden)).start();
        } else {
            onEditBarHidden.run();
        }
        SlideMenu slideMenu = (SlideMenu) views.slideMenu;
        if (slideMenu.binding != null) {
            ((TextViewExt) slideMenu.binding.D).animate().alpha(1).setListener(null).start();
        }
    }

    public final void updateSystemUi() {
        // Edit mode also hides the status bar in sticky immersive mode, then posts a follow-up
        // 1000 ms later. Outside edit mode the layout still extends behind the system bars, but
        // the bars stay visible.
        if (editMode) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (mainHandler != null) mainHandler.postDelayed(new HomeRunnable(this, 0), 1000);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public final void closeOverlays(boolean backPressed, boolean resetPage) {
        // With backPressed true, the first layer that reports closing ends the method, so one Back
        // press closes one layer. With false, every check below runs, and each close call is made
        // before backPressed is tested.
        if (editMode) {
            exitEditMode();
            if (backPressed) return;
        }
        // The overlay is checked through its visibility here, unlike the later layers, whose close
        // methods report whether they closed anything.
        if (((OverlayHome) views.overlayHome).getVisibility() == View.VISIBLE) {
            ((OverlayHome) views.overlayHome).close();
            if (backPressed) return;
        }
        if (DebugFlags.closePopup() && backPressed) return;
        if (DebugFlags.closeSheet() && backPressed) return;
        if (((AppLibrary) views.appLibrary).closeSearch() && backPressed) return;
        if (((AppLibrary) views.appLibrary).animateToSearchMode() && backPressed) return;
        if (DebugFlags.closeDialog() && backPressed) return;
        if (((FolderView) views.folderView).close() && backPressed) return;
        // The page is reset only when nothing ended the method earlier. Example: with a folder
        // open on page 2, Back closes the folder and stays on page 2; the next Back moves to page
        // 0.
        if (resetPage && ((Desktop) views.desktop).getCurrentItem() != 0) {
            ((Desktop) views.desktop).setCurrentItem(0, true);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info("onActivityResult requestCode: " + requestCode + "  resultCode: " + resultCode + " data: " + data);

        if (requestCode == 1238) {
            if (resultCode == RESULT_OK && data != null) {
                // The image arrives as a Bitmap in the "data" extra and is center-cropped to a
                // square on its shorter side. Example: a 160x120 bitmap becomes 120x120.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                OverlayHome overlayHome = (OverlayHome) views.overlayHome;
                int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Glide.with(overlayHome.getContext()).load(bitmap)
                        .apply(new RequestOptions().centerCrop().override(min, min))
                        .into(new IconLoadCallback(overlayHome, 0));
            }
            return;
        }
        if (requestCode == 1239) {
            if (resultCode == RESULT_OK && data != null) {
                // A picked image is loaded from its URI and center-cropped to 192x192 before it is
                // handed to the overlay.
                Uri selectedImageUri = data.getData();
                OverlayHome overlayHome = (OverlayHome) views.overlayHome;
                Glide.with(overlayHome.getContext()).load(selectedImageUri)
                        .apply(new RequestOptions().centerCrop().override(192, 192))
                        .into(new IconLoadCallback(overlayHome, 1));
            }
            return;
        }
        if (requestCode == 1240) {
            if (resultCode == RESULT_OK && data != null) {
                // The chosen app is looked up by package and class name, and its default icon
                // becomes both the overlay's fallback drawable and the displayed icon; an unknown
                // app leaves the overlay unchanged.
                String packageName = data.getStringExtra("packageName");
                String className = data.getStringExtra("className");
                Logger2.verbose("onActivityResult " + packageName + " / " + className);
                App apps = AppManager.get().findApp(packageName, className);
                if (apps != null) {
                    OverlayHome overlayHome = (OverlayHome) views.overlayHome;
                    overlayHome.wasShown = false;
                    overlayHome.fallbackDrawable = apps.getIconAppDefault(true);
                    ((ImageView) overlayHome.binding.iconView).setImageDrawable(apps.getIconAppDefault(true));
                }
            }
            return;
        }
        // The overlay is closed whatever the result. On success the item is reloaded from the
        // database by id and redrawn in its location, and an id of -1 means none was given.
        if (requestCode == 1241) {
            ((OverlayHome) views.overlayHome).close();
            if (resultCode == RESULT_OK) {
                int itemId = data.getIntExtra("itemId", -1);
                if (itemId != -1) {
                    Item item = DatabaseManager.get().getItem(itemId);
                    updateItem(item);
                }
            }
            return;
        }

        // Any other request code is treated as a widget result. OK with 1237 configures the
        // widget, OK with 1235 creates it, and a cancel removes the widget whatever the request
        // code.
        if (data != null) {
            int appWidgetId = data.getIntExtra("appWidgetId", -1);
            if (appWidgetId != -1) {
                if (resultCode == RESULT_OK) {
                    if (requestCode == 1237) {
                        WidgetManager.get().configureWidget(appWidgetId);
                    } else if (requestCode == 1235) {
                        WidgetManager.get().createWidget(appWidgetId);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    WidgetManager.get().removeWidget(appWidgetId);
                }
            }
        }
    }

    public final void updateCellAnimations() {
        // Applies the same rule to desktop pages, dock, slide menu cells and an open folder: in
        // edit mode each cell gets a shake animation built from its tag, and otherwise any running
        // animation is cancelled and cleared.
        for (CellLayout p : (ArrayList<CellLayout>) ((Desktop) views.desktop).pages) {
            for (View v : p.getAllCells()) {
                if (editMode) {
                    v.startAnimation(CommonUtils.getItemShakeAnimation(v.getTag()));
                } else {
                    // The animation is cancelled before clearAnimation, and invalidate then
                    // redraws the cell without the last animated transform.
                    if (v.getAnimation() != null) {
                        v.getAnimation().cancel();
                    }
                    v.clearAnimation();
                }
                v.invalidate();
            }
        }
        for (View v : ((Dock) views.dock).getAllCells()) {
            if (editMode) {
                v.startAnimation(CommonUtils.getItemShakeAnimation(v.getTag()));
            } else {
                if (v.getAnimation() != null) {
                    v.getAnimation().cancel();
                }
                v.clearAnimation();
            }
            v.invalidate();
        }
        // The slide menu is skipped when its binding is null, and its cells check editMode through
        // Home.instance rather than this instance.
        SlideMenu slideMenu = (SlideMenu) views.slideMenu;
        if (slideMenu.binding != null) {
            for (View v : ((CellContainerScroll) slideMenu.binding.y).getAllCells()) {
                Home home = Home.instance;
                if (home != null && home.editMode) {
                    v.startAnimation(CommonUtils.getItemShakeAnimation(v.getTag()));
                } else {
                    if (v.getAnimation() != null) {
                        v.getAnimation().cancel();
                    }
                    v.clearAnimation();
                }
                v.invalidate();
            }
        }
        // An open folder refreshes its own animations; a hidden one is left untouched.
        if (((FolderView) views.folderView).getVisibility() == View.VISIBLE) {
            ((FolderView) views.folderView).refreshAnimations();
        }
    }

    public final void updatePageAnimations(int pagePos) {
        // Out-of-range pages are ignored. Example: with 3 pages, pagePos 3 returns without
        // touching any cell.
        if (((Desktop) views.desktop).pages.size() <= pagePos) return;
        for (View v : ((CellLayout) ((Desktop) views.desktop).pages.get(pagePos)).getAllCells()) {
            if (editMode) {
                v.startAnimation(CommonUtils.getItemShakeAnimation(v.getTag()));
            } else {
                if (v.getAnimation() != null) {
                    v.getAnimation().cancel();
                }
                v.clearAnimation();
            }
            v.invalidate();
        }
    }

    public final void updateItem(Item item) {
        // A null item is ignored. Otherwise the item is handled by its location: desktop and dock
        // items are moved and placed again, slide menu items are moved and added back to their
        // cell, and folder children cause their parent folders to be refreshed.
        if (item == null) return;
        if (item.getLocation() == ItemLocation.Desktop) {
            ((Desktop) views.desktop).moveItem(item, false, false);
            ((Desktop) views.desktop).acceptsItem(item, item.getPage());
        } else if (item.getLocation() == ItemLocation.Dock) {
            ((Dock) views.dock).moveItem(item, false, false);
            ((Dock) views.dock).placeItem(item.getX(), item.getY(), item);
        } else if (item.getLocation() == ItemLocation.Folder) {
            Desktop desktop = (Desktop) views.desktop;
            // The scan holds the desktop's monitor so other code that also synchronizes on the
            // desktop cannot run its own blocks at the same time.
            synchronized (desktop) {
                for (CellLayout p : (ArrayList<CellLayout>) desktop.pages) {
                    for (View v : p.getAllCells()) {
                        if (!(v.getTag() instanceof Item)) {
                            continue;
                        }
                        Item itemParent = (Item) v.getTag();
                        // Every desktop folder that holds an equal child is moved and placed again
                        // on its own page; the dock then refreshes its own folders that contain
                        // the item.
                        if (itemParent.getType() == ItemKind.FOLDER) {
                            boolean found = false;
                            for (Item jtem : itemParent.getChildItems()) {
                                if (jtem.equals(item)) {
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                desktop.moveItem(itemParent, false, false);
                                desktop.acceptsItem(itemParent, desktop.pages.indexOf(p));
                            }
                        }
                    }
                }
            }
            ((Dock) views.dock).refreshFoldersContaining(item);
        } else if (item.getLocation() == ItemLocation.SM) {
            ((SlideMenu) views.slideMenu).moveItem(item, false, false);
            ((SlideMenu) views.slideMenu).addItemToCell(item.getX(), item.getY(), item);
        }
    }

    public final void removeItem(Item item) {
        // A widget's id is released from WidgetManager before its view is removed.
        if (item.getType() == ItemKind.WIDGET) {
            WidgetManager.get().removeWidget(item.getWidgetValue());
        }
        if (item.getLocation() == ItemLocation.Desktop) {
            ((Desktop) views.desktop).moveItem(item, true, true);
        } else if (item.getLocation() == ItemLocation.Dock) {
            ((Dock) views.dock).moveItem(item, true, true);
        } else if (item.getLocation() == ItemLocation.Folder) {
            Desktop desktop = (Desktop) views.desktop;
            synchronized (desktop) {
                for (CellLayout p : (ArrayList<CellLayout>) desktop.pages) {
                    for (View v : p.getAllCells()) {
                        if (!(v.getTag() instanceof Item)) {
                            continue;
                        }
                        Item parent = (Item) v.getTag();
                        if (parent.getType() == ItemKind.FOLDER) {
                            if (parent.getChildItems() != null) {
                                boolean removed = false;
                                // The iterator removes every child equal to the item, duplicates
                                // included.
                                for (Iterator<Item> iter = parent.getChildItems().iterator(); iter.hasNext(); ) {
                                    Item element = iter.next();
                                    if (element.equals(item)) {
                                        iter.remove();
                                        removed = true;
                                    }
                                }
                                if (removed) {
                                    // Folders that keep more than one child are rearranged and
                                    // their icon is redrawn. A folder left empty is deleted and
                                    // its view removed, and a folder left with one child is
                                    // dissolved below.
                                    if (parent.getChildItems().size() > 1) {
                                        parent.autoArrange();
                                        AppItemView itemView = (AppItemView) v;
                                        itemView.setIcon(parent.getIconIT(true));
                                        itemView.invalidate();
                                    } else if (parent.getChildItems().size() == 0) {
                                        DatabaseManager.get().deleteItem(parent, false);
                                        p.removeView(v);
                                    } else {
                                        // Example: removing one app from a two-app folder leaves
                                        // one child. The folder is then deleted and that child
                                        // takes the folder's cell on the same desktop page as a
                                        // visible desktop item, saved asynchronously.
                                        Item finalItem = (Item) parent.getChildItems().get(0);
                                        DatabaseManager.get().deleteItem(parent, false);
                                        p.removeView(v);
                                        finalItem.setX(parent.getX());
                                        finalItem.setY(parent.getY());
                                        finalItem.setLocation(ItemLocation.Desktop);
                                        int pagePos = desktop.pages.indexOf(p);
                                        finalItem.setPage(pagePos);
                                        finalItem.setState(AppVisibility.Visible);
                                        desktop.acceptsItem(finalItem, pagePos);
                                        DatabaseManager.get().saveItemAsync(finalItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ((Dock) views.dock).removeItemFromFolders(item);
        } else if (item.getLocation() == ItemLocation.SM) {
            ((SlideMenu) views.slideMenu).moveItem(item, true, true);
        }
    }

    public final void postLongPress(View view, Item item, ItemDropTarget target) {
        // Any long press that is still pending is cancelled first, so at most one is queued.
        if (mainHandler != null) mainHandler.removeCallbacks(pendingLongPress);
        LongPressRunnable longPress = pendingLongPress = new LongPressRunnable(this, view, item, target, 4);
        if (mainHandler != null) {
            // The delay is three times the system long-press timeout; with a 500 ms timeout the
            // runnable fires after 1500 ms unless a touch up or cancel arrives first.
            mainHandler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout() * 3L);
        }
    }

    public final void refreshWallpaperAndWeather() {
        BlurCache bc = BlurCache.getInstance();
        // Throttle wallpaper refreshes to at most one per second
        if (System.currentTimeMillis() - bc.lastUpdateTime >= 1000L) {
            bc.lastUpdateTime = System.currentTimeMillis();
            // The blur down-sample is read from settings on each refresh that passes the throttle,
            // so a changed setting applies to the next refresh.
            bc.sampleSize = LauncherSettings.getInstance().getBlurDownSample();
            // The background blur task runs only when wallpaper access is allowed; without it only
            // the timestamp and sample size change.
            if (PermissionManager.homeWallpaperCheck(instance)) {
                TaskRunner.execute(new androidx.activity.ActionRunnable(15, bc));
            }
        }

        // Posted on every call; unlike the wallpaper step it is not throttled.
        CommonUtils.postOnBackground(this, new ActivityRef(17, this));

        // Weather is requested only when location permission is held.
        if (PermissionManager.locationWeatherCheck(this)) {
            WeatherManager.requestNewCurrent(this, false);
        }
    }

}
