/*
 * Keeps one shared, in-memory list of launchable activities across all user profiles, and on the
 * first launch seeds the launcher database with default widgets, dock icons and folders. init
 * posts runInitTask to TaskRunner; that task queries the activities, seeds the database if needed,
 * swaps the result into _allApps and then reports initDone to the listener. appAdded, appRemoved
 * and appReplaced keep _allApps, DatabaseManager, the listener and the Home app library in step
 * when packages change. The findApp lookups iterate over a copy of _allApps. initDone and
 * appManagerListener are shared between the init thread and the callers, guarded by this object's
 * lock.
 */
package com.bo.ios.launcher.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.TextUtils;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.SplashActivity;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.bo.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.future.ios.launcher.R;

import app.launcher.model.AppVisibility;
import app.launcher.model.FolderAction;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import app.launcher.model.WidgetType;

import core.AppContext;
import tasks.TaskRunner;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppManager {

    /**
     * Its callbacks run on whatever thread drives AppManager: the init task, TaskRunner, or the
     * caller of the change methods.
     */
    public interface AppManagerListener {
        void initDone();

        void appAdded(App app);

        void appRemoved(String packageName);

        void appReplace(App app);
    }

    /**
     * Created lazily by get(); every caller shares the one instance and its app list.
     */
    private static AppManager instance = null;

    /**
     * Both getAllApps() and getAllApps(false) return this same list, so callers that change the
     * result change the manager's state directly.
     */
    private final ArrayList<App> _allApps = new ArrayList<>();

    /**
     * Set false by init and true only inside the synchronized block at the end of runInitTask,
     * after the listener has been told.
     */
    private boolean initDone = false;

    private AppManagerListener appManagerListener = null;

    public static AppManager get() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * When init has already finished, a listener attached later still gets initDone, posted
     * through TaskRunner rather than called on the caller's thread.
     */
    public synchronized void setAppManagerListener(AppManagerListener appManagerListener) {
        this.appManagerListener = appManagerListener;
        if (initDone && appManagerListener != null) {
            TaskRunner.execute(this::runListenerInitDone);
        }
    }

    /**
     * Clearing the flag first means a listener attached while the task runs waits for the task's
     * own initDone call and does not get the earlier finished state.
     */
    public void init() {
        initDone = false;
        TaskRunner.execute(this::runInitTask);
    }

    /**
     * Runs on a TaskRunner thread. It resolves the clock package, queries all activities, seeds
     * the database on first launch, fills _allApps and finally notifies the listener.
     */
    void runInitTask() {
        long start = System.currentTimeMillis();

        try {
            // The first activity that handles the set-alarm intent is stored as the clock package.
            // Any failure is logged and the query goes on.
            Intent clock = new Intent(AlarmClock.ACTION_SET_ALARM);
            List<ResolveInfo> apps = AppContext.context.getPackageManager().queryIntentActivities(clock, 0);
            if (apps.size() > 0) {
                LauncherSettings.getInstance().put(R.string.pref_key__clock_package_name, apps.get(0).activityInfo.packageName);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }

        ArrayList<App> list = new ArrayList<>();

        long time = 2000L;
        // Retries every 2000 ms with no limit until at least one activity has been collected, so
        // the task blocks here while the query fails or returns nothing.
        while (true) {
            try {
                LauncherApps launcherApps = (LauncherApps) AppContext.context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                List<UserHandle> profiles;
                // LauncherApps.getProfiles exists from API 26; older devices list the profiles
                // through UserManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    profiles = launcherApps.getProfiles();
                } else {
                    UserManager userManager = (UserManager) AppContext.context.getSystemService(Context.USER_SERVICE);
                    profiles = userManager.getUserProfiles();
                }

                for (UserHandle user : profiles) {
                    // A null package name asks for every launchable activity of that user.
                    List<LauncherActivityInfo> launcherActivityInfos = launcherApps.getActivityList(null, user);
                    for (LauncherActivityInfo lai : launcherActivityInfos) {
                        App app = new App(lai, user);
                        // Entries that App.equals matches to an existing one are dropped.
                        if (!list.contains(app)) {
                            list.add(app);
                        }
                    }
                }

            } catch (Exception e) {
                Logger2.logException(e);
            }
            if (!(list.size() > 0)) {
                try {
                    Thread.sleep(time);
                } catch (Exception ignored) {
                }
            } else {
                // The list is non-empty here, so collection stops; entries from a failed attempt
                // are never mixed with a retry, because a retry happens only while the list is
                // still empty.
                break;
            }
        }

        TrackingManager.get().sizeApps = list.size();
        TrackingManager.get().queryApps = System.currentTimeMillis() - start;
        Logger2.info("th\u1eddi gian query all apps " + TrackingManager.get().queryApps + "  size: " + list.size());

        // The flag is written false before seeding, so a later run does not seed again even if
        // this one stops part way.
        if (LauncherSettings.getInstance().get(R.string.pref_key__first_launch, true)) {
            long initUserConfigStart = System.currentTimeMillis();
            LauncherSettings.getInstance().put(R.string.pref_key__first_launch, false);
            //init page & widget
            if (Application.config.isTablet) {
                Item itemClock = Item.newWGCItem(WidgetType.ClockCurrent);
                itemClock.setX(0);
                itemClock.setY(0);
                itemClock.setPage(0);
                itemClock.setSpanX(1);
                itemClock.setSpanY(1);
                itemClock.setLocation(ItemLocation.Desktop);
                itemClock.setState(AppVisibility.Visible);
                DatabaseManager.get().saveItem(itemClock);

                Item itemBattery = Item.newWGCItem(WidgetType.Battery22);
                itemBattery.setX(1);
                itemBattery.setY(0);
                itemBattery.setPage(0);
                itemBattery.setSpanX(1);
                itemBattery.setSpanY(1);
                itemBattery.setLocation(ItemLocation.Desktop);
                itemBattery.setState(AppVisibility.Visible);
                DatabaseManager.get().saveItem(itemBattery);

                Item itemWeather = Item.newWGCItem(WidgetType.Weather44);
                itemWeather.setX(2);
                itemWeather.setY(0);
                itemWeather.setPage(0);
                itemWeather.setSpanX(2);
                itemWeather.setSpanY(2);
                itemWeather.setLocation(ItemLocation.Desktop);
                itemWeather.setState(AppVisibility.Visible);
                DatabaseManager.get().saveItem(itemWeather);

                Item itemPhoto = Item.newWGCItem(WidgetType.Photo);
                itemPhoto.setX(0);
                itemPhoto.setY(1);
                itemPhoto.setPage(0);
                itemPhoto.setSpanX(2);
                itemPhoto.setSpanY(2);
                itemPhoto.setLocation(ItemLocation.Desktop);
                itemPhoto.setState(AppVisibility.Visible);
                DatabaseManager.get().saveItem(itemPhoto);

                Item itemSection_One1 = Item.newWGCItem(WidgetType.ClockWorld22);
                itemSection_One1.setX(0);
                itemSection_One1.setY(0);
                itemSection_One1.setPage(0);
                itemSection_One1.setSpanX(2);
                itemSection_One1.setSpanY(2);
                itemSection_One1.setLocation(ItemLocation.SM);
                itemSection_One1.setState(AppVisibility.Visible);
                DatabaseManager.get().saveItem(itemSection_One1);

                Item itemSection_One2 = Item.newWGCItem(WidgetType.Weather42);
                itemSection_One2.setX(0);
                itemSection_One2.setY(2);
                itemSection_One2.setPage(0);
                itemSection_One2.setSpanX(2);
                itemSection_One2.setSpanY(1);
                itemSection_One2.setLocation(ItemLocation.SM);
                itemSection_One2.setState(AppVisibility.Visible);
                DatabaseManager.get().saveItem(itemSection_One2);

                Item itemSection_One3 = Item.newWGCItem(WidgetType.Photo);
                itemSection_One3.setX(0);
                itemSection_One3.setY(3);
                itemSection_One3.setPage(0);
                itemSection_One3.setSpanX(2);
                itemSection_One3.setSpanY(2);
                itemSection_One3.setLocation(ItemLocation.SM);
                itemSection_One3.setState(AppVisibility.Visible);
                DatabaseManager.get().saveItem(itemSection_One3);
            } else {
                // Phone layout: no spans are set, so these six widgets keep whatever spans
                // newWGCItem gives them. All six are saved together after they are built.
                Item all1 = Item.newWGCItem(WidgetType.Weather22);
                all1.setX(0);
                all1.setY(0);
                all1.setPage(0);
                all1.setLocation(ItemLocation.Desktop);
                all1.setState(AppVisibility.Visible);

                Item all2 = Item.newWGCItem(WidgetType.ClockCurrent);
                all2.setX(2);
                all2.setY(0);
                all2.setPage(0);
                all2.setLocation(ItemLocation.Desktop);
                all2.setState(AppVisibility.Visible);

                Item all3 = Item.newWGCItem(WidgetType.ClockWorld42);
                all3.setX(0);
                all3.setY(0);
                all3.setPage(0);
                all3.setLocation(ItemLocation.SM);
                all3.setState(AppVisibility.Visible);

                Item all4 = Item.newWGCItem(WidgetType.Weather44);
                all4.setX(0);
                all4.setY(2);
                all4.setPage(0);
                all4.setLocation(ItemLocation.SM);
                all4.setState(AppVisibility.Visible);

                Item all5 = Item.newWGCItem(WidgetType.Battery22);
                all5.setX(0);
                all5.setY(6);
                all5.setPage(0);
                all5.setLocation(ItemLocation.SM);
                all5.setState(AppVisibility.Visible);

                Item all6 = Item.newWGCItem(WidgetType.Photo);
                all6.setX(2);
                all6.setY(6);
                all6.setPage(0);
                all6.setLocation(ItemLocation.SM);
                all6.setState(AppVisibility.Visible);

                DatabaseManager.get().saveItem(all1);
                DatabaseManager.get().saveItem(all2);
                DatabaseManager.get().saveItem(all3);
                DatabaseManager.get().saveItem(all4);
                DatabaseManager.get().saveItem(all5);
                DatabaseManager.get().saveItem(all6);
            }

            // init app
            ArrayList<String> dock = new ArrayList<>();

            // The dial intent only serves to find a dialer package; the first resolved activity
            // wins.
            Intent phone = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+10000000000", null));
            List<ResolveInfo> apps = AppContext.context.getPackageManager().queryIntentActivities(phone, 0);
            if (apps.size() > 0) {
                dock.add(apps.get(0).activityInfo.packageName);
            }

            dock.add("com.android.chrome");

            String defaultSmsPackage = "";
            try {
                // The default SMS package can come back null; TextUtils.isEmpty below treats null
                // and "" alike.
                defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(AppContext.context);
            } catch (Exception e) {
                Logger2.logException(e);
            }
            if (!TextUtils.isEmpty(defaultSmsPackage)) {
                dock.add(defaultSmsPackage);
            }


            dock.add("com.android.vending");

            Intent setting = new Intent(Settings.ACTION_SETTINGS);
            // The result list from the dial query is reused for each later intent, so it is
            // cleared before each refill.
            apps.clear();
            apps.addAll(AppContext.context.getPackageManager().queryIntentActivities(setting, 0));
            if (apps.size() > 0) {
                dock.add(apps.get(0).activityInfo.packageName);
            }

            // Extras play no part in intent resolution, so only the SENDTO action and the mailto:
            // data pick the mail package.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, "someone@mail.example");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            intent.putExtra(Intent.EXTRA_TEXT, "I'm email body.");
            apps.clear();
            apps.addAll(AppContext.context.getPackageManager().queryIntentActivities(intent, 0));
            if (apps.size() > 0) {
                dock.add(apps.get(0).activityInfo.packageName);
            }

            // Built in memory only; it is saved after the loop, and only if enough apps were added
            // to it.
            Item folderGoogle = Item.newFolderItem();
            folderGoogle.setLabel(AppContext.context.getString(R.string.folder_google_apps));
            folderGoogle.setPage(0);
            folderGoogle.setLocation(ItemLocation.Desktop);
            folderGoogle.setState(AppVisibility.Visible);

            // Apps are added to these categories' lists. The category with id -1 collects system
            // apps, and the others are matched against ApplicationInfo.category.
            List<CategoryItem> categories = DatabaseManager.get().alGetCategories();

            // Counts dock slots already filled and doubles as the next slot's x.
            int countDock = 0;

            for (App app : list) {
                // app item
                if (app.getPackageName().equals(AppContext.context.getPackageName())) {
                    if (app.getClassName().equals(SplashActivity.class.getName())) {
                        Item item = Item.newAppItem(app);
                        item.setX(Application.config.isTablet ? 2 : 0);
                        item.setY(2);
                        item.setPage(0);
                        item.setLocation(ItemLocation.Desktop);
                        item.setState(AppVisibility.Visible);
                        DatabaseManager.get().saveItem(item);
                    } else if (app.getClassName().equals(WeatherActivity.class.getName())) {
                        Item item = Item.newAppItem(app);
                        item.setX(Application.config.isTablet ? 3 : 1);
                        item.setY(2);
                        item.setPage(0);
                        item.setLocation(ItemLocation.Desktop);
                        item.setState(AppVisibility.Visible);
                        DatabaseManager.get().saveItem(item);
                    } else if (app.getClassName().equals(CalculatorActivityExt.class.getName())) {
                        Item item = Item.newAppItem(app);
                        item.setX(Application.config.isTablet ? 0 : 2);
                        item.setY(Application.config.isTablet ? 3 : 2);
                        item.setPage(0);
                        item.setLocation(ItemLocation.Desktop);
                        item.setState(AppVisibility.Visible);
                        DatabaseManager.get().saveItem(item);
                    } else if (app.getClassName().equals(CompassActivityExt.class.getName())) {
                        Item item = Item.newAppItem(app);
                        item.setX(Application.config.isTablet ? 1 : 3);
                        item.setY(Application.config.isTablet ? 3 : 2);
                        item.setPage(0);
                        item.setLocation(ItemLocation.Desktop);
                        item.setState(AppVisibility.Visible);
                        DatabaseManager.get().saveItem(item);
                    }
                } else {
                    // Dock slots go to the first matching apps in list order, up to the dock
                    // column count. With 4 columns and 6 matches, the first four take x=0..3 and
                    // the other two fall through to the folder and category rules.
                    if (countDock < LauncherSettings.getInstance().getDockColumnCount() && dock.contains(app.getPackageName())) {
                        Item item = Item.newAppItem(app);
                        item.setX(countDock);
                        item.setY(0);
                        item.setSpanX(1);
                        item.setSpanY(1);
                        item.setPage(0);
                        item.setLocation(ItemLocation.Dock);
                        item.setState(AppVisibility.Visible);
                        DatabaseManager.get().saveItem(item);
                        countDock++;
                    } else {
                        // folder google app + google chrome
                        if (app.getPackageName().contains("com.google") || app.getPackageName().contains("com.android.chrome")) {
                            Item item = Item.newAppItem(app);
                            item.setLocation(ItemLocation.Folder);
                            item.setState(AppVisibility.InFolder);
                            folderGoogle.addChildItem(item);
                        } else {
                            // folder category
                            ApplicationInfo ai = app.getApplicationInfo();
                            // A system app goes to the first category with id -1 and skips
                            // category matching. Without such a category it falls through to the
                            // ai.category check.
                            if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                boolean added = false;
                                for (CategoryItem categoryItem : categories) {
                                    if (categoryItem.getId() == -1) {
                                        added = true;
                                        categoryItem.getList().add(app);
                                        break;
                                    }
                                }

                                if (added) {
                                    // category system
                                    continue;
                                }
                            }
                            // ApplicationInfo.category exists from API 26. Apps with an undefined
                            // or unmatched category get no item at all.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (ai.category != ApplicationInfo.CATEGORY_UNDEFINED) {
                                    for (CategoryItem categoryItem : categories) {
                                        if (categoryItem.getId() == ai.category) {
                                            categoryItem.getList().add(app);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A folder with zero or one child is not saved, and the apps gathered for it are then
            // placed nowhere.
            if (folderGoogle.getChildItems().size() >= 2) {
                DatabaseManager.get().addItemAutoDB(folderGoogle);
            }

            // Each category holding at least two apps becomes its own desktop folder. Unlike
            // folderGoogle, no page is set here before addItemAutoDB.
            for (CategoryItem categoryItem : categories) {
                if (categoryItem.getList().size() >= 2) {
                    Item folder = Item.newFolderItem();
                    folder.setLabel(categoryItem.getNameDefault());
                    folder.setLocation(ItemLocation.Desktop);
                    folder.setState(AppVisibility.Visible);

                    // Iterates over a copy of the category's app list.
                    List<App> cloneApps = new ArrayList<>(categoryItem.getList());
                    for (App app : cloneApps) {
                        Item item = Item.newAppItem(app);
                        item.setLocation(ItemLocation.Folder);
                        item.setState(AppVisibility.InFolder);
                        folder.addChildItem(item);
                    }
                    DatabaseManager.get().addItemAutoDB(folder);
                }
            }

            TrackingManager.get().initFirst = System.currentTimeMillis() - initUserConfigStart;
            Logger2.info("th\u1eddi gian initFirst " + TrackingManager.get().initFirst);
        }
        // The shared list is refilled in place, so any reference earlier obtained from getAllApps
        // sees the new contents.
        getAllApps().clear();
        getAllApps().addAll(list);

        TrackingManager.get().initApps = System.currentTimeMillis() - start;
        Logger2.info("th\u1eddi gian initAppManager " + TrackingManager.get().initApps);

        // The listener runs on the init thread before initDone turns true; the lock keeps a listener
        // attached meanwhile from missing both calls.
        synchronized (this) {
            if (appManagerListener != null) {
                appManagerListener.initDone();
            }
            initDone = true;
        }

    }

    /**
     * Runs on a TaskRunner thread and reads the listener without taking the lock.
     */
    void runListenerInitDone() {
        if (appManagerListener != null) {
            appManagerListener.initDone();
        }
    }

    /**
     * For each app, it records a recent-app ADD, appends the app if the list lacks it and notifies
     * the listener. The Home app library is reloaded once, after the loop, and only when its views
     * and binding exist. An empty list returns before any of this.
     */
    public void appAdded(ArrayList<App> apps) {
        if (apps.size() == 0) {
            return;
        }

        for (App app : apps) {
            Logger2.info("appAdded " + app.toString());

            DatabaseManager.get().addRecentApp(app, FolderAction.ADD);
            if (!getAllApps().contains(app)) {
                getAllApps().add(app);
            }
            if (appManagerListener != null) {
                appManagerListener.appAdded(app);
            }
        }

        if (Home.instance != null && Home.instance.views != null && Home.instance.views.appLibrary.binding != null) {
            Home.instance.views.appLibrary.reloadApps();
        }
    }

    /**
     * Deletes the package's items from the database first, then drops every list entry with that
     * package, whatever its profile or activity. Removing through the iterator avoids a
     * ConcurrentModificationException.
     */
    public synchronized void appRemoved(String packageName) {
        DatabaseManager.get().deleteItem(packageName);

        try {
            Iterator<App> items = getAllApps().iterator();
            while (items.hasNext()) {
                App app = items.next();
                // Null entries are skipped rather than dereferenced.
                if (app != null && app.getPackageName().equals(packageName)) {
                    Logger2.info("remove app " + app);
                    items.remove();
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }

        if (appManagerListener != null) {
            appManagerListener.appRemoved(packageName);
        }

        if (Home.instance != null && Home.instance.views != null && Home.instance.views.appLibrary.binding != null) {
            Home.instance.views.appLibrary.reloadApps();
        }
    }

    /**
     * For each incoming app, the first list entry with the same package and class is overwritten
     * in place. The copy is only iterated, while indexOf and set act on the live list.
     */
    public void appReplaced(ArrayList<App> apps) {
        if (apps.size() == 0) {
            return;
        }
        for (App app : apps) {
            Logger2.info("appReplaced ----------- " + app.toString());

            ArrayList<App> cloneApps = new ArrayList<>(getAllApps());
            for (App a : cloneApps) {
                if (a.getPackageName().equals(app.getPackageName()) && a.getClassName().equals(app.getClassName())) {
                    getAllApps().set(getAllApps().indexOf(a), app);
                    break;
                }
            }

            // If the app is not in the list after the swap (per App.equals), the method returns at
            // once, so the remaining apps, their listener calls and the library reload are not
            // reached.
            if (!getAllApps().contains(app)) {
                return;
            }

            if (appManagerListener != null) {
                appManagerListener.appReplace(app);
            }
        }

        if (Home.instance != null && Home.instance.views != null && Home.instance.views.appLibrary.binding != null) {
            Home.instance.views.appLibrary.reloadApps();
        }
    }

    /**
     * Returns null for a null intent or one without a component; otherwise it matches on the
     * component's package and class.
     */
    public App findApp(Intent intent) {
        if (intent != null && intent.getComponent() != null) {
            return findApp(intent.getComponent().getPackageName(), intent.getComponent().getClassName());
        }
        return null;
    }

    public App findApp(Item item) {
        return findApp(item.getIntent());
    }

    /**
     * Returns the first entry with that package, whatever its profile or activity; an empty or
     * null name gives null.
     */
    public App findApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        ArrayList<App> cloneApps = new ArrayList<>(getAllApps());

        for (App a : cloneApps) {
            if (a.getPackageName().equals(packageName)) {
                return a;
            }
        }

        return null;
    }

    /**
     * Both names must match; if either is empty or null, the result is null.
     */
    public App findApp(String packageName, String className) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
            return null;
        }
        ArrayList<App> cloneApps = new ArrayList<>(getAllApps());

        for (App a : cloneApps) {
            if (a.getClassName().equals(className) && a.getPackageName().equals(packageName)) {
                return a;
            }
        }

        return null;
    }

    /**
     * Queries the launchable activities of one package across all profiles without touching
     * _allApps, skipping entries that App.equals already matches.
     */
    public ArrayList<App> genNewApp(String packageName) {
        ArrayList<App> list = new ArrayList<>();

        LauncherApps launcherApps = (LauncherApps) AppContext.context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        List<UserHandle> profiles;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            profiles = launcherApps.getProfiles();
        } else {
            UserManager userManager = (UserManager) AppContext.context.getSystemService(Context.USER_SERVICE);
            profiles = userManager.getUserProfiles();
        }

        for (UserHandle user : profiles) {
            List<LauncherActivityInfo> launcherActivityInfos = launcherApps.getActivityList(packageName, user);
            for (LauncherActivityInfo lai : launcherActivityInfos) {
                App app = new App(lai, user);
                if (!list.contains(app)) {
                    list.add(app);
                }
            }
        }

        return list;
    }

    public ArrayList<App> getAllApps() {
        return _allApps;
    }

    /**
     * true returns a new list sorted by getLabelSearch; if sorting throws, the failure is logged
     * and the copy is returned in whatever order it has. false returns the live list.
     */
    public ArrayList<App> getAllApps(boolean isSort) {
        if (isSort) {
            ArrayList<App> clone = new ArrayList<>(_allApps);
            try {
                Collections.sort(clone, (first, second) -> first.getLabelSearch().compareTo(second.getLabelSearch()));
            } catch (Exception e) {
                Logger2.logException(e);
            }
            return clone;
        } else {
            return _allApps;
        }
    }
}
