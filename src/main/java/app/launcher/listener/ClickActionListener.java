/*
 * Dispatches a view click to one of 29 numbered actions, or to a search-field clear for any other
 * code, using the action code and target object fixed at construction. onClick casts target to the
 * type the chosen case expects, so a mismatched pair fails with a ClassCastException only when the
 * view is clicked. Many cases act on the single running Home through Home.instance and read or set
 * its ready, editMode and needsRecreate flags. The popup edit branch sets ready to true, while the
 * card-view cases post work only when ready is false, and the item-options case needs editMode
 * with ready false. List-row cases read the holder's adapter position, skip negative values and
 * compare it with the adapter's list size before indexing, while settings screens report outcomes
 * through setResult followed by finish or onBackPressed.
 */
package app.launcher.listener;

import app.task.ContactActionListener;
import app.task.GenericHandler;
import android.app.Dialog;

import app.adapter.ContactViewHolder;
import app.adapter.PickWidgetAdapter;
import app.adapter.PopupAdapter;
import app.adapter.PopupItemViewHolder;
import app.adapter.ResultClickListener;
import app.adapter.SearchItemHolder;

import app.ads.RewardedAdManager;

import app.home.actions.AppItemHolder;
import app.home.actions.ShortcutUtils;

import appbinding.PopupTarget;

import app.launcher.model.HomeTarget;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;
import app.launcher.model.WidgetType;

import core.AppContext;

import app.panel.DebugFlags;

import dialogs.AlertDialogs;
import dialogs.ItemOptionsDialog;

import drag.DragInfo;

import app.drop.ItemClickListener;

import events.ActionEvent;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.SettingsAlTask;
import app.settings.handlers.WeatherLocationCallback;
import app.settings.handlers.WeatherRefreshTask;

import iconpack.IconPackItem;
import items.WallpaperItem;

import app.library.AppLibraryHolder;

import holder.IconPackHolder;
import holder.LanguageHolder;
import lists.TransformerHolder;
import g3.WallpaperAdapter;
import lists.WallpaperHolder;
import adapters.WeatherListAdapter;
import lists.WeatherListCallback;
import lists.WeatherListHolder;
import lists.WeatherLocationHolder;
import adapters.WeatherLocationListAdapter;

import logging.Logger2;

import homescreen.OverlayAnimationListener;
import homescreen.OverlayClickListener;
import homescreen.OverlayFadeTask;

import app.ui.list.ClockItemHolder;
import app.ui.list.MultiListAdapter;
import app.ui.list.PickCityAdapter;
import app.ui.list.PickCityHolder;

import refs.ActivityRef;

import search.SearchBar;

import tasks.TaskRunner;

import app.utils.CommonUtils;

import app.home.view.AppItemView;
import app.home.view.BackActionHolder;
import app.home.view.CellLayout;
import app.home.view.ItemFrameTask;
import app.home.view.ResizableItemView;

import app.home.weather.TimeDialogA;
import app.home.weather.TimeDialogB;
import app.home.weather.TimeDialogC;
import app.home.weather.TimeDialogD;
import app.home.weather.TimeDialogG;
import app.home.weather.TimeDialogTask;
import app.home.weather.WeatherCardView;
import app.home.weather.WeatherHourlyCardView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.ContactItem;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.PickCityItem;
import com.bo.ios.launcher.model.PickWidgetItem;
import com.bo.ios.launcher.model.PopupItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockActivity;
import com.bo.ios.launcher.ui.activity.editwgc.EditWgcClockPickCityActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;
import com.bo.ios.launcher.ui.activity.settings.SettingsBackup;
import com.bo.ios.launcher.ui.activity.settings.SettingsDisplay;
import com.bo.ios.launcher.ui.activity.settings.SettingsGeneral;
import com.bo.ios.launcher.ui.activity.settings.SettingsHideApp;
import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconPacks;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.bo.ios.launcher.ui.activity.settings.SettingsLanguage;
import com.bo.ios.launcher.ui.activity.settings.SettingsSearch;
import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapers;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeather;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.FolderView;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.widget.RequestDefault;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.darkempire78.opencalculator.SettingsActivity;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.measurement.HolderGroup;
import com.google.gson.Gson;
import com.home.base.manager.BaseSettings;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * View click listener that runs one of several actions chosen by [action].
 * The type of [target] depends on the chosen action.
 */
public final class ClickActionListener implements View.OnClickListener {

    /** Selects which action runs on click. */
    public final int action;
    /** Object the selected action works on. */
    public final Object target;

    /**
     * Creates a listener that dispatches using [action] and [target].
     */
    public ClickActionListener(int action, Object target) {
        // Both fields are final, so one listener instance runs the same case on every click; a
        // view that needs another action must be given a new listener.
        this.action = action;
        this.target = target;
    }

    /** Removes all search-field text. */
    private final void clearSearchField() {
        // Reached for every action code outside 0 to 28, so in that case target has to be a
        // SearchBar.
        SearchBar searchBar = (SearchBar) this.target;
        EditText searchField = searchBar.searchField;
        // With no search field nothing happens, not even the onCleared callback; a field whose
        // Editable is null still gets onCleared.
        if (searchField != null) {
            Editable editable = searchField.getText();
            if (editable != null) {
                editable.clear();
            }
            searchBar.onCleared();
        }
    }

    /** Runs the action selected by this listener's [action]. */
    @Override
    public final void onClick(View v) {
        // Each case casts target to its own type and returns; only the action code decides which
        // cast runs.
        switch (action) {
            case 0: {
                ImageView view = (ImageView) target;
                Logger2.debug("onClick TestButton");
                // Toggles the setting: when dark mode is on the argument is 0, otherwise 1. The
                // change event is posted after the setting is written, and the tint below reads
                // the new value, so switching to dark gives a black filter and switching back
                // gives white.
                LauncherSettings.getInstance().setDarkMode(!LauncherSettings.getInstance().isDarkMode() ? 1 : 0);
                EventBus.getDefault().post(new ActionEvent("action_change_dark_mode"));
                if (LauncherSettings.getInstance().isDarkMode()) {
                    view.setColorFilter(Color.BLACK);
                } else {
                    view.setColorFilter(Color.WHITE);
                }
                return;
            }
            case 1: {
                Home home = (Home) target;
                // Leaves edit mode on the Home given as target.
                home.exitEditMode();
                return;
            }
            case 2: {
                SelectAppActivity activity = (SelectAppActivity) target;
                // In multi-select mode every checked holder adds one object with packageName and
                // className; unchecked holders are skipped, so an empty selection still returns
                // the string [] as data.
                if (activity.isMulti) {
                    try {
                        JSONArray selectedApps = new JSONArray();
                        Iterator iterator = activity.items.iterator();
                        while (iterator.hasNext()) {
                            AppItemHolder appHolder = (AppItemHolder) iterator.next();
                            App app = appHolder.app;
                            if (appHolder.checked) {
                                JSONObject object = new JSONObject();
                                object.put("packageName", app.getPackageName());
                                object.put("className", app.getClassName());
                                selectedApps.put(object);
                            }
                        }
                        Intent result = new Intent();
                        result.putExtra("data", selectedApps.toString());
                        // If building the JSON throws, the error is
                        // logged and the finish below still closes the activity without setting
                        // this result.
                        activity.setResult(Activity.RESULT_OK, result);
                        activity.finish();
                    } catch (Exception e) {
                        Logger2.error(e);
                    }
                } else {
                    // Single-selection mode returns no data from this button.
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                // Runs on both paths, so the single-selection path closes the screen right after
                // setting RESULT_CANCELED.
                activity.finish();
                return;
            }
            case 3: {
                ((EditTextExt) ((EditWgcClockPickCityActivity) target).binding.etSearch).setText("");
                return;
            }
            case 4: {
                SettingsAL settingsAL = (SettingsAL) target;
                // Shows a confirmation dialog that carries a SettingsAlTask built with code 1 for
                // this screen; the last argument is false.
                AlertDialogs.show(settingsAL, settingsAL.getString(R.string.settings_reset_default_title), settingsAL.getString(R.string.settings_al_reset_msg), new SettingsAlTask(settingsAL, 1), false);
                return;
            }
            case 5: {
                SearchItemHolder item = (SearchItemHolder) target;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row is no
                // longer bound, so such clicks are ignored.
                if (item.getAdapterPosition() >= 0) {
                    PickWidgetAdapter adapter = item.adapter;
                    // Position 0 is a header row unless the adapter hides it.
                    if (adapter.items.size() > item.getAdapterPosition() - (!adapter.headerHidden ? 1 : 0)) {
                        GenericHandler listener = (GenericHandler) adapter.listener;
                        if (listener != null) {
                            // Worked example: with the header shown, adapter position 3 reads
                            // items index 2; with headerHidden set, it reads index 3.
                            PickWidgetItem pickWidget = (PickWidgetItem) adapter.items.get(item.getAdapterPosition() - (!adapter.headerHidden ? 1 : 0));
                            listener.applyPickWidget(pickWidget);
                        }
                    }
                }
                return;
            }
            case 6: {
                ContactViewHolder item = (ContactViewHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    PickWidgetAdapter adapter = item.adapter;
                    // No header offset applies in this adapter: the adapter position indexes items
                    // directly, and each entry is read as a phone-number string.
                    if (adapter.items.size() >= item.getAdapterPosition()) {
                        ContactActionListener listener = (ContactActionListener) adapter.listener;
                        if (listener != null) {
                            String phoneNumber = (String) adapter.items.get(item.getAdapterPosition());
                            // The shared dialog is dismissed before any intent starts, whether or
                            // not an app can handle it.
                            TaskRunner.dialog.dismiss();
                            // isCall chooses the dialer with a tel: URI; otherwise an SMS view
                            // intent is built. Each intent starts only if resolveActivity finds a
                            // handler, so with no matching app the click just closes the dialog.
                            if (listener.isCall) {
                                Intent intent = new Intent("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:" + phoneNumber));
                                if (intent.resolveActivity(Home.instance.getPackageManager()) != null) {
                                    Home.instance.startActivity(intent);
                                }
                            } else {
                                // The SMS branch addresses the clicked row's phone number.
                                Intent smsIntent = new Intent("android.intent.action.VIEW", Uri.fromParts("sms", phoneNumber, null));
                                if (smsIntent.resolveActivity(Home.instance.getPackageManager()) != null) {
                                    Home.instance.startActivity(smsIntent);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                PopupItemViewHolder item = (PopupItemViewHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    PopupAdapter adapter = item.adapter;
                    if (adapter.items.size() >= item.getAdapterPosition()) {
                        // The popup item's type ordinal selects the branch below; folderKind lets
                        // several branches tell folder items apart from apps.
                        PopupItem popupItem = (PopupItem) adapter.items.get(item.getAdapterPosition());
                        int ordinal = popupItem.getType().ordinal();
                        ItemKind folderKind = ItemKind.FOLDER;
                        PopupTarget listener = adapter.listener;
                        switch (ordinal) {
                            case 0: {
                                // Each branch does nothing when the adapter has no listener; the
                                // listener supplies the activity, item, view and home target the
                                // actions use.
                                if (listener != null) {
                                    ShortcutInfo shortcutInfo = popupItem.getShortcutInfo();
                                    TaskRunner.setLoading(false);
                                    try {
                                        // Starting a shortcut through LauncherApps needs API 25 or
                                        // higher; on older devices the click only makes the
                                        // setLoading(false) call. Any exception from the launch is
                                        // logged, not rethrown.
                                        if (Build.VERSION.SDK_INT >= 25) {
                                            LauncherApps launcherApps = (LauncherApps) ((Activity) listener.activity).getSystemService("launcherapps");
                                            if (launcherApps != null) {
                                                ShortcutUtils.startShortcut(launcherApps, shortcutInfo);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Logger2.error(e);
                                    }
                                }
                                return;
                            }
                            case 1:
                            case 3: {
                                if (listener != null) {
                                    TaskRunner.setLoading(true);
                                    // A folder tapped on an app-item view opens the folder instead
                                    // of the edit overlay, after closing the overlay; the folder
                                    // anchors to the desktop or the dock depending on the folder's
                                    // location.
                                    if (((Item) listener.item).getType() == folderKind && (View) listener.view instanceof AppItemView) {
                                        ((OverlayHome) Home.instance.views.overlayHome).close();
                                        FolderView folderView = (FolderView) Home.instance.views.folderView;
                                        Item folderItem = (Item) listener.item;
                                        folderView.open(folderItem, (AppItemView) (View) listener.view, folderItem.getLocation() == ItemLocation.Desktop ? (Desktop) Home.instance.views.desktop : (Dock) Home.instance.views.dock, true);
                                        return;
                                    }
                                    ((FolderView) Home.instance.views.folderView).close();
                                    Home home = Home.instance;
                                    OverlayHome overlay = (OverlayHome) home.views.overlayHome;
                                    Item editItem = (Item) listener.item;
                                    Activity activity = (Activity) listener.activity;
                                    DragInfo dragInfo = new DragInfo(activity, 1, editItem);
                                    overlay.item = editItem;
                                    // ready is set on the shared Home here; cases 18 to 24 and 27
                                    // check this flag and do nothing while it is true.
                                    home.ready = true;
                                    // The overlay becomes visible at zero alpha and the
                                    // OverlayFadeTask posted at the end of this branch runs
                                    // afterwards on the view's message queue.
                                    overlay.binding.editOverlay.setAlpha(0.0F);
                                    overlay.binding.editOverlay.setVisibility(View.VISIBLE);
                                    // The placeholder xxxxxx in the title string is replaced by
                                    // the item's label, and the input field starts with that same
                                    // label.
                                    overlay.binding.titleText.setText(overlay.getContext().getString(R.string.edit_title).replace("xxxxxx", editItem.getLabel()));
                                    overlay.binding.labelInput.setText(editItem.getLabel());
                                    overlay.binding.iconView.setOnClickListener(new ResultClickListener(overlay, 5, editItem));
                                    overlay.wasShown = false;
                                    // Widget and WGC items show no icon: the image view is hidden
                                    // and no drawables are stored on the overlay, while other
                                    // kinds store the same drawable as both the current and
                                    // fallback icon.
                                    if (editItem.getType() != ItemKind.WGC && editItem.getType() != ItemKind.WIDGET) {
                                        Drawable icon = editItem.getIconIT(false);
                                        overlay.iconDrawable = icon;
                                        overlay.fallbackDrawable = icon;
                                        overlay.binding.iconView.setImageDrawable(icon);
                                    } else {
                                        overlay.binding.iconView.setVisibility(View.GONE);
                                    }
                                    overlay.binding.cancelButton.setOnClickListener(new OverlayClickListener(overlay, 1));
                                    // Done receives the item together with a DragInfo built with
                                    // code 1 for this item; cancel uses the overlay's own listener
                                    // with code 1.
                                    overlay.binding.doneButton.setOnClickListener(new ItemClickListener(overlay, editItem, dragInfo, 1));
                                    overlay.binding.editOverlay.post(new OverlayFadeTask(overlay, 1));
                                }
                                return;
                            }
                            case 2: {
                                if (listener != null) {
                                    TaskRunner.setLoading(true);
                                    // The item's stored widget value indexes WidgetType.values(),
                                    // so a value outside the enum throws
                                    // ArrayIndexOutOfBoundsException. Only ordinals 11 to 13 open
                                    // the clock editor; other types get just the setLoading(true)
                                    // call.
                                    switch (WidgetType.values()[((Item) listener.item).getWidgetValue()].ordinal()) {
                                        case 11:
                                        case 12:
                                        case 13: {
                                            Intent intent = new Intent((Activity) listener.activity, EditWgcClockActivity.class);
                                            intent.putExtra("itemId", ((Item) listener.item).getId());
                                            ((Activity) listener.activity).startActivityForResult(intent, 1241, CommonUtils.getActivityOptionsBundle(((OverlayHome) Home.instance.views.overlayHome).binding.floatingIcon));
                                            OverlayHome overlay = (OverlayHome) Home.instance.views.overlayHome;
                                            overlay.binding.floatingIcon.animate().alpha(0.0F).setListener(new OverlayAnimationListener(overlay, 1)).start();
                                            break;
                                        }
                                        default: {
                                            break;
                                        }
                                    }
                                }
                                return;
                            }
                            case 4: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    // The three DebugFlags resets run on every click of this
                                    // entry, before the search starts.
                                    DebugFlags.resetRenderFlags();
                                    DebugFlags.resetDebugOverlays();
                                    DebugFlags.resetLogging();
                                    ItemKind appKind = ItemKind.APP;
                                    // Searches desktop pages in order, then the dock. A match
                                    // needs equal package name and class name, either on a direct
                                    // app item or on an app child inside a folder, and the first
                                    // match ends the whole search.
                                    for (int i = 0; i < ((Desktop) Home.instance.views.desktop).pages.size(); i++) {
                                        for (View view : ((CellLayout) ((Desktop) Home.instance.views.desktop).pages.get(i)).getAllCells()) {
                                            if (view instanceof AppItemView && view.getTag() instanceof Item) {
                                                Item tag = (Item) view.getTag();
                                                if (tag.getType() == appKind) {
                                                    if (tag.getPackageName().equals(((Item) listener.item).getPackageName()) && tag.getClassName().equals(((Item) listener.item).getClassName())) {
                                                        ((Desktop) Home.instance.views.desktop).setCurrentItem(i);
                                                        CommonUtils.animateNudge(view);
                                                        return;
                                                    }
                                                } else if (tag.getType() == folderKind) {
                                                    // Look for the app among the folder's children.
                                                    for (Item child : tag.getChildItems()) {
                                                        if (child.getType() == appKind && child.getPackageName().equals(((Item) listener.item).getPackageName()) && child.getClassName().equals(((Item) listener.item).getClassName())) {
                                                            // For an app inside a folder, the toast joins the
                                                            // item label, the in-folder string and the folder
                                                            // label with spaces, and the folder's icon is the
                                                            // one nudged.
                                                            Toast.makeText((Activity) listener.activity, ((Item) listener.item).getLabel() + " " + ((Activity) listener.activity).getString(R.string.popup_item_edit_search_toast_in_folder) + " " + tag.getLabel(), Toast.LENGTH_SHORT).show();
                                                            ((Desktop) Home.instance.views.desktop).setCurrentItem(i);
                                                            CommonUtils.animateNudge(view);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The dock has no pages, so matches there are nudged without
                                    // scrolling; if nothing matches anywhere, the click shows
                                    // nothing.
                                    for (View view : ((Dock) Home.instance.views.dock).getAllCells()) {
                                        if (view instanceof AppItemView && view.getTag() instanceof Item) {
                                            Item tag = (Item) view.getTag();
                                            if (tag.getType() == appKind) {
                                                if (tag.getPackageName().equals(((Item) listener.item).getPackageName()) && tag.getClassName().equals(((Item) listener.item).getClassName())) {
                                                    CommonUtils.animateNudge(view);
                                                    return;
                                                }
                                            } else if (tag.getType() == folderKind) {
                                                for (Item child : tag.getChildItems()) {
                                                    if (child.getType() == appKind && child.getPackageName().equals(((Item) listener.item).getPackageName()) && child.getClassName().equals(((Item) listener.item).getClassName())) {
                                                        Toast.makeText((Activity) listener.activity, ((Item) listener.item).getLabel() + " " + ((Activity) listener.activity).getString(R.string.popup_item_edit_search_toast_in_folder) + " " + tag.getLabel(), Toast.LENGTH_SHORT).show();
                                                        CommonUtils.animateNudge(view);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                            case 5: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    // Switches the shared Home straight into edit mode.
                                    Home.instance.enterEditMode();
                                }
                                return;
                            }
                            case 6: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    try {
                                        // The app is looked up by package and class; a null result
                                        // opens nothing. Any exception from the lookup or the
                                        // system service is logged.
                                        App findApp = AppManager.get().findApp(((Item) listener.item).getPackageName(), ((Item) listener.item).getClassName());
                                        if (findApp != null) {
                                            ((LauncherApps) Home.instance.getSystemService("launcherapps")).startAppDetailsActivity(findApp.getComponentName(), findApp.getUserHandle(), null, null);
                                        }
                                    } catch (Exception e2) {
                                        Logger2.error(e2);
                                    }
                                }
                                return;
                            }
                            case 7: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    Context context = (Activity) listener.activity;
                                    // Shares a plain-text store-page link made by appending the
                                    // item's package name, so a package com.x.y yields a link
                                    // ending in id=com.x.y; the system chooser lets the user pick
                                    // the target app.
                                    String storeLink = "https://play.google.com/store/apps/details?id=" + ((Item) listener.item).getPackageName();
                                    String chooserTitle = ((Activity) listener.activity).getString(R.string.choose_app);
                                    Intent shareIntent = new Intent("android.intent.action.SEND");
                                    shareIntent.setType("text/plain");
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    shareIntent.putExtra("android.intent.extra.SUBJECT", "");
                                    shareIntent.putExtra("android.intent.extra.TEXT", storeLink);
                                    context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                                }
                                return;
                            }
                            case 8: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    // The item and view to replace are stored on the WidgetManager
                                    // singleton first, then pickWidget is called.
                                    WidgetManager.get().replaceItem = (Item) listener.item;
                                    WidgetManager.get().replaceView = (View) listener.view;
                                    WidgetManager.get().pickWidget();
                                }
                                return;
                            }
                            case 9: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    View itemView = (View) listener.view;
                                    if (itemView instanceof ResizableItemView) {
                                        ResizableItemView resizable = (ResizableItemView) itemView;
                                        // Puts the resizable view into its edit state and restarts
                                        // its hide timer: removing the pending task first means
                                        // repeated clicks leave one pending run, which fires 4000
                                        // ms after the latest click.
                                        resizable.inEditMode = true;
                                        resizable.resetSelection(true);
                                        ItemFrameTask editModeTask = resizable.hideWidgetTask;
                                        resizable.removeCallbacks(editModeTask);
                                        resizable.postDelayed(editModeTask, 4000L);
                                    }
                                }
                                return;
                            }
                            case 10: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    Home home = Home.instance;
                                    if (home != null) {
                                        // Overlays close before the item is added, and the desktop
                                        // scrolls to the item's page before the nudge looks up the
                                        // view at the item's x and y cell.
                                        home.closeOverlays(false, false);
                                        ((Desktop) Home.instance.views.desktop).addItem((Item) listener.item);
                                        ((Desktop) Home.instance.views.desktop).setCurrentItem(((Item) listener.item).getPage(), true);
                                        try {
                                            // An exception while finding the page or cell view is
                                            // logged; the item stays added and the page change
                                            // stays.
                                            CommonUtils.animateNudge(((CellLayout) ((Desktop) Home.instance.views.desktop).pages.get(((Item) listener.item).getPage())).getViewAt(new Point(((Item) listener.item).getX(), ((Item) listener.item).getY())));
                                        } catch (Exception e3) {
                                            Logger2.error(e3);
                                        }
                                    }
                                }
                                return;
                            }
                            case 11: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    // An open folder is closed first
                                    // because the hidden app may sit inside it.
                                    if (((FolderView) Home.instance.views.folderView).getVisibility() == View.VISIBLE) {
                                        ((FolderView) Home.instance.views.folderView).close();
                                    }
                                    // The hide entry is recorded first, then the item is deleted
                                    // from the database and removed from Home, and a confirmation
                                    // toast follows.
                                    DatabaseManager.get().addHideApp(((Item) listener.item).getPackageName(), ((Item) listener.item).getClassName());
                                    DatabaseManager.get().deleteItem((Item) listener.item, false);
                                    Home home = Home.instance;
                                    if (home != null) {
                                        home.removeItem((Item) listener.item);
                                    }
                                    Toast.makeText((Activity) listener.activity, R.string.settings_hide_app_msg, Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                            case 12: {
                                if (listener != null) {
                                    TaskRunner.setLoading(false);
                                    // Opens the item options dialog for the listener's activity,
                                    // item and home target.
                                    ItemOptionsDialog.showItemOptions((Activity) listener.activity, (Item) listener.item, (HomeTarget) listener.homeTarget);
                                }
                                return;
                            }
                            default: {
                                return;
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                ClockItemHolder item = (ClockItemHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    MultiListAdapter adapter = item.adapter;
                    // A click on a clock row opens the city picker for that slot: the item id and
                    // the row position travel as extras, and request code 1242 tags the result.
                    if (((ArrayList) adapter.items).size() > item.getAdapterPosition()) {
                        HolderGroup host = (HolderGroup) adapter.host;
                        if (host != null) {
                            int position = item.getAdapterPosition();
                            Intent intent = new Intent((EditWgcClockActivity) host.y, EditWgcClockPickCityActivity.class);
                            intent.putExtra("itemId", ((EditWgcClockActivity) host.y).item.getId());
                            intent.putExtra("position", position);
                            EditWgcClockActivity activity = (EditWgcClockActivity) host.y;
                            activity.startActivityForResult(intent, 1242, CommonUtils.getActivityOptionsBundle((CardView) activity.binding.cardView));
                        }
                    }
                }
                return;
            }
            case 9: {
                PickCityHolder item = (PickCityHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    PickCityAdapter adapter = item.adapter;
                    if (adapter.cities.size() >= item.getAdapterPosition()) {
                        ActivityRef listener = adapter.listener;
                        if (listener != null) {
                            PickCityItem item2 = (PickCityItem) adapter.cities.get(item.getAdapterPosition());
                            EditWgcClockPickCityActivity activity = (EditWgcClockPickCityActivity) listener.target;
                            // A position of -1 stores the city under the clock-city preference key
                            // with the item id appended, so item 7 uses that key followed by 7;
                            // any other position goes through setClockCityAt for that slot.
                            if (activity.position == -1) {
                                BaseSettings settings = LauncherSettings.getInstance();
                                int itemId = activity.itemId;
                                String value = item2.getValue();
                                settings.put(AppContext.context.getString(R.string.pref_key__wgc_clock_city_) + itemId, value);
                            } else {
                                LauncherSettings.getInstance().setClockCityAt(item2.getValue(), activity.itemId, activity.position);
                            }
                            // RESULT_OK is set before onBackPressed, so the picker closes with a
                            // success result.
                            activity.setResult(Activity.RESULT_OK);
                            activity.onBackPressed();
                        }
                    }
                }
                return;
            }
            case 10: {
                IconPackHolder holder = (IconPackHolder) target;
                MultiListAdapter adapter = holder.adapter;
                ActivityRef listener3 = (ActivityRef) adapter.host;
                if (listener3 != null) {
                    IconPackItem iconPack = (IconPackItem) ((ArrayList) adapter.items).get(holder.getAdapterPosition());
                    Logger2.debug(iconPack.packageName + " " + LauncherSettings.getInstance().getIconPackPackage());
                    String current = LauncherSettings.getInstance().getIconPackPackage();
                    String selected = iconPack.packageName;
                    Object activity = listener3.target;
                    // Only a different pack is written. Choosing the current one just finishes
                    // without a result set here; a change resets every app, sets RESULT_OK and
                    // flags Home for recreation.
                    if (!current.equals(selected)) {
                        LauncherSettings.getInstance().put(R.string.pref_key__icon_pack, selected);
                        // Iterates a new ArrayList copy of getAllApps rather than the manager's
                        // own collection.
                        Iterator appIterator = new ArrayList<>(AppManager.get().getAllApps()).iterator();
                        while (appIterator.hasNext()) {
                            ((App) appIterator.next()).resetApp();
                        }
                        ((SettingsIconPacks) activity).setResult(Activity.RESULT_OK);
                        Home home = Home.instance;
                        if (home != null) {
                            home.needsRecreate = true;
                        }
                    }
                    ((SettingsIconPacks) activity).finish();
                }
                return;
            }
            case 11: {
                LanguageHolder item = (LanguageHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    MultiListAdapter adapter = item.adapter;
                    // Needs a bound row inside the list and a non-null host; the host is not used
                    // otherwise.
                    if (((ArrayList) adapter.items).size() > item.getAdapterPosition() && (ActivityRef) adapter.host != null) {
                        Locale locale = (Locale) ((ArrayList) adapter.items).get(item.getAdapterPosition());
                        // Picking the current locale does nothing; a new locale is stored, Home is
                        // flagged for recreation and the language-change event is posted.
                        if (!locale.equals(BaseSettings.get().locale())) {
                            BaseSettings.get().locale(locale);
                            Home home = Home.instance;
                            if (home != null) {
                                home.needsRecreate = true;
                            }
                            EventBus.getDefault().post(new ActionEvent("action_change_language"));
                        }
                    }
                }
                return;
            }
            case 12: {
                TransformerHolder item = (TransformerHolder) target;
                // The adapter position indexes PageTransformerType.values() directly, so rows
                // follow enum order, and a position at or beyond the enum length is ignored.
                if (item.getAdapterPosition() >= 0 && PageTransformerType.values().length > item.getAdapterPosition()) {
                    AppLibraryHolder listener5 = item.adapter.listener;
                    if (listener5 != null) {
                        PageTransformerType transformerType = PageTransformerType.values()[item.getAdapterPosition()];
                        // A locked transformer is offered behind a rewarded-ad dialog when an ad
                        // is available, otherwise a toast says none is ready; an unlocked one is
                        // applied at once with true.
                        boolean unlocked = LauncherSettings.getInstance().isAdsTransformerEnabled(transformerType.typeId);
                        Object activity = listener5.target;
                        if (!unlocked) {
                            if (RewardedAdManager.getInstance().isAdAvailable()) {
                                Context context = (SettingsTransformers) activity;
                                AlertDialogs.show(context, context.getString(R.string.rewarded_dialog_title), context.getString(R.string.rewarded_dialog_msg), new androidx.appcompat.widget.SharedActionRunnable(listener5, 11, transformerType), false);
                            } else {
                                Toast.makeText((SettingsTransformers) activity, R.string.ad_not_yet, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            SettingsTransformers.applyTransformer((SettingsTransformers) activity, transformerType, true);
                        }
                    }
                }
                return;
            }
            case 13: {
                WeatherListHolder item = (WeatherListHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    WeatherListAdapter adapter = item.adapter;
                    if (adapter.items.size() > item.getAdapterPosition()) {
                        ActivityRef listener6 = adapter.listener;
                        if (listener6 != null) {
                            // Returns the tapped row's position as the position extra with
                            // RESULT_OK, then closes the list screen.
                            int position = item.getAdapterPosition();
                            Intent intent = new Intent();
                            intent.putExtra("position", position);
                            SettingsWeatherList settingsWeatherList = (SettingsWeatherList) listener6.target;
                            settingsWeatherList.setResult(Activity.RESULT_OK, intent);
                            settingsWeatherList.finish();
                        }
                    }
                }
                return;
            }
            case 14: {
                WeatherLocationHolder item = (WeatherLocationHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    WeatherLocationListAdapter adapter = item.adapter;
                    if (adapter.items.size() > item.getAdapterPosition()) {
                        WeatherListCallback listener7 = adapter.listener;
                        if (listener7 != null) {
                            WeatherManager.WeatherLocation location = (WeatherManager.WeatherLocation) adapter.items.get(item.getAdapterPosition());
                            SettingsWeatherList activity = ((WeatherLocationCallback) listener7).activity;
                            ((EditTextExt) activity.binding.etSearch).clearFocus();
                            long id = DatabaseManager.get().weatherAddLocation(location);
                            // A return of -1 only logs and skips. Any other id caches the location
                            // as JSON under its Key, reloads the screen's list and posts a
                            // WeatherRefreshTask for that id.
                            if (id != -1L) {
                                CacheManager.weatherLocation(location.Key, new Gson().toJson(location));
                                activity.refreshList();
                                TaskRunner.postEvent(new WeatherRefreshTask(id));
                            } else {
                                Logger2.debug("location đã add rồi, bỏ qua");
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                WallpaperHolder item = (WallpaperHolder) target;
                if (item.getAdapterPosition() >= 0) {
                    WallpaperAdapter adapter = item.adapter;
                    if (adapter.items.size() > item.getAdapterPosition()) {
                        // Opens the wallpaper detail screen with the item's name, full image URL
                        // and thumbnail URL as extras.
                        Context context = adapter.context;
                        Intent intent = new Intent(context, SettingsWallpapersDetail.class);
                        WallpaperItem wallpaper = (WallpaperItem) adapter.items.get(item.getAdapterPosition());
                        intent.putExtra("name", wallpaper.name);
                        intent.putExtra("wallpaper", wallpaper.wallpaperUrl);
                        intent.putExtra("thumb", wallpaper.thumbUrl);
                        context.startActivity(intent);
                    }
                }
                return;
            }
            case 16: {
                ((Dialog) target).dismiss();
                return;
            }
            case 17: {
                FolderView view = (FolderView) target;
                // Closes the folder view given as target.
                view.close();
                return;
            }
            case 18: {
                TimeDialogA view = (TimeDialogA) target;
                Home home = Home.instance;
                // Cards in cases 18 to 24 post work only when Home exists and its ready flag is
                // false; otherwise the click is dropped.
                if (home != null && !home.ready) {
                    // The ActionRunnable code here matches the action code, 18, as it does for
                    // cases 19 and 20.
                    view.postWhenReady(new androidx.activity.ActionRunnable(18, view));
                }
                return;
            }
            case 19: {
                TimeDialogB view = (TimeDialogB) target;
                Home home = Home.instance;
                if (home != null && !home.ready) {
                    view.postWhenReady(new androidx.activity.ActionRunnable(19, view));
                }
                return;
            }
            case 20: {
                TimeDialogC view = (TimeDialogC) target;
                Home home = Home.instance;
                if (home != null && !home.ready) {
                    view.postWhenReady(new androidx.activity.ActionRunnable(20, view));
                }
                return;
            }
            case 21: {
                TimeDialogD view = (TimeDialogD) target;
                Home home = Home.instance;
                if (home != null && !home.ready) {
                    // TimeDialogD uses its own task type. The other cards in this group post an ActionRunnable
                    // with a per-card code.
                    view.postWhenReady(new TimeDialogTask(view, 0));
                }
                return;
            }
            case 22: {
                WeatherCardView view = (WeatherCardView) target;
                Home home = Home.instance;
                if (home != null && !home.ready) {
                    // Because case 21 posts a TimeDialogTask, the ActionRunnable codes for cases
                    // 22 to 24 run one lower: the weather card posts 21, the hourly card 22 and
                    // TimeDialogG 23.
                    view.postWhenReady(new androidx.activity.ActionRunnable(21, view));
                }
                return;
            }
            case 23: {
                WeatherHourlyCardView view = (WeatherHourlyCardView) target;
                Home home = Home.instance;
                if (home != null && !home.ready) {
                    view.postWhenReady(new androidx.activity.ActionRunnable(22, view));
                }
                return;
            }
            case 24: {
                TimeDialogG view = (TimeDialogG) target;
                Home home = Home.instance;
                if (home != null && !home.ready) {
                    view.postWhenReady(new androidx.activity.ActionRunnable(23, view));
                }
                return;
            }
            case 25: {
                RequestDefault requestDefault = (RequestDefault) target;
                // Hands an ActivityRef with code 25 around this view to
                // CommonUtils.postOnBackground, using the view's context.
                CommonUtils.postOnBackground(requestDefault.getContext(), new ActivityRef(25, requestDefault));
                return;
            }
            case 26: {
                // Routes the action-bar back button to the settings screen stored on the
                // ActivityTask; its index picks the activity class, and without a listener nothing
                // happens.
                BackActionHolder listener8 = ((SettingsActionbar) target).childActionbarListener;
                if (listener8 != null) {
                    ActivityTask task = (ActivityTask) listener8;
                    int index = task.index;
                    BaseSettingsActivity activity = task.activity;
                    switch (index) {
                        case 0: {
                            ((SettingsAL) activity).onBackPressed();
                            return;
                        }
                        case 1: {
                            ((SettingsALChild) activity).onBackPressed();
                            return;
                        }
                        case 2: {
                            ((SettingsBackup) activity).onBackPressed();
                            return;
                        }
                        case 3: {
                            ((SettingsDisplay) activity).onBackPressed();
                            return;
                        }
                        case 4: {
                            ((SettingsGeneral) activity).onBackPressed();
                            return;
                        }
                        case 5: {
                            ((SettingsHideApp) activity).onBackPressed();
                            return;
                        }
                        case 6: {
                            ((SettingsHomeScreen) activity).onBackPressed();
                            return;
                        }
                        case 7: {
                            ((SettingsIconPacks) activity).setResult(Activity.RESULT_CANCELED);
                            ((SettingsIconPacks) activity).onBackPressed();
                            return;
                        }
                        case 8: {
                            ((SettingsIconStyle) activity).onBackPressed();
                            return;
                        }
                        case 9: {
                            ((SettingsLanguage) activity).onBackPressed();
                            return;
                        }
                        case 10: {
                            ((SettingsSearch) activity).onBackPressed();
                            return;
                        }
                        case 11: {
                            ((SettingsTransformers) activity).onBackPressed();
                            return;
                        }
                        case 12: {
                            ((SettingsWallpapers) activity).onBackPressed();
                            return;
                        }
                        default: {
                            ((SettingsWeather) activity).onBackPressed();
                            return;
                        }
                    }
                }
                return;
            }
            case 27: {
                Item item = (Item) target;
                Home home = Home.instance;
                // Options appear only while Home is in edit mode and ready is false, and they use
                // Home both as the activity and as the target.
                if (home != null && home.editMode && !home.ready) {
                    ItemOptionsDialog.showItemOptions(home, item, HomeTarget.Home);
                }
                return;
            }
            case 28: {
                SettingsActivity view = (SettingsActivity) target;
                // Closes the settings screen given as target.
                view.finish();
                return;
            }
            default: {
                // Any code not listed above, negative or above 28, clears the search field.
                clearSearchField();
                return;
            }
        }
    }
}
