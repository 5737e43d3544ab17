/*
 * Represents one entry in a widget picker: either an installed package with its
 * AppWidgetProviderInfo list, or one of the launcher's built-in widgets described by a WidgetType.
 * Label and icon come from the matching installed app when AppManager knows the package. Otherwise
 * they come from the provider info or from fixed resources. Search text is derived lazily from the
 * label.
 */
package com.bo.ios.launcher.model;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bo.ios.launcher.manager.AppManager;
import com.future.ios.launcher.R;

import core.AppContext;

import java.io.Serializable;
import java.util.ArrayList;

import app.launcher.drawable.BaseIconDrawable;

import app.launcher.model.WidgetType;

import util.ViewFinder;

public class PickWidgetItem implements Serializable {

    private String label = "", labelSearch = "", packageName;
    private Drawable icon;
    /**
     * The constructor adds the first provider. Both lists are returned directly by their getters,
     * so they can be extended through them.
     */
    private final ArrayList<AppWidgetProviderInfo> list = new ArrayList<>();
    private final ArrayList<WidgetType> listWgcs = new ArrayList<>();

    public PickWidgetItem(AppWidgetProviderInfo info) {
        packageName = info.provider.getPackageName();

        list.add(info);

        App app = AppManager.get().findApp(packageName);

        if (app != null) {
            icon = app.getIconApp(false);
            label = app.getLabel();
            labelSearch = app.getLabelSearch();
        } else {
            // Without a matching app, the icon is the first provider's own icon wrapped in
            // BaseIconDrawable, and labelSearch stays empty until getLabelSearch fills it.
            icon = new BaseIconDrawable(list.get(0).loadIcon(AppContext.context, 320));
            label = info.loadLabel(AppContext.context.getPackageManager());
        }
    }

    public PickWidgetItem(WidgetType widgetType) {
        packageName = AppContext.context.getPackageName();

        // Only ordinals 0–6, 9 and 10 set a label and icon; any other ordinal leaves the label
        // empty and the icon null.
        switch (widgetType.ordinal()) {
            case 0:
            case 1:
            case 2:
                label = AppContext.context.getString(R.string.wgc_weather_label);
                icon = ViewFinder.getDrawable(AppContext.context, R.drawable.weather);
                break;
            case 3:
            case 4:
            case 5:
                label = AppContext.context.getString(R.string.wgc_calendar_label);
                icon = ViewFinder.getDrawable(AppContext.context, R.drawable.calendar);
                break;
            case 6:
                label = AppContext.context.getString(R.string.wgc_photos_label);
                icon = ViewFinder.getDrawable(AppContext.context, R.drawable.gallery);
                break;
            case 9:
                label = AppContext.context.getString(R.string.wgc_battery_label);
                icon = ViewFinder.getDrawable(AppContext.context, R.drawable.battery);
                break;
            case 10:
                label = AppContext.context.getString(R.string.wgc_clock_label);
                icon = ViewFinder.getDrawable(AppContext.context, R.drawable.clock);
                break;
            default:
                break;
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        // For a built-in entry the provider list is empty, so this lookup throws, the exception is
        // swallowed, and the empty label is returned.
        if (TextUtils.isEmpty(label)) {
            try {
                label = list.get(0).loadLabel(AppContext.context.getPackageManager());
            } catch (Exception e) {

            }
        }
        return label;
    }

    /**
     * Normalizes the label for search on first use unless the app supplied a search label;
     * getLabel may load the label from the provider here.
     */
    public String getLabelSearch() {
        if (TextUtils.isEmpty(labelSearch))
            labelSearch = ViewFinder.normalizeForSearch(getLabel(), true, true);
        return labelSearch;
    }

    public ArrayList<AppWidgetProviderInfo> getList() {
        return list;
    }

    public ArrayList<WidgetType> getListWgcs() {
        return listWgcs;
    }

    public String getPackageName() {
        return packageName;
    }
}
