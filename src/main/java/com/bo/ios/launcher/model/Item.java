/*
 * Models one launcher entry (an app, shortcut, folder, built-in widget or system widget) with its
 * grid position, span, launch intent and, for folders, child items. Static factories set the
 * fields for each type on items that take a fresh id from DatabaseManager. A folder places its
 * children on a 3×3 grid per page. addChildItem finds the first free cell in reading order,
 * findFreePage runs the same search without adding, and autoArrange re-packs every child through
 * it. Icons are resolved on demand through AppManager by type, and equality depends on the id
 * alone.
 */
package com.bo.ios.launcher.model;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.Settings;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.future.ios.launcher.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import core.AppContext;

import app.launcher.drawable.BadgedIconDrawable;
import app.launcher.drawable.FolderIconDrawable;

import logging.Logger2;

import app.utils.CommonUtils;

import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import app.launcher.model.WidgetType;

public class Item {
    private String _label = "";
    private ItemKind _type;
    private ItemLocation _location;
    /**
     * -1 marks an unset position; addChildItem skips any child whose x, y or page is -1 when
     * marking taken cells.
     */
    private int _x = -1;
    private int _y = -1;
    private int _page = -1;
    private int _id;
    private AppVisibility _state = AppVisibility.Visible;
    private ArrayList<Item> _items = new ArrayList<>();
    private Intent _intent;
    /**
     * Holds the WidgetType ordinal for WGC items and the app widget id for WIDGET items.
     */
    private int _widgetValue;
    /**
     * Set only by the ShortcutInfo factory, to the shortcut's id.
     */
    private String _shortcutValue;
    private int _spanX = 1, _spanY = 1;

    /**
     * With newId true, takes a fresh id from DatabaseManager. With false the id stays 0, which
     * lets findFreePage probe with an item that spends no id.
     */
    public Item(boolean newId) {
        if (newId)
            _id = DatabaseManager.get().newItemId();
    }

    public Item() {
    }

    /**
     * Recreates the list if it has become null, so callers can add to the result without checking
     * for null.
     */
    public ArrayList<Item> getChildItems() {
        if (_items == null)
            _items = new ArrayList<>();

        return _items;
    }

    /**
     * Returns the empty string rather than null when there is no intent or component; the shortcut
     * icon key in getIconIT relies on this.
     */
    public String getClassName() {
        if (getIntent() != null && getIntent().getComponent() != null)
            return getIntent().getComponent().getClassName();
        return "";
    }

    /**
     * Resolves the icon by type. Apps use the installed app's icon. Shortcuts prefer a saved
     * bitmap keyed as id_package_class (id 7 gives "7_pkg_cls"), badged with the owning app's
     * small icon, and fall back to the app's icon badged the same way. Folders draw their
     * children. Any other type, or an app or shortcut whose app is not found, yields null.
     */
    public Drawable getIconIT(boolean largeSize) {
        if (getType() == ItemKind.APP) {
            App app = AppManager.get().findApp(this);
            if (app != null)
                return app.getIconApp(largeSize);
        } else if (getType() == ItemKind.SHORTCUT) {
            App app = AppManager.get().findApp(getPackageName());
            BitmapDrawable drawable = CommonUtils.loadIconDrawable(AppContext.context, getId() + "_" + getPackageName() + "_" + getClassName());
            if (drawable != null) {
                return new BadgedIconDrawable(drawable, app != null ? app.getIconApp(false) : null);
            } else {
                if (app != null)
                    return new BadgedIconDrawable(app.getIconApp(largeSize), app.getIconApp(false));
            }
        } else if (getType() == ItemKind.FOLDER)
            return new FolderIconDrawable(this);

        return null;
    }

    public Integer getId() {
        return _id;
    }

    public Intent getIntent() {
        return _intent;
    }

    public String getLabel() {
        return _label;
    }

    /**
     * Returns the same value as getLabel.
     */
    public String getLabelWgc() {
        return _label;
    }

    public ItemLocation getLocation() {
        return _location;
    }

    public String getPackageName() {
        if (getIntent() != null && getIntent().getComponent() != null)
            return getIntent().getComponent().getPackageName();
        return "";
    }

    public int getPage() {
        return _page;
    }

    public String getShortcutValue() {
        return _shortcutValue;
    }

    public int getSpanX() {
        return _spanX;
    }

    public int getSpanY() {
        return _spanY;
    }

    public AppVisibility getState() {
        return _state;
    }

    public ItemKind getType() {
        return _type;
    }

    public int getWidgetValue() {
        return _widgetValue;
    }

    public int getX() {
        return _x;
    }

    public int getY() {
        return _y;
    }

    public void setId(int id) {
        this._id = id;
    }

    public void setIntent(Intent _intent) {
        this._intent = _intent;
    }

    public void setLabel(String _label) {
        this._label = _label;
    }

    public void setLocation(ItemLocation _location) {
        this._location = _location;
    }

    public void setPage(int _page) {
        this._page = _page;
    }

    public void setShortcutValue(String _shortcutValue) {
        this._shortcutValue = _shortcutValue;
    }

    public void setSpanX(int _spanX) {
        this._spanX = _spanX;
    }

    public void setSpanY(int _spanY) {
        this._spanY = _spanY;
    }

    public void setState(AppVisibility _state) {
        this._state = _state;
    }

    public void setType(ItemKind _type) {
        this._type = _type;
    }

    public void setWidgetValue(int _widgetValue) {
        this._widgetValue = _widgetValue;
    }

    public void setX(int _x) {
        this._x = _x;
    }

    public void setY(int _y) {
        this._y = _y;
    }

    // 폴더 아이템에 추가할수 있는지 체크한다.
    // 앱 또는 바로가기 아이템은 추가가 가능하다.
    // 폴더 아이템은 추가를 할 수 없다.
    public boolean addChildItem(Item childItem) {
        return addChildItem(childItem, true);
    }

    /**
     * With add false, only the free cell is written into childItem and the child list is left
     * unchanged; findFreePage relies on this. A folder's children can never themselves be folders.
     */
    public boolean addChildItem(Item childItem, boolean add) {
        if (getType() != ItemKind.FOLDER)
            return false;

        if (childItem.getType() == ItemKind.FOLDER)
            return false;

        ArrayList<Item> arrayList = new ArrayList<>(getChildItems());
        // maxPage becomes one more than the highest page in use, and the increment below adds one
        // spare page, so a full folder always has an empty page to spill into. For example,
        // children only on page 0 give 2 pages, and a child on page 2 gives 4.
        int maxPage = 1;

        for (Item item : arrayList) {
            if (item.getPage() >= maxPage)
                maxPage = item.getPage() + 1;
        }

        maxPage++;

        // Occupancy map indexed [x][y][page], with a 3×3 grid on each page.
        boolean[][][] map = new boolean[3][3][maxPage];

        for (Item item : arrayList) {
            if (item.getX() != -1 && item.getY() != -1 && item.getPage() != -1) {
                // Cells outside the 3×3 grid are not marked, so such children block no cell.
                if (item.getX() < 3 && item.getY() < 3)
                    map[item.getX()][item.getY()][item.getPage()] = true;
            }
        }

        // 빈자리에 추가한다.
        // 한페이지 끝가지 추가한다.
        // 페이지를 추가한다.
        for (int page = 0; page < maxPage; page++) {
            // Scans rows top to bottom and cells left to right within each page. With children at
            // (0,0) and (1,0) on page 0, the new child gets (2,0) on page 0; a full page 0 sends
            // it to (0,0) on page 1.
            for (int y = 0; y < map[0].length; y++) {
                for (int x = 0; x < map.length; x++) {
                    if (!map[x][y][page]) {
                        childItem.setX(x);
                        childItem.setY(y);
                        childItem.setPage(page);

                        if (add)
                            getChildItems().add(childItem);

                        return true;
                    }
                }
            }
        }


        return false;
    }

    /**
     * Returns the page the next child would land on, or -1 for non-folders, by running the
     * placement search on a throwaway item that is never added.
     */
    public int findFreePage() {
        if (getType() != ItemKind.FOLDER)
            return -1;

        Item childItem = new Item(false);

        addChildItem(childItem, false);

        return childItem.getPage();
    }

    /**
     * Runs only when the auto-arrange setting is on; otherwise it returns false and leaves
     * positions unchanged.
     */
    public boolean autoArrange() {
        if (!LauncherSettings.getInstance().isAutoArrangeRemove())
            return false;

        ArrayList<Item> arrayList = new ArrayList<>(getChildItems());

        Collections.sort(arrayList, new Comparator<Item>() {
            @Override
            public int compare(Item item1, Item item2) {
                // Orders children by reading position, page*9 + y*3 + x. A child on page 1 at
                // (0,0) scores 9 and sorts after one on page 0 at (2,2), which scores 8. Unplaced
                // children with -1 fields score negative and come first.
                int value1 = (item1.getPage() * 9) + (item1.getY() * 3) + item1.getX();
                int value2 = (item2.getPage() * 9) + (item2.getY() * 3) + item2.getX();

                return Integer.compare(value1, value2);
            }
        });

        // Clearing first frees every cell, so re-adding in sorted order packs the children into
        // consecutive cells and closes gaps: children scoring 0, 4 and 10 end up at 0, 1 and 2.
        getChildItems().clear();

        for (Item item : arrayList) {
            addChildItem(item);
        }

        return true;
    }

    public static Item newAppItem(App app) {
        return newAppItem(app, true);
    }

    /**
     * With checkDb, an item already stored for the app's intent is returned as it is. A new APP
     * item with a fresh id is built only when none is found.
     */
    public static Item newAppItem(App app, boolean checkDb) {
        Item item = null;

        if (checkDb)
            item = DatabaseManager.get().getItem(app.getIntent());

        if (item == null) {
            item = new Item(true);
            item.setType(ItemKind.APP);
            item.setLabel(app.getLabel());
            item.setIntent(app.getIntent());
        }

        return item;
    }

    public static Item newFolderItem() {
        Item item = new Item(true);
        item.setType(ItemKind.FOLDER);
        item.setLabel("");
        item.setSpanX(1);
        item.setSpanY(1);

        return item;
    }

    public static Item newShortcutItem(Intent intent, String label) {
        Item item = new Item(true);
        item.setType(ItemKind.SHORTCUT);
        item.setLabel(label);
        item.setSpanX(1);
        item.setSpanY(1);
        item.setIntent(intent);

        return item;
    }

    /**
     * Builds a launch intent from the shortcut's activity and package and keeps the shortcut id in
     * shortcutValue.
     */
    public static Item newShortcutItem(ShortcutInfo shortcutInfo, String label) {
        Item item = new Item(true);
        item.setType(ItemKind.SHORTCUT);
        item.setLabel(label);
        item.setSpanX(1);
        item.setSpanY(1);

        Intent _intent = new Intent();
        _intent.setComponent(shortcutInfo.getActivity());
        _intent.setPackage(shortcutInfo.getPackage());
        _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        item.setIntent(_intent);
        item.setShortcutValue(shortcutInfo.getId());

        return item;
    }

    public static Item newWGCItem(WidgetType widgetType) {
        Item item = new Item(true);
        item.setType(ItemKind.WGC);

        int code;

        // Ordinals map to labels in groups: 0–2 weather, 3–5 calendar, 6–8 photos, 9 battery,
        // 10–13 clock, and any other ordinal the generic widget label.
        switch (widgetType.ordinal()) {
            case 0:
            case 1:
            case 2:
                code = R.string.wgc_weather_label;
                break;
            case 3:
            case 4:
            case 5:
                code = R.string.wgc_calendar_label;
                break;
            case 6:
            case 7:
            case 8:
                code = R.string.wgc_photos_label;
                break;
            case 9:
                code = R.string.wgc_battery_label;
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                code = R.string.wgc_clock_label;
                break;
            default:
                code = R.string.widget;
        }

        item.setLabel(AppContext.context.getString(code));
        // In compact mode the spans are halved with integer division, so a span of 4 becomes 2 and
        // a span of 1 becomes 0.
        item.setSpanX(Application.config.compact ? (widgetType.columnSpan / 2) : widgetType.columnSpan);
        item.setSpanY(Application.config.compact ? (widgetType.rowSpan / 2) : widgetType.rowSpan);

        Intent intent;

        // Ordinals 0–2 open WeatherActivity, 9 the battery saver settings, 10–13 the alarms
        // screen, and every other ordinal, including 3–8, SettingsActivity.
        switch (widgetType.ordinal()) {
            case 0:
            case 1:
            case 2:
                intent = new Intent(AppContext.context, WeatherActivity.class);
                break;
            case 9:
                if (Build.VERSION.SDK_INT >= 22) {
                    intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                    break;
                }
                // below API 22 the alarms screen is opened instead
            case 10:
            case 11:
            case 12:
            case 13:
                intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                break;
            default:
                intent = new Intent(AppContext.context, SettingsActivity.class);
        }

        item.setIntent(intent);
        // Stores the ordinal as the widget value, where WIDGET items store an app widget id
        // instead.
        item.setWidgetValue(widgetType.ordinal());

        return item;
    }

    public static Item newWidgetItem(String label, int appWidgetId, ComponentName componentName) {
        Item item = new Item(true);
        item.setType(ItemKind.WIDGET);
        item.setLabel(label);

        Intent _intent = new Intent();
        Logger2.debug("---------- " + componentName);
        _intent.setComponent(componentName);

        item.setIntent(_intent);
        // The app widget id goes into widgetValue, while the intent carries only the provider's
        // component.
        item.setWidgetValue(appWidgetId);

        return item;
    }

    @Override
    public Item clone() {
        Gson gson = new Gson();
        Item item = (Item) gson.fromJson(gson.toJson(this), Item.class);
        item.setIntent(getIntent());

        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Item) {
            Item item = (Item) o;
            // Equality depends only on the id, so two items both built without an id (id 0) are
            // equal whatever their other fields hold.
            return _id == item._id;
        }
        return false;
    }

    @Override
    public String toString() {
        // Leaves out the id, intent, widget and shortcut values, and the children.
        return "Item{" +
                "_label='" + _label + '\'' +
                ", _type=" + _type +
                ", _location=" + _location +
                ", _x=" + _x +
                ", _y=" + _y +
                ", _page=" + _page +
                ", _state=" + _state +
                ", _spanX=" + _spanX +
                ", _spanY=" + _spanY +
                '}';
    }
}
