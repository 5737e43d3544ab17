/*
 * Runs one of many small, unrelated jobs chosen by an integer code, and casts the stored target to
 * the type that code expects. Several jobs gather lists (apps, icon packs, wallpapers, fast-scroll
 * letters) and post the result back in a DispatchRunnable that carries the target, a follow-up
 * code and the gathered object. Others refresh or animate views, recompute the blurred wallpaper,
 * renumber desktop pages, or launch the clock, alarm, battery and weather screens. Each code must
 * be paired with a target of the matching type; a code without its own case, such as 1, 2 or 4,
 * falls to the default.
 */
package androidx.activity;

import app.compat.ErrorLogger;

import app.drop.BlurCache;
import app.drop.WallpaperBlurTask;
import app.home.view.CellLayout;
import app.home.view.EditBarView;
import app.home.view.RequestDefaultAnimatorListener;
import app.home.view.RequestDefaultView;
import app.launcher.model.LauncherSettings;
import app.launcher.model.FolderAction;
import app.utils.CommonUtils;
import app.weather.PickWidgetPreviewFragment;
import app.home.weather.TimeDialogA;
import app.home.weather.TimeDialogB;
import app.home.weather.TimeDialogC;
import app.home.weather.TimeDialogG;
import app.home.weather.WeatherCardView;
import app.home.weather.WeatherHourlyCardView;
import core.AppContext;
import app.task.DispatchRunnable;
import iconpack.IconPackItem;
import items.WallpaperItem;
import logging.Logger2;
import app.utils.Intrinsics;
import util.ViewFinder;
import tasks.TaskRunner;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.manager.TrackingManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsDisplay;
import com.bo.ios.launcher.ui.activity.settings.SettingsHideApp;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconPacks;
import com.bo.ios.launcher.ui.activity.settings.SettingsSearch;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapers;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.widget.FastScrollView;
import com.bo.ios.launcher.ui.view.widget.PagerIndicator;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorWeather;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.measurement.HolderGroup;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; codes 0, 3 and 5 through 28 each have their own case.
     */
    public final int action;
    /**
     * The object the chosen case casts and works on; a target of the wrong runtime type makes run
     * throw ClassCastException.
     */
    public final Object target;

    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Only cases 9, 13, 15, 18, 19 and 20 catch exceptions; in every other case a failure
     * propagates to whoever runs this Runnable.
     */
    public final void run() {
        switch (this.action) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 3:
                Activity recreatingActivity = (Activity) this.target;
                // ActivityCompat.recreate is the public form of this job: from API 28 the platform
                // recreate, on API 26/27 the relaunch through reflection, which androidx.core keeps
                // private.
                ActivityCompat.recreate(recreatingActivity);
                return;
            case 5:
                TrackingManager.runTrackingStart((TrackingManager) this.target);
                return;
            case 6:
                App recentApp = (App) this.target;
                Home homeInstance = Home.instance;
                // Records the app as recently used, with the OPEN folder action.
                DatabaseManager.get().addRecentApp(recentApp, FolderAction.OPEN);
                return;
            case 7:
                SettingsALChild settingsALChild = (SettingsALChild) this.target;
                int childMode = SettingsALChild.DEFAULT_MODE;
                settingsALChild.getClass();
                ArrayList matchingApps = new ArrayList<>();
                ArrayList<App> apps = AppManager.get().getAllApps();
                // Walks a copy of the app list and keeps each app whose stored id for its package
                // equals the screen's nameDefault; iterating the copy means later changes to the
                // list AppManager returned can't disturb this loop.
                for (App app : new ArrayList<>(apps)) {
                    if (DatabaseManager.get().alGetIdUsing(app.getPackageName()).equals(settingsALChild.nameDefault)) {
                        matchingApps.add(app);
                    }
                }
                // The matches go back to the activity on its UI thread under follow-up code 10; an
                // empty list is posted when nothing matches.
                settingsALChild.runOnUiThread(new DispatchRunnable(settingsALChild, 10, matchingApps));
                return;
            case 8:
                final SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int activityState = SettingsActivity.initialValue;
                Home home = Home.instance;
                if (home != null) {
                    settingsActivity.getClass();
                    // Marks the running Home, when one exists, as needing recreation before this
                    // settings screen finishes; with no Home instance only the finish happens.
                    home.needsRecreate = true;
                }
                settingsActivity.finish();
                return;
            case 9:
                SettingsDisplay settingsDisplay = (SettingsDisplay) this.target;
                int displayState = SettingsDisplay.DEFAULT_VALUE;
                settingsDisplay.getClass();
                // Nothing is drawn unless the wallpaper check passes; a null wallpaper bitmap also
                // returns without changing either preview.
                if (PermissionManager.homeWallpaperCheck(settingsDisplay)) {
                    try {
                        Bitmap wallpaperBitmap = CommonUtils.drawableToBitmap(WallpaperManager.getInstance(AppContext.instance).getDrawable());
                        if (wallpaperBitmap != null) {
                            // Scales the wallpaper by the larger of the width and height ratios,
                            // so that both sides reach at least the preview size divided by the
                            // blur down-sample. Example: a 1080x540 preview with down-sample 4
                            // gives targets of 270x135; for a 1440x2560 wallpaper the ratios are
                            // 0.1875 and about 0.053, so 0.1875 wins and the bitmap becomes
                            // 270x480, which covers the preview in both directions.
                            float scale = Math.max(((float) (((ImageView) settingsDisplay.views.ivBlurPreview).getWidth() / LauncherSettings.getInstance().getBlurDownSample())) / ((float) wallpaperBitmap.getWidth()), ((float) (((ImageView) settingsDisplay.views.ivBlurPreview).getHeight() / LauncherSettings.getInstance().getBlurDownSample())) / ((float) wallpaperBitmap.getHeight()));
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, (int) (((float) wallpaperBitmap.getWidth()) * scale), (int) (scale * ((float) wallpaperBitmap.getHeight())), true);
                            // The plain preview is filled only while it is empty, and it is filled
                            // from the scaled bitmap before the blur step runs.
                            if (((ImageView) settingsDisplay.views.ivWallpaperPreview).getDrawable() == null) {
                                ((ImageView) settingsDisplay.views.ivWallpaperPreview).setImageBitmap(Bitmap.createBitmap(scaledBitmap));
                            }
                            // The shared blur helper is created on first use with argument 11 and
                            // reused afterwards; the same scaled bitmap object is then passed to
                            // blur and shown in the blur preview.
                            if (HolderGroup.sharedBlur == null) {
                                HolderGroup.sharedBlur = new HolderGroup(11);
                            }
                            HolderGroup.sharedBlur.blur(scaledBitmap);
                            ((ImageView) settingsDisplay.views.ivBlurPreview).setImageBitmap(scaledBitmap);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // Any failure in reading, scaling or blurring is logged, and the previews
                        // keep whatever they showed before.
                        Logger2.logError(e);
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                SettingsHideApp settingsHideApp = (SettingsHideApp) this.target;
                int hideState = SettingsHideApp.DEFAULT_INDEX;
                settingsHideApp.getClass();
                // Collects every app whose hideCheck is true from a copy of the full app list and
                // posts the result back under follow-up code 11.
                ArrayList hiddenApps = new ArrayList<>();
                ArrayList<App> installedApps = AppManager.get().getAllApps();
                for (App candidate : new ArrayList<>(installedApps)) {
                    if (candidate.hideCheck()) {
                        hiddenApps.add(candidate);
                    }
                }
                settingsHideApp.runOnUiThread(new DispatchRunnable(settingsHideApp, 11, hiddenApps));
                return;
            case 11:
                SettingsIconPacks settingsIconPacks = (SettingsIconPacks) this.target;
                int packsCode = SettingsIconPacks.DEFAULT_CODE;
                settingsIconPacks.getClass();
                ArrayList iconPacks = new ArrayList<>();
                // Icon packs are found by querying three theme intents in turn into one list: the
                // MAIN action with a theme category, then two plain theme actions.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("com.anddoes.launcher.THEME");
                settingsIconPacks.loadAppsForIntent(iconPacks, intent);
                settingsIconPacks.loadAppsForIntent(iconPacks, new Intent("com.dlto.atom.launcher.THEME"));
                settingsIconPacks.loadAppsForIntent(iconPacks, new Intent("org.adw.launcher.THEMES"));
                // Sorting happens before the two fixed entries are inserted, so the default choice
                // stays at index 0 and this launcher's own icons at index 1 whatever the sort
                // order; the found packs start at index 2.
                Collections.sort(iconPacks, new r.SettingsListComparator(1, settingsIconPacks));
                String defaultLabel = settingsIconPacks.getString(R.string.settings_icon_pack_default);
                Resources resources = settingsIconPacks.getResources();
                iconPacks.add(0, new IconPackItem("", defaultLabel, ResourcesCompat.getDrawable(resources, R.mipmap.ic_android_default, null)));
                iconPacks.add(1, new IconPackItem(settingsIconPacks.getPackageName(), settingsIconPacks.getString(R.string.app_name), ResourcesCompat.getDrawable(settingsIconPacks.getResources(), R.mipmap.ic_launcher, null)));
                settingsIconPacks.runOnUiThread(new DispatchRunnable(settingsIconPacks, 12, iconPacks));
                return;
            case 12:
                SettingsSearch settingsSearch = (SettingsSearch) this.target;
                int searchCode = SettingsSearch.DEFAULT_CODE;
                settingsSearch.getClass();
                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                detailsIntent.setData(Uri.fromParts("package", settingsSearch.getPackageName(), null));
                // Starts the app-details screen for this package only when some activity resolves
                // the intent, because startActivity throws ActivityNotFoundException otherwise;
                // with no match nothing happens.
                if (detailsIntent.resolveActivity(settingsSearch.getPackageManager()) != null) {
                    settingsSearch.startActivity(detailsIntent);
                    return;
                }
                return;
            case 13:
                SettingsWallpapers settingsWallpapers = (SettingsWallpapers) this.target;
                int wallpapersState = SettingsWallpapers.DEFAULT_STATE;
                settingsWallpapers.getClass();
                // The list is created outside the try, so whatever was parsed before a failure
                // (possibly nothing) is still posted under follow-up code 14.
                ArrayList wallpapers = new ArrayList<>();
                try {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://api.launcher.example/launcher/wallpapers/wallpapers.php");
                    Request request = requestBuilder.build();
                    Logger2.logRequest("https://api.launcher.example/launcher/wallpapers/wallpapers.php");
                    // execute is a blocking call, so this case needs a background thread; on the
                    // main thread Android throws NetworkOnMainThreadException, which the catch
                    // logs, and an empty list is posted.
                    Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request));
                    // When the call fails nothing is parsed and an empty list is posted.
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        // Expects a JSON array of groups, each with a name and a files array of
                        // objects that hold thumb and wallpaper strings; each file becomes one
                        // WallpaperItem tagged with its group's name. Example: one group with two
                        // files yields two items carrying that group's name. A missing key throws
                        // JSONException, which stops parsing at that point.
                        JSONArray groups = new JSONArray(body);
                        for (int groupIndex = 0; groupIndex < groups.length(); groupIndex++) {
                            JSONObject groupObject = groups.getJSONObject(groupIndex);
                            String groupName = groupObject.getString("name");
                            JSONArray files = groupObject.getJSONArray("files");
                            for (int fileIndex = 0; fileIndex < files.length(); fileIndex++) {
                                JSONObject fileObject = files.getJSONObject(fileIndex);
                                String thumb = fileObject.getString("thumb");
                                String wallpaperUrl = fileObject.getString("wallpaper");
                                wallpapers.add(new WallpaperItem(groupName, thumb, wallpaperUrl));
                            }
                        }
                    }
                    response.close();
                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("get data wallpapers "));
                }
                settingsWallpapers.runOnUiThread(new DispatchRunnable(settingsWallpapers, 14, wallpapers));
                return;
            case 14:
                // Rounds the preview's corners to 18dp, then makes it square by setting both
                // layout sides to its current width; that width is known only after layout, and
                // getWidth returns 0 before it.
                PickWidgetPreviewFragment pickWidgetPreviewFragment = (PickWidgetPreviewFragment) this.target;
                ((RoundedImageView) pickWidgetPreviewFragment.binding.previewImage).setCornerRadius(ViewFinder.dpToPx(pickWidgetPreviewFragment.getContext(), 18));
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((RoundedImageView) pickWidgetPreviewFragment.binding.previewImage).getLayoutParams();
                layoutParams.width = ((RoundedImageView) pickWidgetPreviewFragment.binding.previewImage).getWidth();
                layoutParams.height = ((RoundedImageView) pickWidgetPreviewFragment.binding.previewImage).getWidth();
                ((RoundedImageView) pickWidgetPreviewFragment.binding.previewImage).setLayoutParams(layoutParams);
                com.bumptech.glide.RequestManager glideManager = com.bumptech.glide.Glide.with(pickWidgetPreviewFragment.getContext());
                Integer demoPhoto = R.drawable.demo_photo;
                glideManager.getClass();
                com.bumptech.glide.RequestBuilder glideBuilder = glideManager.load(demoPhoto);
                // Glide loads the demo photo center-cropped and resized to the square's size into
                // the same image view.
                glideBuilder.apply(new com.bumptech.glide.request.RequestOptions().centerCrop().override(layoutParams.width, layoutParams.height)).into((RoundedImageView) pickWidgetPreviewFragment.binding.previewImage);
                return;
            case 15:
                BlurCache blurCache = (BlurCache) this.target;
                blurCache.getClass();
                try {
                    Bitmap currentWallpaper = CommonUtils.drawableToBitmap(WallpaperManager.getInstance(AppContext.instance).getDrawable());
                    // A null or recycled wallpaper bitmap ends the update without touching the
                    // cache.
                    if (currentWallpaper == null || currentWallpaper.isRecycled()) {
                        Logger2.logVerbose("kh\u00f4ng update new wallpaper. wallpaperBitmap null");
                        return;
                    } else if (blurCache.pendingCount == currentWallpaper.hashCode()) {
                        Logger2.logVerbose("kh\u00f4ng update new wallpaper. hashCodeCurentWallpaper kh\u00f4ng \u0111\u1ed5i");
                        return;
                    } else {
                        Logger2.log("update new wallpaper");
                        // pendingCount holds the hashCode of the wallpaper bitmap handled last,
                        // and an equal hash skips the work. The new hash is written only after the
                        // blur task is queued, so a failure before that point leaves it unchanged
                        // and the next run tries again.
                        int hashCode = currentWallpaper.hashCode();
                        // Uses the same cover scaling as the settings preview, against the screen
                        // size divided by sampleSize. Example: a 1080x2340 screen with sampleSize
                        // 4 gives 270x585; a 1080x1920 wallpaper has ratios 0.25 and about 0.305,
                        // so the larger ratio scales it to 329x585.
                        float blurScale = Math.max(((float) (AppContext.instance.getScreenWidth() / blurCache.sampleSize)) / ((float) currentWallpaper.getWidth()), ((float) (AppContext.instance.getScreenHeight() / blurCache.sampleSize)) / ((float) currentWallpaper.getHeight()));
                        blurCache.sourceBitmap = Bitmap.createScaledBitmap(currentWallpaper, (int) (((float) currentWallpaper.getWidth()) * blurScale), (int) (blurScale * ((float) currentWallpaper.getHeight())), true);
                        if (HolderGroup.sharedBlur == null) {
                            HolderGroup.sharedBlur = new HolderGroup(11);
                        }
                        HolderGroup.sharedBlur.blur(blurCache.sourceBitmap);
                        blurCache.blurRadius = blurCache.blurRadius;
                        // The scaled source is blurred with the shared helper, and then a
                        // WallpaperBlurTask for this cache and its blurRadius is handed to
                        // TaskRunner.
                        TaskRunner.execute(new WallpaperBlurTask(blurCache, blurCache.blurRadius));
                        blurCache.pendingCount = hashCode;
                        return;
                    }
                } catch (Throwable e) {
                    // Catches Throwable, so errors such as running out of memory while scaling are
                    // logged here as well instead of escaping.
                    Logger2.logError(e);
                    return;
                }
            // Shows the home overlay for the given view, then the shared popup at TaskRunner's
            // stored offsets. The popup is skipped when it is absent, already showing or Home is
            // finishing, since showing a window for a finishing activity can fail with a bad
            // window token.
            case 16:
                ((OverlayHome) Home.instance.views.overlayHome).show((View) this.target);
                PopupWindow popupWindow = TaskRunner.popupWindow;
                if (popupWindow != null && !popupWindow.isShowing() && !Home.instance.isFinishing()) {
                    // With TOP|LEFT gravity, popupX and popupY are offsets from the root layout's
                    // top-left corner.
                    TaskRunner.popupWindow.showAtLocation((ConstraintLayout) Home.instance.views.clContent, Gravity.TOP | Gravity.LEFT, TaskRunner.popupX, TaskRunner.popupY);
                    return;
                }
                return;
            case 17:
                Desktop desktop = (Desktop) this.target;
                int page = 0;
                while (true) {
                    // Reads pages again on each pass and stops once the index reaches its size, so
                    // an empty desktop does nothing.
                    ArrayList pages = desktop.pages;
                    if (page >= pages.size()) {
                        return;
                    }
                    for (View cell : ((CellLayout) pages.get(page)).getAllCells()) {
                        if (cell.getTag() != null && (cell.getTag() instanceof Item)) {
                            Item item = (Item) cell.getTag();
                            // Each item's stored page is rewritten to the index of the page that
                            // now holds it, and only changed items are saved. Example: with pages
                            // 0 to 2, removing page 1 moves the old page 2 to index 1, so its
                            // items get page 1 and are saved.
                            if (item.getPage() != page) {
                                item.setPage(page);
                                DatabaseManager.get().saveItem(item);
                            }
                        }
                    }
                    page++;
                }
            case 18:
                View view = (TimeDialogA) this.target;
                int batteryType = TimeDialogA.VIEW_TYPE;
                view.getClass();
                try {
                    Intent batteryIntent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                    // NEW_TASK is needed because the activity is started from a view's context,
                    // which need not be an Activity; failures such as a missing settings screen
                    // are logged.
                    batteryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(batteryIntent, CommonUtils.getActivityOptionsBundle(view));
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("wgc battery "));
                    return;
                }
            case 19:
                View clockView = (TimeDialogB) this.target;
                int clockType = TimeDialogB.VIEW_TYPE;
                clockView.getClass();
                try {
                    // Opens the clock app chosen in settings when AppManager knows it; otherwise
                    // falls back to the system alarms screen in a new task.
                    App clockApp = AppManager.get().findApp(LauncherSettings.getInstance().getClockPackageName());
                    if (clockApp != null) {
                        Home.instance.launchApp(clockApp, clockView);
                        return;
                    }
                    Intent alarmIntent = new Intent("android.intent.action.SHOW_ALARMS");
                    alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    clockView.getContext().startActivity(alarmIntent, CommonUtils.getActivityOptionsBundle(clockView));
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("wgc clock "));
                    return;
                }
            case 20:
                View alarmView = (TimeDialogC) this.target;
                int alarmType = TimeDialogC.VIEW_TYPE;
                alarmView.getClass();
                try {
                    // Same launch as the clock card: the chosen clock app first, otherwise the
                    // alarms screen.
                    App alarmApp = AppManager.get().findApp(LauncherSettings.getInstance().getClockPackageName());
                    if (alarmApp != null) {
                        Home.instance.launchApp(alarmApp, alarmView);
                        return;
                    }
                    Intent alarmsIntent = new Intent("android.intent.action.SHOW_ALARMS");
                    alarmsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    alarmView.getContext().startActivity(alarmsIntent, CommonUtils.getActivityOptionsBundle(alarmView));
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("wgc clock "));
                    return;
                }
            case 21:
                View weatherView = (WeatherCardView) this.target;
                int weatherType = WeatherCardView.VIEW_TYPE;
                weatherView.getClass();
                // Looks up this package's own WeatherActivity among the known apps so that it
                // launches through Home like any other app; when it isn't listed, an explicit
                // intent starts it in a new task.
                App weatherApp = AppManager.get().findApp(weatherView.getContext().getPackageName(), WeatherActivity.class.getName());
                if (weatherApp != null) {
                    Home.instance.launchApp(weatherApp, weatherView);
                    return;
                }
                Intent weatherIntent = new Intent(weatherView.getContext(), WeatherActivity.class);
                weatherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                weatherView.getContext().startActivity(weatherIntent, CommonUtils.getActivityOptionsBundle(weatherView));
                return;
            case 22:
                View hourlyView = (WeatherHourlyCardView) this.target;
                int hourlyType = WeatherHourlyCardView.VIEW_TYPE;
                hourlyView.getClass();
                // Same weather launch as the weather card.
                App hourlyApp = AppManager.get().findApp(hourlyView.getContext().getPackageName(), WeatherActivity.class.getName());
                if (hourlyApp != null) {
                    Home.instance.launchApp(hourlyApp, hourlyView);
                    return;
                }
                Intent hourlyIntent = new Intent(hourlyView.getContext(), WeatherActivity.class);
                hourlyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                hourlyView.getContext().startActivity(hourlyIntent, CommonUtils.getActivityOptionsBundle(hourlyView));
                return;
            case 23:
                View forecastView = (TimeDialogG) this.target;
                int forecastType = TimeDialogG.VIEW_TYPE;
                forecastView.getClass();
                // Same weather launch as the weather card.
                App forecastApp = AppManager.get().findApp(forecastView.getContext().getPackageName(), WeatherActivity.class.getName());
                if (forecastApp != null) {
                    Home.instance.launchApp(forecastApp, forecastView);
                    return;
                }
                Intent forecastIntent = new Intent(forecastView.getContext(), WeatherActivity.class);
                forecastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                forecastView.getContext().startActivity(forecastIntent, CommonUtils.getActivityOptionsBundle(forecastView));
                return;
            case 24:
                FastScrollView fastScrollView = (FastScrollView) this.target;
                ArrayList sectionLetters = fastScrollView.sectionLetters;
                // Rebuilds the section letters from scratch: each non-hidden app adds its first
                // character once, in the order getAllApps(true) returns them. Example: Alarm,
                // Apple and Books give the letters A and B and the text A, newline, B; hidden apps
                // add nothing.
                sectionLetters.clear();
                StringBuilder sb = new StringBuilder();
                ArrayList<App> allApps = AppManager.get().getAllApps(true);
                for (App listedApp : new ArrayList<>(allApps)) {
                    if (!listedApp.hideCheck() && !sectionLetters.contains(listedApp.getFirstChar())) {
                        sectionLetters.add(listedApp.getFirstChar());
                        // The newline goes only between letters, never before the first one or
                        // after the last.
                        if (sb.length() != 0) {
                            sb.append("\n");
                        }
                        sb.append(listedApp.getFirstChar());
                    }
                }
                // Posted on the view itself under follow-up code 23, so the letter text is applied
                // through that view's message queue.
                fastScrollView.post(new DispatchRunnable(fastScrollView, 23, sb));
                return;
            case 25:
                EditBarView editBarView = (EditBarView) this.target;
                int editBarState = EditBarView.ZERO;
                // Fades the edit bar to fully opaque, with an end listener built with code 11 for
                // this bar.
                editBarView.animate().alpha(1.0f).setListener(new androidx.appcompat.widget.AnimationEndActionListener(11, editBarView)).start();
                return;
            case 26:
                final RequestDefaultView requestDefaultView = (RequestDefaultView) this.target;
                LinearLayout linearLayout = (LinearLayout) requestDefaultView.binding.contentLayout;
                // Pushes the content down by its own height before the fade starts, so it begins
                // away from its resting place; the fade of the whole view to opaque gets a
                // RequestDefaultAnimatorListener with code 0.
                linearLayout.setTranslationY((float) linearLayout.getHeight());
                requestDefaultView.animate().alpha(1.0f).setListener(new RequestDefaultAnimatorListener(requestDefaultView, 0)).start();
                return;
            case 27:
                PagerIndicator pagerIndicator = (PagerIndicator) this.target;
                int indicatorPosition = PagerIndicator.DEFAULT_POSITION;
                // requestLayout re-measures the indicator and invalidate redraws it; case 28 and
                // the default do the same for the home and weather indicators.
                pagerIndicator.requestLayout();
                pagerIndicator.invalidate();
                return;
            case 28:
                PagerIndicatorHome pagerIndicatorHome = (PagerIndicatorHome) this.target;
                int homeIndex = PagerIndicatorHome.DEFAULT_INDEX;
                pagerIndicatorHome.requestLayout();
                pagerIndicatorHome.invalidate();
                return;
            // Every code without its own case lands here, so the target must then be a
            // PagerIndicatorWeather.
            default:
                PagerIndicatorWeather pagerIndicatorWeather = (PagerIndicatorWeather) this.target;
                int weatherPosition = PagerIndicatorWeather.DEFAULT_POSITION;
                pagerIndicatorWeather.requestLayout();
                pagerIndicatorWeather.invalidate();
                return;
        }
    }
}
