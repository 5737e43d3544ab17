package androidx.emoji2.text;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.model.FolderAction;
import app.launcher.model.ItemKind;
import app.launcher.model.LauncherSettings;
import app.ui.list.MultiListAdapter;
import app.utils.CommonUtils;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.ContactItem;
import com.bo.ios.launcher.model.FileSearch;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.ItemExt;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.future.ios.launcher.R;

import core.AppContext;
import drag.DragInfo;
import holder.IconStyleHolder;
import iconpack.AppIconEntry;
import logging.Logger2;

import java.util.ArrayList;

/**
 * Runnable shared by several screens; kind picks the job and the types of target, first and
 * second. 3, 6 and 7 run on a background thread, 2 and 4 on the UI thread.
 */
public final class ScreenTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    /** Kind 6: the icon picked in the edit overlay, or null when it was left as it was. */
    public final Drawable icon;

    public ScreenTaskRunnable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        // The overlay is closed right after this is queued, and closing resets its icon fields,
        // so the choice is read now. iconDrawable is what the item showed, fallbackDrawable what
        // the user picked.
        if (kind == 6 && ((OverlayHome) target).iconDrawable != null
                && !((OverlayHome) target).iconDrawable.equals(((OverlayHome) target).fallbackDrawable)) {
            this.icon = ((OverlayHome) target).fallbackDrawable;
        } else {
            this.icon = null;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Weather place lookup answered: the results replace the saved places in the list,
                // unless the field has moved on to another query or left search meanwhile
                SettingsWeatherList activity = (SettingsWeatherList) target;
                String query = (String) first;
                if (!query.equals(activity.binding.etSearch.getText().toString()) || !activity.binding.etSearch.hasFocus()) {
                    return;
                }
                activity.searchResultAdapter.items.clear();
                activity.searchResultAdapter.items.addAll((ArrayList) second);
                // A place the lookup doesn't know gets a word instead of a blank list
                activity.binding.tvNoData.setVisibility(((ArrayList) second).isEmpty() ? View.VISIBLE : View.GONE);
                if (activity.binding.rcView.getAdapter() != activity.searchResultAdapter) {
                    // Saved places can be dragged into order, search results can't
                    activity.wrapperAdapter.attachToRecyclerView(null);
                    activity.binding.rcView.setAdapter(activity.searchResultAdapter);
                }
                activity.searchResultAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                // Icon style row (background): the icon-store icon cached under
                // files/icons/iconPacks/<iconKey>.png goes next to the default one
                MultiListAdapter adapter = (MultiListAdapter) target;
                AppIconEntry entry = (AppIconEntry) first;
                IconStyleHolder holder = (IconStyleHolder) second;
                Drawable custom = CommonUtils.loadIconDrawable(AppContext.context, "iconPacks/" + entry.getIconKey());
                holder.itemView.post(() -> {
                    // A recycled row shows another entry by now
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION
                            || adapter.getItems().get(holder.getAdapterPosition()) != entry) {
                        return;
                    }
                    ((AppItemViewLite) holder.binding.accessoryView).setIcon(custom);
                    holder.binding.accessoryView.invalidate();
                });
                return;
            }
            case 4: {
                // Dock loaded: its views, built off the UI thread, take their cells, then Home
                // goes on loading
                Dock dock = (Dock) target;
                dock.setGridSize(LauncherSettings.getInstance().getDockColumnCount(), 1);
                ArrayList<Item> moved = new ArrayList<>();
                for (Object entry : (ArrayList) first) {
                    Item item = ((ItemExt) entry).getItem();
                    // A column taken away in Settings: its item moves once the others are in
                    if (dock.isAreaOccupied(item.getSpanX(), item.getSpanY(), new Point(item.getX(), item.getY()))) {
                        moved.add(item);
                        continue;
                    }
                    dock.addViewInCell(((ItemExt) entry).getView(), item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
                }
                for (Item item : moved) {
                    Point cell = dock.findFreeCell(1, 1);
                    if (cell == null) {
                        // A full dock: the desktop takes it, as it takes a new app
                        ((Desktop) Home.instance.views.desktop).addItem(item);
                        continue;
                    }
                    dock.placeItem(cell.x, cell.y, item);
                    DatabaseManager.get().saveItemAsync(item);
                }
                ((Runnable) second).run();
                return;
            }
            case 6: {
                // Edit overlay saved (background): a new icon of an app or shortcut is written to
                // files/icons, then the item's view is rebuilt with its new label and icon
                Item item = (Item) first;
                if (icon != null) {
                    if (item.getType() == ItemKind.APP) {
                        // An app's icon file is keyed package_class and read by App wherever
                        // the app shows. "Default" picks the app's own icon again: then the file
                        // goes, so icon pack changes reach the app as before.
                        String key = item.getPackageName() + "_" + item.getClassName();
                        Bitmap bitmap = CommonUtils.drawableToBitmap(icon);
                        App app = AppManager.get().findApp(item);
                        Bitmap standard = app != null ? CommonUtils.drawableToBitmap(app.getIconAppDefault(true)) : null;
                        if (bitmap != null && standard != null && bitmap.sameAs(standard)) {
                            CommonUtils.deleteIconFile(AppContext.context, key);
                        } else {
                            CommonUtils.saveIconBitmap(AppContext.context, bitmap, key);
                        }
                        if (app != null) {
                            app.resetApp();
                        }
                    } else if (item.getType() == ItemKind.SHORTCUT) {
                        CommonUtils.saveIconBitmap(AppContext.context, CommonUtils.drawableToBitmap(icon), item.getId() + "_" + item.getPackageName() + "_" + item.getClassName());
                    }
                }
                // The drag info made with the overlay rebuilds the item's view on the UI thread
                DragInfo info = (DragInfo) second;
                info.activity.runOnUiThread(info);
                return;
            }
            case 7:
                search();
                return;
        }
    }

    /**
     * Home search panel (background): apps, contacts and files for the query, each as far as the
     * search settings allow. With no text the apps are the suggestions for this hour. The lists go
     * to the panel's adapters on the UI thread, only while the field still holds this query.
     */
    private void search() {
        SearchHome searchHome = (SearchHome) target;
        String queryOriginal = (String) first;
        String query = (String) second;
        boolean empty = TextUtils.isEmpty(queryOriginal);
        ArrayList<App> apps = new ArrayList<>();
        ArrayList<ContactItem> contacts = new ArrayList<>();
        ArrayList<FileSearch> files = new ArrayList<>();
        if (LauncherSettings.getInstance().get(R.string.pref_key__search_app, true)) {
            if (empty) {
                apps.addAll(DatabaseManager.get().getSuggestionApps(8, FolderAction.OPEN));
            } else {
                for (App app : new ArrayList<>(AppManager.get().getAllApps(true))) {
                    if (app.getLabelSearch().contains(query) && !app.hideCheck()) {
                        apps.add(app);
                    }
                }
            }
        }
        if (!empty && LauncherSettings.getInstance().get(R.string.pref_key__search_contact, false)
                && PermissionManager.contactsCheck(searchHome.getContext())) {
            String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_THUMBNAIL_URI, ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER};
            try (Cursor cursor = searchHome.getContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    projection, ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?", new String[]{"%" + queryOriginal + "%"},
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC")) {
                while (cursor != null && cursor.moveToNext()) {
                    contacts.add(new ContactItem(cursor));
                }
            } catch (Exception e) {
                Logger2.logError("search contacts " + e.getMessage());
            }
        }
        if (!empty && LauncherSettings.getInstance().get(R.string.pref_key__search_files, false)) {
            // The walk's visit budget is shared by the recursion, so it starts again per query.
            // A match outside the provider's roots ends the walk (see searchFiles).
            searchHome.fileSearchCount = 0;
            try {
                searchHome.searchFiles(Environment.getExternalStorageDirectory(), files, queryOriginal);
            } catch (IllegalArgumentException e) {
                Logger2.logError("search files " + e.getMessage());
            }
        }
        searchHome.post(() -> {
            if (!queryOriginal.equals(searchHome.views.searchInput.getText().toString())) {
                return;
            }
            // The first app is the top hit only for a typed query
            searchHome.appsAdapter.roundFirstIcon = empty;
            searchHome.appsAdapter.items.clear();
            searchHome.appsAdapter.items.addAll(apps);
            searchHome.appsAdapter.notifyDataSetChanged();
            int appsVisibility = apps.isEmpty() ? View.GONE : View.VISIBLE;
            searchHome.views.apps_rlTitle.setVisibility(appsVisibility);
            searchHome.views.apps_rcView.setVisibility(appsVisibility);
            searchHome.contactsAdapter.items.clear();
            searchHome.contactsAdapter.items.addAll(contacts);
            searchHome.contactsAdapter.notifyDataSetChanged();
            searchHome.views.llContacts.setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
            // File rows live in autoCompleteAdapter, the adapter of files_rcView
            searchHome.autoCompleteAdapter.items.clear();
            searchHome.autoCompleteAdapter.items.addAll(files);
            searchHome.autoCompleteAdapter.notifyDataSetChanged();
            searchHome.views.llFiles.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }
}
