/*
 * Multiplexes many small deferred jobs behind one Runnable. The constructor stores a numeric kind
 * plus a target and an argument, and run() switches on kind, casting both objects to the types
 * that branch expects. Several branches split work across threads: the search branches (6, 8, 16,
 * 17) and dock loading (18) compute results and then post a follow-up to the UI or view thread,
 * sometimes as a new DispatchRunnable of kind 7 or 9. Kind 0 is the wrapper SerialExecutor uses to
 * chain its queue. Kinds 25 and 26 settle a pending result or list under the owner's lock, and
 * every kind without its own case runs a Callable into a future.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.startup.Initializer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.ItemExt;
import com.bo.ios.launcher.model.PickCityItem;
import com.bo.ios.launcher.model.PickWidgetItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockPickCityActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;
import com.bo.ios.launcher.ui.activity.settings.SettingsHideApp;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconPacks;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapers;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.ItemOptionView;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.FastScrollView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.compat.ErrorLogger;
import androidx.core.os.HandlerCompat;
import app.download.StartupTask;
import app.home.actions.HomeAppListener;
import app.home.actions.LabelComparator;
import app.home.actions.PickWidgetTask;
import app.home.actions.ShortcutUtils;
import app.home.view.AppItemHolder;
import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.home.view.ItemClickListener;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.ui.list.MultiListAdapter;
import app.utils.CommonUtils;
import util.executor.ThreadConfig;
import util.executor.TaskFuture;
import pickcity.ResetCitiesTask;
import inject.Result;
import inject.ResultListener;
import components.PendingList;
import components.PendingResult;
import util.ViewFinder;
import app.home.view.ItemViews;
import homescreen.DesktopRefreshTask;
import applibrary.AppLibraryListSetter;
import logging.Logger2;
import holders.BaseItemHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import layout.CellLayoutParams;
import w2.WallpaperDetailBinding;
import future.BaseFuture;
import completion.CompletionHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.json.JSONArray;

/**
 * Runs one of several deferred actions; {@code kind} selects the action and
 * {@code target}/{@code argument} carry its inputs.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). A value with no case of its own, such as 2 or 27, falls to the
     * default Callable branch.
     */
    public final int kind;
    /**
     * Object the action works on. Each branch casts it to its own type, so a kind paired with the
     * wrong target fails with ClassCastException only when run.
     */
    public final Object target;
    /**
     * Second input, cast per branch like target: a Runnable, a query string, a result list, a
     * context, an Item and so on.
     */
    public final Object argument;

    /**
     * Note the parameter order: target comes first and kind second, unlike the field order.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Delivers a result to a PendingResult at most once: a value other than UNSET means it was
     * already provided, so a second call throws. Reading and clearing the listener and storing the
     * value happen together under the result's lock. The listener is notified only after the lock
     * is released, so the callback never runs while holding it.
     */
    private final void provide2() {
        PendingResult pendingResult = (PendingResult) this.target;
        Result result = (Result) this.argument;
        if (pendingResult.value != PendingResult.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ResultListener resultListener;
        synchronized (pendingResult) {
            resultListener = pendingResult.listener;
            pendingResult.listener = null;
            pendingResult.value = result;
        }
        resultListener.onResult(result);
    }

    /**
     * Adds one Result to a PendingList under its lock. While resolved is null the list is still
     * pending, so the Result itself is queued in waiting. Once resolved exists, the Result's value
     * is fetched with get() and stored directly.
     */
    private final void collect() {
        PendingList pendingList = (PendingList) this.target;
        Result result = (Result) this.argument;
        synchronized (pendingList) {
            if (pendingList.resolved == null) {
                pendingList.waiting.add(result);
            } else {
                pendingList.resolved.add(result.get());
            }
        }
    }

    @Override
    public final void run() {
        StartupTask startupTask;
        switch (this.kind) {
            case 0:
                // Kind 0 wraps each task queued by SerialExecutor.
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable command = (Runnable) this.argument;
                try {
                    command.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            // Hands a loaded Typeface back to the CommonUtils instance that receives it in
            // onFontLoaded.
            case 1:
                ((CommonUtils) this.target).onFontLoaded((Typeface) this.argument);
                return;
            // Reports a fragment strict-mode violation whose penalty is death. It logs the
            // fragment name with the exception and then rethrows it, so the thread running this
            // runnable crashes.
            case 3:
                String fragmentName = (String) this.target;
                RuntimeException violation = (RuntimeException) this.argument;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 4:
                Initializer profileInstallerInitializer = (Initializer) this.target;
                Context context = (Context) this.argument;
                // From API 28 an asynchronous handler is used, whose messages are not held back by
                // synchronization barriers on the main looper. Older versions fall back to a plain
                // main-looper handler.
                Handler createHandlerCompat = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // Start after 5 s plus a random delay of up to 1 s.
                int nextInt = random.nextInt(Math.max(1000, 1));
                startupTask = new StartupTask(context, 0);
                // Worked example: Math.max(1000, 1) is 1000, so nextInt yields 0 to 999. A draw of
                // 250 runs the StartupTask of kind 0 after 5250 ms.
                createHandlerCompat.postDelayed(startupTask, 5000 + nextInt);
                return;
            // Removes every item with the given package name from the home screen: desktop cells,
            // folder contents, dock and slide menu. It then refreshes any open search.
            case 5:
                HomeAppListener homeAppListener = (HomeAppListener) this.target;
                String packageName = (String) this.argument;
                Desktop desktop = (Desktop) homeAppListener.home.views.desktop;
                // The whole desktop scan runs under the Desktop's lock, so page and cell changes
                // here do not interleave with other code synchronized on the same Desktop.
                synchronized (desktop) {
                    Iterator<CellLayout> pageIterator = desktop.pages.iterator();
                    while (pageIterator.hasNext()) {
                        CellLayout page = pageIterator.next();
                        Iterator cellIterator = page.getAllCells().iterator();
                        while (cellIterator.hasNext()) {
                            View view = (View) cellIterator.next();
                            // Only cells tagged with an Item are considered; other views are
                            // skipped.
                            if (view.getTag() instanceof Item) {
                                Item item = (Item) view.getTag();
                                if (item.getType() != ItemKind.FOLDER) {
                                    // A non-folder item goes when its package matches. A
                                    // DesktopRefreshTask of kind 0 is passed as the callback of
                                    // the animated removal.
                                    if (item.getPackageName().equals(packageName)) {
                                        page.removeViewAnimated(view, true, new DesktopRefreshTask(desktop, 0));
                                    }
                                } else if (item.getChildItems() != null) {
                                    // Folders are filtered in place through the iterator's remove,
                                    // which avoids ConcurrentModificationException. The removed
                                    // flag records whether anything matched, so folders without a
                                    // match are left untouched.
                                    boolean removed = false;
                                    Iterator<Item> childIterator = item.getChildItems().iterator();
                                    while (childIterator.hasNext()) {
                                        if (childIterator.next().getPackageName().equals(packageName)) {
                                            childIterator.remove();
                                            removed = true;
                                        }
                                    }
                                    // What happens to the folder depends on how many children
                                    // remain: two or more keep the folder, zero deletes it, and
                                    // one dissolves it. Example: in a folder of three where two
                                    // children match, one child is left and the last branch runs.
                                    if (removed) {
                                        // Re-laying out the children and rebuilding the folder
                                        // icon keeps its preview in step with the smaller contents
                                        // before the folder is saved.
                                        if (item.getChildItems().size() > 1) {
                                            item.autoArrange();
                                            AppItemView appItemView = (AppItemView) view;
                                            appItemView.setIcon(item.getIconIT(true));
                                            appItemView.invalidate();
                                            DatabaseManager.get().saveItemAsync(item);
                                        } else if (item.getChildItems().size() == 0) {
                                            DatabaseManager.get().deleteItem(item, false);
                                            page.removeViewAnimated(view, true, new DesktopRefreshTask(desktop, 1));
                                        } else {
                                            // A folder with one item left is replaced by that item.
                                            Item remainingItem = item.getChildItems().get(0);
                                            // The folder record is deleted first, then its view is
                                            // removed without animation so the remaining child can
                                            // take the same cell.
                                            DatabaseManager.get().deleteItem(item, false);
                                            page.removeView(view);
                                            // The child inherits the folder's x, y and page index
                                            // and is marked visible on the desktop. Only then does
                                            // acceptsItem place it and the change get saved.
                                            remainingItem.setX(item.getX());
                                            remainingItem.setY(item.getY());
                                            remainingItem.setLocation(ItemLocation.Desktop);
                                            int indexOf = desktop.pages.indexOf(page);
                                            remainingItem.setPage(indexOf);
                                            remainingItem.setState(AppVisibility.Visible);
                                            desktop.acceptsItem(remainingItem, indexOf);
                                            DatabaseManager.get().saveItemAsync(remainingItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ((Dock) homeAppListener.home.views.dock).removeItemsByPackage(packageName);
                ((SlideMenu) homeAppListener.home.views.slideMenu).removeItemsByPackage(packageName);
                // The dock and slide menu drop the package themselves. A search screen whose views
                // exist reruns its current input, so results for the removed package disappear.
                SearchHome searchHome = (SearchHome) homeAppListener.home.views.searchHome;
                CellLayoutParams searchViews = searchHome.views;
                if (searchViews != null) {
                    searchHome.performSearch(searchViews.searchInput.getText().toString());
                    return;
                }
                return;
            // Filters widgets by a normalized query. An empty key hands off to PickWidgetTask kind
            // 4 on the UI thread instead of filtering. Otherwise matches come from both the
            // activity's items and the adapter's data list.
            case 6:
                PickWidgetActivity pickWidgetActivity = (PickWidgetActivity) this.target;
                String widgetQuery = (String) this.argument;
                int initialState = PickWidgetActivity.INITIAL_STATE;
                String widgetSearchKey = ViewFinder.normalizeSearch(widgetQuery, true, true);
                Logger2.debug("search widgest " + widgetQuery + "   " + widgetSearchKey);
                if (TextUtils.isEmpty(widgetSearchKey)) {
                    pickWidgetActivity.runOnUiThread(new PickWidgetTask(pickWidgetActivity, 4));
                    return;
                }
                ArrayList widgetResults = new ArrayList();
                Iterator<PickWidgetItem> widgetIterator = pickWidgetActivity.items.iterator();
                while (widgetIterator.hasNext()) {
                    PickWidgetItem widgetItem = widgetIterator.next();
                    // Matching is a substring test of the normalized key against getLabelSearch().
                    // For example, the key "clo" matches a search label "worldclock".
                    if (widgetItem.getLabelSearch().contains(widgetSearchKey)) {
                        widgetResults.add(widgetItem);
                    }
                }
                Iterator<PickWidgetItem> dataIterator = ((ArrayList<PickWidgetItem>) pickWidgetActivity.adapter.data).iterator();
                while (dataIterator.hasNext()) {
                    PickWidgetItem dataItem = dataIterator.next();
                    if (dataItem.getLabelSearch().contains(widgetSearchKey)) {
                        widgetResults.add(dataItem);
                    }
                }
                // Results from both sources are sorted together with LabelComparator(1), then
                // passed to kind 7 on the UI thread, which replaces the adapter's contents.
                Collections.sort(widgetResults, new LabelComparator(1));
                pickWidgetActivity.runOnUiThread(new DispatchRunnable(pickWidgetActivity, 7, widgetResults));
                return;
            // Runs on the UI thread: it replaces the adapter's items with the search results,
            // hides the header, and notifies the adapter so the list redraws.
            case 7:
                PickWidgetActivity widgetActivity = (PickWidgetActivity) this.target;
                ArrayList widgetList = (ArrayList) this.argument;
                widgetActivity.adapter.items.clear();
                widgetActivity.adapter.items.addAll(widgetList);
                widgetActivity.adapter.headerHidden = true;
                widgetActivity.adapter.notifyDataSetChanged();
                return;
            // City search mirrors the widget search. An empty key resets through ResetCitiesTask
            // kind 1 on the UI thread. Otherwise cities whose name search text contains the key go
            // to kind 9 on the UI thread, unsorted, in the order of the cities list.
            case 8:
                EditWgcClockPickCityActivity editWgcClockPickCityActivity = (EditWgcClockPickCityActivity) this.target;
                String cityQuery = (String) this.argument;
                int cityDefaultValue = EditWgcClockPickCityActivity.DEFAULT_VALUE;
                String citySearchKey = ViewFinder.normalizeSearch(cityQuery, true, true);
                Logger2.debug("search city " + cityQuery + "   " + citySearchKey);
                if (TextUtils.isEmpty(citySearchKey)) {
                    editWgcClockPickCityActivity.runOnUiThread(new ResetCitiesTask(editWgcClockPickCityActivity, 1));
                    return;
                }
                ArrayList cityResults = new ArrayList();
                Iterator<PickCityItem> cityIterator = editWgcClockPickCityActivity.cities.iterator();
                while (cityIterator.hasNext()) {
                    PickCityItem cityItem = cityIterator.next();
                    if (cityItem.getNameSearch().contains(citySearchKey)) {
                        cityResults.add(cityItem);
                    }
                }
                editWgcClockPickCityActivity.runOnUiThread(new DispatchRunnable(editWgcClockPickCityActivity, 9, cityResults));
                return;
            // Swaps the adapter's city list for the filtered results and notifies the adapter;
            // kind 8 posts this via runOnUiThread.
            case 9:
                EditWgcClockPickCityActivity pickCityActivity = (EditWgcClockPickCityActivity) this.target;
                ArrayList cityList = (ArrayList) this.argument;
                pickCityActivity.adapter.cities.clear();
                pickCityActivity.adapter.cities.addAll(cityList);
                pickCityActivity.adapter.notifyDataSetChanged();
                return;
            // Cases 10 to 14 deliver a list built elsewhere to a settings screen. They hide the
            // screen's loading indicator where it has one, replace the adapter's items and notify
            // the adapter.
            case 10:
                SettingsALChild settingsALChild = (SettingsALChild) this.target;
                ArrayList childApps = (ArrayList) this.argument;
                ((ProgressBar) settingsALChild.binding.progress).setVisibility(View.GONE);
                settingsALChild.appAdapter.items.clear();
                settingsALChild.appAdapter.items.addAll(childApps);
                settingsALChild.appAdapter.notifyDataSetChanged();
                return;
            case 11:
                SettingsHideApp settingsHideApp = (SettingsHideApp) this.target;
                ArrayList hiddenApps = (ArrayList) this.argument;
                // The loading view is hidden once the list arrives.
                settingsHideApp.views.loading.setVisibility(View.GONE);
                settingsHideApp.adapter.items.clear();
                settingsHideApp.adapter.items.addAll(hiddenApps);
                settingsHideApp.adapter.notifyDataSetChanged();
                return;
            case 12:
                SettingsIconPacks settingsIconPacks = (SettingsIconPacks) this.target;
                ArrayList iconPacks = (ArrayList) this.argument;
                settingsIconPacks.adapter.getItems().clear();
                settingsIconPacks.adapter.getItems().addAll(iconPacks);
                settingsIconPacks.adapter.notifyDataSetChanged();
                return;
            // Icon style results decide whether the extended section shows at all: an empty list
            // hides both its header layout and its RecyclerView.
            case 13:
                SettingsIconStyle settingsIconStyle = (SettingsIconStyle) this.target;
                ArrayList iconStyles = (ArrayList) this.argument;
                ((ProgressBar) settingsIconStyle.binding.pb).setVisibility(View.GONE);
                if (iconStyles.size() == 0) {
                    ((RelativeLayout) settingsIconStyle.binding.rlExtend).setVisibility(View.GONE);
                    ((RecyclerView) settingsIconStyle.binding.rcViewExtend).setVisibility(View.GONE);
                } else {
                    ((RelativeLayout) settingsIconStyle.binding.rlExtend).setVisibility(View.VISIBLE);
                    ((RecyclerView) settingsIconStyle.binding.rcViewExtend).setVisibility(View.VISIBLE);
                    // For a non-empty list, a new MultiListAdapter(3) is built on each call with a
                    // GenericHandler of kind 17 as its host. It is attached to a two-column grid
                    // before the items are filled in.
                    settingsIconStyle.iconPackAdapter = new MultiListAdapter(3);
                    settingsIconStyle.iconPackAdapter.host = new GenericHandler(17, settingsIconStyle);
                    ((RecyclerView) settingsIconStyle.binding.rcViewExtend).setLayoutManager(new GridLayoutManager(settingsIconStyle, 2));
                    ((RecyclerView) settingsIconStyle.binding.rcViewExtend).setHasFixedSize(true);
                    ((RecyclerView) settingsIconStyle.binding.rcViewExtend).setAdapter(settingsIconStyle.iconPackAdapter);
                    settingsIconStyle.iconPackAdapter.getItems().clear();
                    settingsIconStyle.iconPackAdapter.getItems().addAll(iconStyles);
                    settingsIconStyle.iconPackAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 14:
                SettingsWallpapers settingsWallpapers = (SettingsWallpapers) this.target;
                ArrayList wallpapers = (ArrayList) this.argument;
                settingsWallpapers.binding.loading.setVisibility(View.GONE);
                settingsWallpapers.adapter.items.clear();
                settingsWallpapers.adapter.items.addAll(wallpapers);
                settingsWallpapers.adapter.notifyDataSetChanged();
                // The empty view shows only when there are no wallpapers.
                if (wallpapers.size() == 0) {
                    settingsWallpapers.binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    settingsWallpapers.binding.emptyView.setVisibility(View.GONE);
                    return;
                }
            case 15:
                SettingsWallpapersDetail settingsWallpapersDetail = (SettingsWallpapersDetail) this.target;
                String wallpaperName = (String) this.argument;
                WallpaperDetailBinding wallpaperDetailBinding = settingsWallpapersDetail.binding;
                // The binding can be null here, in which case the file size is not set.
                if (wallpaperDetailBinding != null) {
                    wallpaperDetailBinding.infoPanel.setText(wallpaperName);
                    return;
                }
                return;
            // Searches weather locations over the network. The OkHttp call through
            // FirebasePerfOkHttpClient.execute is synchronous, so this branch blocks and has to
            // run off the main thread, where Android rejects network access.
            case 16:
                SettingsWeatherList settingsWeatherList = (SettingsWeatherList) this.target;
                String locationQuery = (String) this.argument;
                int weatherDefaultValue = SettingsWeatherList.DEFAULT_VALUE;
                ArrayList locations = new ArrayList();
                try {
                    // The query is normalized with the third flag false, unlike the local
                    // searches, before it is put into the search URL.
                    String locationSearchKey = ViewFinder.normalizeSearch(locationQuery, true, false);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(WeatherManager.getUrlSearchLocation(locationSearchKey));
                    Request request = requestBuilder.build();
                    OkHttpClient httpClient = new OkHttpClient();
                    // Try-with-resources closes the response whether parsing succeeds or throws.
                    try (Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))) {
                        // A non-successful response leaves locations empty rather than raising an
                        // error.
                        if (response.isSuccessful()) {
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            for (int index = 0; index < jsonArray.length(); index++) {
                                // Each array element is read back as a JSON string and parsed by
                                // Gson into a WeatherLocation.
                                locations.add((WeatherManager.WeatherLocation) new com.google.gson.Gson().fromJson(jsonArray.getString(index), WeatherManager.WeatherLocation.class));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, network or parsing, is logged and execution continues. Entries
                    // parsed before the failure stay in the list.
                    ErrorLogger.log(e, new StringBuilder("searchLocations "));
                }
                // Results are posted to the UI thread with the original, unnormalized query, even
                // when the list is empty after an error.
                settingsWeatherList.runOnUiThread(new androidx.emoji2.text.ScreenTaskRunnable(2, settingsWeatherList, locationQuery, locations));
                return;
            // App Library search. An empty normalized key reloads the full app list instead.
            case 17:
                AppLibrary appLibrary = (AppLibrary) this.target;
                String appQuery = (String) this.argument;
                int libraryType = AppLibrary.DEFAULT_TYPE;
                String appSearchKey = ViewFinder.normalizeSearch(appQuery, true, true);
                if (TextUtils.isEmpty(appSearchKey)) {
                    appLibrary.loadAllApps();
                    return;
                }
                // A narrower query can filter the current results instead of all apps.
                List<App> candidates = appSearchKey.contains(appLibrary.searchText) ? new ArrayList<>(appLibrary.searchAdapter.apps) : new ArrayList<>(AppManager.get().getAllApps(true));
                // Example: after a search for "ca", the key "cam" contains "ca", so only the
                // previous results are scanned, since any label containing "cam" also contains
                // "ca". Going back to "c" rescans all apps. searchText is updated here so the next
                // call compares against this key.
                appLibrary.searchText = appSearchKey;
                ArrayList matches = new ArrayList();
                for (App app : candidates) {
                    // Apps for which hideCheck() is true are excluded even when their label
                    // matches.
                    if (app.getLabelSearch().contains(appSearchKey) && !app.hideCheck()) {
                        matches.add(app);
                    }
                }
                // The matches are posted to the AppLibrary's own thread through
                // AppLibraryListSetter kind 2.
                appLibrary.post(new AppLibraryListSetter(appLibrary, matches, 2));
                return;
            // Loads the dock from the database and prunes entries whose packages AppManager no
            // longer finds. It builds a view for each remaining item and posts them to the dock
            // together with onLoaded.
            case 18:
                Dock dock = (Dock) this.target;
                Runnable onLoaded = (Runnable) this.argument;
                int dockType = Dock.DEFAULT_TYPE;
                ArrayList<Item> dockItems = DatabaseManager.get().getDock();
                ArrayList itemExts = new ArrayList();
                Iterator<Item> dockIterator = dockItems.iterator();
                while (dockIterator.hasNext()) {
                    Item dockItem = dockIterator.next();
                    // Apps and shortcuts are checked directly by package name. Other kinds are
                    // kept as they are, and folders are cleaned child by child.
                    if (dockItem.getType() != ItemKind.APP && dockItem.getType() != ItemKind.SHORTCUT) {
                        if (dockItem.getType() == ItemKind.FOLDER) {
                            Iterator<Item> folderIterator = dockItem.getChildItems().iterator();
                            while (folderIterator.hasNext()) {
                                Item folderChild = folderIterator.next();
                                // A child whose package is not found is deleted from the database
                                // by package name and removed from the folder in place.
                                if (AppManager.get().findApp(folderChild.getPackageName()) == null) {
                                    DatabaseManager.get().deleteItem(folderChild.getPackageName());
                                    folderIterator.remove();
                                }
                            }
                            // A folder left with at most one child is deleted. A single remaining
                            // child takes over the folder's position, location and page and is
                            // saved synchronously. Example: a folder of three with two packages
                            // missing yields one item at the folder's x and y.
                            if (dockItem.getChildItems().size() <= 1) {
                                DatabaseManager.get().deleteItem(dockItem, true);
                                if (dockItem.getChildItems().size() == 1) {
                                    Item singleChild = dockItem.getChildItems().get(0);
                                    singleChild.setX(dockItem.getX());
                                    singleChild.setY(dockItem.getY());
                                    singleChild.setLocation(dockItem.getLocation());
                                    singleChild.setState(AppVisibility.Visible);
                                    singleChild.setPage(dockItem.getPage());
                                    View childView = ItemViews.createItemView(dock.getContext(), dock, singleChild, false);
                                    itemExts.add(new ItemExt(singleChild, childView));
                                    DatabaseManager.get().saveItem(singleChild);
                                }
                                // continue skips the view creation at the end of the loop: a
                                // promoted child already has its view, and an empty folder needs
                                // none.
                                continue;
                            } else {
                                // With two or more children left, the folder is kept and
                                // re-arranged with autoArrange before its view is built.
                                dockItem.autoArrange();
                            }
                        }
                    } else if (AppManager.get().findApp(dockItem.getPackageName()) == null) {
                        // A missing app or shortcut is deleted by package name and gets no view.
                        DatabaseManager.get().deleteItem(dockItem.getPackageName());
                        continue;
                    }
                    View itemView = ItemViews.createItemView(dock.getContext(), dock, dockItem, false);
                    itemExts.add(new ItemExt(dockItem, itemView));
                }
                // The item and view pairs are handed to the dock's thread through
                // ScreenTaskRunnable kind 4, along with the onLoaded callback.
                dock.post(new androidx.emoji2.text.ScreenTaskRunnable(4, dock, itemExts, onLoaded));
                return;
            case 19:
                androidx.recyclerview.widget.DropAnimationListener optionHandler = (androidx.recyclerview.widget.DropAnimationListener) this.target;
                ImageView imageView = (ImageView) this.argument;
                int optionState = androidx.recyclerview.widget.DropAnimationListener.f;
                // Hides the image view and detaches it from the option view held by the
                // DropAnimationListener.
                imageView.setVisibility(View.GONE);
                ((ItemOptionView) optionHandler.optionView).removeView(imageView);
                return;
            case 20:
                androidx.appcompat.widget.AppLibraryIconClickListener clickHandler = (androidx.appcompat.widget.AppLibraryIconClickListener) this.target;
                Item clickedItem = (Item) this.argument;
                // Launches the app that matches the clicked item through the Home instance,
                // passing the holder's icon view.
                Home.instance.launchApp(AppManager.get().findApp(clickedItem), ((AppItemHolder) clickHandler.holder).getIconView());
                return;
            case 21:
                ItemClickListener itemClickListener = (ItemClickListener) this.target;
                Item shortcutItem = (Item) this.argument;
                // An app starts as from the App Library (recents, LauncherApps, own settings icon)
                if (shortcutItem.getType() == ItemKind.APP) {
                    Home.instance.launchApp(AppManager.get().findApp(shortcutItem), itemClickListener.holder.getIconView());
                    return;
                }
                // For a non-app item, a non-empty shortcut value is treated as a shortcut id and
                // resolved through LauncherApps. The stored intent is used only when the shortcut
                // value is empty.
                boolean isEmpty = TextUtils.isEmpty(shortcutItem.getShortcutValue());
                AppItemHolder appItemHolder = itemClickListener.holder;
                if (!isEmpty) {
                    try {
                        // The shortcut lookup needs API 25. Below that, or when no shortcut
                        // matches, the click does nothing.
                        if (Build.VERSION.SDK_INT >= 25) {
                            LauncherApps launcherApps = (LauncherApps) appItemHolder.getIconView().getContext().getSystemService("launcherapps");
                            ShortcutUtils.doNothing();
                            // The query is limited to the item's package and its single id for the
                            // current user. The first result is started with activity options
                            // built from the icon view.
                            LauncherApps.ShortcutQuery newShortcutQuery = ShortcutUtils.newShortcutQuery();
                            ShortcutUtils.setQueryFlagsAll(newShortcutQuery);
                            ShortcutUtils.setQueryPackage(newShortcutQuery, shortcutItem.getPackageName());
                            ArrayList shortcutIds = new ArrayList();
                            shortcutIds.add(shortcutItem.getShortcutValue());
                            ShortcutUtils.setQueryShortcutIds(newShortcutQuery, shortcutIds);
                            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(newShortcutQuery, android.os.Process.myUserHandle());
                            if (shortcuts.size() > 0) {
                                ShortcutUtils.startShortcutWithOptions(launcherApps, shortcuts.get(0), CommonUtils.getActivityOptionsBundle(appItemHolder.getIconView()));
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // Any exception from the lookup or the start is logged and swallowed.
                        Logger2.error(e);
                        return;
                    }
                }
                if (shortcutItem.getIntent() != null) {
                    try {
                        Intent intent = shortcutItem.getIntent();
                        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK in order to start an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appItemHolder.getIconView().getContext().startActivity(intent, CommonUtils.getActivityOptionsBundle(appItemHolder.getIconView()));
                        return;
                    } catch (Exception e) {
                        Logger2.error(e);
                        return;
                    }
                }
                // An item with neither a shortcut id nor an intent is ignored.
                return;
            case 22:
                BaseItemHolder baseItemHolder = (BaseItemHolder) this.target;
                App holderApp = (App) this.argument;
                // Resets the holder's view to the app's default icon. postInvalidate schedules the
                // redraw and, unlike invalidate, may be called from a non-UI thread.
                baseItemHolder.getView().setIcon(holderApp.getIconAppDefault(true));
                baseItemHolder.getView().postInvalidate();
                return;
            case 23:
                FastScrollView fastScrollView = (FastScrollView) this.target;
                StringBuilder indexText = (StringBuilder) this.argument;
                int noIndex = FastScrollView.NO_INDEX;
                fastScrollView.setText(indexText.toString());
                return;
            case 24:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int jobField = JobInfoSchedulerService.w;
                // Tells the job scheduler the job is done; false means it is not to be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 25:
                provide2();
                return;
            case 26:
                collect();
                return;
            case 28:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable task = (Runnable) this.argument;
                // Applies the configured priority and, if present, the StrictMode thread policy to
                // the current thread before running the task. Neither is restored afterwards, so
                // both stay on that thread for later work.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            // Every kind without its own case lands here, including 2 and 27, so its target must
            // be a Callable and its argument a CompletionHolder.
            default:
                // Runs the callable and completes the holder's future with its result or failure.
                Callable callable = (Callable) this.target;
                CompletionHolder completionHolder = (CompletionHolder) this.argument;
                try {
                    Object value = callable.call();
                    BaseFuture future = (TaskFuture) completionHolder.future;
                    int futureType = TaskFuture.DEFAULT_TYPE;
                    future.complete(value);
                } catch (Exception e) {
                    BaseFuture failedFuture = (TaskFuture) completionHolder.future;
                    int failedFutureType = TaskFuture.DEFAULT_TYPE;
                    // An Exception thrown by call() completes the future exceptionally instead of
                    // propagating to whoever called run().
                    failedFuture.completeExceptionally(e);
                }
                return;
        }
    }
}
