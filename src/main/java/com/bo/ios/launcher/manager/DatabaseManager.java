/*
 * Stores launcher state in one SQLite file, which is copied from the app's bundled asset when it
 * does not exist yet. The tables hold home-screen items, recent-app records, category names and
 * per-package category assignments, hidden apps, and weather locations. A shared instance from
 * get() opens the file once, and every query goes through getDB(), which reopens the connection if
 * it is null. createItem and updateItem flatten a home item into a row by packing its
 * type-specific data into one "__"-separated column, and getSelection rebuilds the item, loading
 * folder children through getItem(int). On a schema upgrade, and in resetData, current rows are
 * read into a DBBackup, the file is deleted and recopied from the asset, and rows are written
 * back.
 */
package com.bo.ios.launcher.manager;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import core.AppContext;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.model.DBBackup;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.WeatherLocationDB;
import com.future.ios.launcher.R;

import app.launcher.model.AppVisibility;
import app.launcher.model.FolderAction;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

import logging.Logger2;
import tasks.TaskRunner;
import util.ViewFinder;
import app.utils.CommonUtils;

/**
 * The Range lint check is suppressed because getColumnIndex results are passed straight to the
 * cursor getters; a missing column would make those getters fail instead of being caught here.
 */
@SuppressLint("Range")
public class DatabaseManager {
  /**
   * Table and column names for the home table. The groups that follow do the same for the recent,
   * category, category child, hide app and weather location tables, and every query in the class
   * is built from them.
   */
  private final String TABLE_HOME = "home";
  private final String HOME_ID = "id";
  private final String HOME_TYPE = "type";
  private final String HOME_LABEL = "label";
  private final String HOME_X_POS = "x";
  private final String HOME_Y_POS = "y";
  private final String HOME_DATA = "data";
  private final String HOME_PAGE = "page";
  private final String HOME_LOCATION = "location";
  private final String HOME_STATE = "state";
  private final String TABLE_RECENT = "recent";
  private final String RECENT_ID = "id";
  private final String RECENT_CLASS_NAME = "className";
  private final String RECENT_TIME = "time";
  private final String RECENT_HH = "hh";
  private final String RECENT_STATE = "state";
  private final String TABLE_CATEGORY = "category";
  private final String CATEGORY_NAME_DEFAULT = "nameDefault";
  private final String CATEGORY_NAME = "name";
  private final String CATEGORY_POSITION_DEFAULT = "positionDefault";
  private final String CATEGORY_POSITION = "position";
  private final String CATEGORY_ID = "id";
  private final String CATEGORY_STATE = "state";
  private final String TABLE_CATEGORY_CHILD = "categoryChild";
  private final String CATEGORY_CHILD_PACKAGENAME = "packageName";
  private final String CATEGORY_CHILD_ID_DEFAULT = "idDefault";
  private final String CATEGORY_CHILD_ID_USING = "idUsing";
  private final String TABLE_HIDE_APP = "hide_app";
  private final String HIDE_APP_ID = "id";
  private final String HIDE_APP_PACKAGE_NAME = "packageName";
  private final String HIDE_APP_CLASS_NAME = "className";
  private final String HIDE_APP_STATUS = "status";
  private final String TABLE_WEATHER_LOCATIONS = "weather_locations";
  private final String WEATHER_LOCATIONS_ID = "id";
  private final String WEATHER_LOCATIONS_KEY = "key";
  private final String WEATHER_LOCATIONS_POSITION = "position";
  private final String WEATHER_LOCATIONS_TIME_UPDATE = "timeUpdate";
  /**
   * Compared in the constructor with the version saved in LauncherSettings. Raising it makes the
   * next start rebuild the file from the asset and copy the old rows back.
   */
  private final int VERSION_DB = 7;
  private static final String DB_NAME = "launcher.db";
  /**
   * Absolute path of the database file, resolved once per instance; copyDB, deleteDBFile and
   * openCurrentDB all use it.
   */
  private String DB_PATH_FULL = "";
  /**
   * The one open connection, shared by all methods. It stays null if opening failed, and getDB
   * then retries.
   */
  protected SQLiteDatabase sqLiteDatabase;
  private static DatabaseManager instance;

  /**
   * Resolves the path and opens the file, copying it from assets first if it is missing, and then
   * runs a version migration when needed.
   */
  public DatabaseManager(Context context) {
    DB_PATH_FULL = context.getDatabasePath(DB_NAME).getAbsolutePath();
    Logger2.log("DatabaseHelper ---------- " + DB_PATH_FULL + " exit " + new File(DB_PATH_FULL).exists());
    openCurrentDB();

    // update ver DB mới
    if (sqLiteDatabase != null) {
      // A stored version of 0 means no value was saved, so no migration runs. Only a saved value
      // from 1 to VERSION_DB - 1 triggers the rebuild. For example, a saved 5 rebuilds and then
      // stores 7.
      int version = LauncherSettings.getInstance().get(R.string.pref_key__version_db, Integer.valueOf(0));
      if (version > 0 && version < VERSION_DB) {
        Logger2.log("---------------------- update DB");
        // The backup has to be read before the file is closed and deleted, because it is the only
        // copy of the rows that restore writes back into the fresh asset copy.
        DBBackup backup = getBackup();
        // The connection is closed before the file and its journal are deleted. openCurrentDB then
        // sees no file, copies the asset and opens a new connection.
        getDB().close();
        deleteDBFile();
        openCurrentDB();
        restore(backup);
        LauncherSettings.getInstance().put(R.string.pref_key__version_db, (VERSION_DB));
      }
    }
  }

  /**
   * Lazily creates the shared instance from the application context. The method is synchronized,
   * so concurrent first calls build only one instance and run a migration only once.
   */
  public static synchronized DatabaseManager get() {
    if (instance == null) {
      instance = new DatabaseManager(AppContext.context);
    }
    return instance;
  }

  /**
   * Ham chuyen du lieu
   */
  private DBBackup getBackup() {
    // Reads every row of the home, recent, category, category child and hide app tables into one
    // DBBackup. Weather locations are not included. Each table has its own try block, so a table
    // or column that fails to read is logged and left empty without stopping the other tables.
    DBBackup backup = new DBBackup();

    // get home
    try {
      // Home rows keep their id, because folder rows refer to their children by these ids in the
      // data column.
      Cursor cursor = getDB().rawQuery("select * from " + TABLE_HOME, null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          do {
            int id = cursor.getInt(cursor.getColumnIndex(HOME_ID));
            String type = cursor.getString(cursor.getColumnIndex(HOME_TYPE));
            String label = cursor.getString(cursor.getColumnIndex(HOME_LABEL));
            String data = cursor.getString(cursor.getColumnIndex(HOME_DATA));
            int x = cursor.getInt(cursor.getColumnIndex(HOME_X_POS));
            int y = cursor.getInt(cursor.getColumnIndex(HOME_Y_POS));
            int page = cursor.getInt(cursor.getColumnIndex(HOME_PAGE));
            int location = cursor.getInt(cursor.getColumnIndex(HOME_LOCATION));
            int state = cursor.getInt(cursor.getColumnIndex(HOME_STATE));
            backup.getHomes().add(new DBBackup.DBHome(id, type, label, x, y, data, page, location, state));
          } while (cursor.moveToNext());
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }

    // recent
    try {
      // The recent row id is not read, so restored recent rows get new ids from SQLite.
      Cursor cursor = getDB().rawQuery("select * from " + TABLE_RECENT, null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          do {
            String className = cursor.getString(cursor.getColumnIndex(RECENT_CLASS_NAME));
            int hh = cursor.getInt(cursor.getColumnIndex(RECENT_HH));
            long time = cursor.getLong(cursor.getColumnIndex(RECENT_TIME));
            int state = cursor.getInt(cursor.getColumnIndex(RECENT_STATE));
            backup.getRecents().add(new DBBackup.DBRecent(className, time, hh, state));
          } while (cursor.moveToNext());
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }

    // category
    try {
      Cursor cursor = getDB().rawQuery("select * from " + TABLE_CATEGORY, null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          do {
            String nameDefault = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME_DEFAULT));
            String name = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME));
            int positionDefault = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION_DEFAULT));
            int position = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION));
            int id = cursor.getInt(cursor.getColumnIndex(CATEGORY_ID));
            int state = cursor.getInt(cursor.getColumnIndex(CATEGORY_STATE));
            backup.getCategories().add(new CategoryItem(nameDefault, name, position, positionDefault, id, state));
          } while (cursor.moveToNext());
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }

    // category child
    try {
      // The category child ids are read as strings here, matching how alSaveApp and alGetIdUsing
      // treat them.
      Cursor cursor = getDB().rawQuery("select * from " + TABLE_CATEGORY_CHILD, null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          do {
            String packageName = cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_PACKAGENAME));
            String idDefault = cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_ID_DEFAULT));
            String idUsing = cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_ID_USING));
            backup.getCategoryChilds().add(new DBBackup.DBCategoryChild(packageName, idDefault, idUsing));
          } while (cursor.moveToNext());
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }

    // hide app
    try {
      Cursor cursor = getDB().rawQuery("select * from " + TABLE_HIDE_APP, null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          do {
            int id = cursor.getInt(cursor.getColumnIndex(HIDE_APP_ID));
            String packageName = cursor.getString(cursor.getColumnIndex(HIDE_APP_PACKAGE_NAME));
            String className = cursor.getString(cursor.getColumnIndex(HIDE_APP_CLASS_NAME));
            int status = cursor.getInt(cursor.getColumnIndex(HIDE_APP_STATUS));
            backup.getHideApps().add(new DBBackup.DBHideApp(id, packageName, className, status));
          } while (cursor.moveToNext());
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }

    // Returns the backup, which may be partly empty if some tables failed to read.
    return backup;
  }

  /**
   * Copies the bundled asset of the same name to the database path in 1 KB chunks.
   */
  private void copyDB() {
    Logger2.log("copyDB ----------- " + DB_PATH_FULL);
    try {
      InputStream mInput = AppContext.context.getAssets().open(DB_NAME);
      OutputStream mOutput = new FileOutputStream(DB_PATH_FULL);
      byte[] mBuffer = new byte[1024];
      int mLength;
      // read returns -1 at end of stream, which ends the loop.
      while ((mLength = mInput.read(mBuffer)) > 0)
        mOutput.write(mBuffer, 0, mLength);
      mOutput.flush();
      mOutput.close();
      mInput.close();
    } catch (Exception e) {
      Logger2.logError(e);
      // Deletes a partial file after a failed copy, so that the next openCurrentDB sees no file
      // and tries the copy again.
      new File(DB_PATH_FULL).delete();
    }
  }

  /**
   * Removes the database file and its rollback journal, so that the next open starts from a fresh
   * asset copy.
   */
  private void deleteDBFile() {
    new File(DB_PATH_FULL).delete();
    // The journal path is built by replacing the file name in the full path with the name plus
    // "-journal".
    new File(DB_PATH_FULL.replace(DB_NAME, DB_NAME + "-journal")).delete();
  }

  /**
   * Picks a random int as a home item id and keeps drawing new ones while a home row already has
   * that id.
   */
  public int newItemId() {
    int id = new Random().nextInt();
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_ID + " = " + id;
    Cursor cursor = getDB().rawQuery(query, null);
    // moveToFirst is true only when the query found a row, that is, when the id is already taken.
    while (cursor != null && cursor.moveToFirst()) {
      cursor.close();
      id = new Random().nextInt();
      query = "select * from " + TABLE_HOME + " WHERE " + HOME_ID + " = " + id;
      cursor = getDB().rawQuery(query, null);
    }
    if (cursor != null) cursor.close();
    return id;
  }

  /**
   * Copies the asset if no file exists yet, then opens it. A failure is only logged and leaves
   * sqLiteDatabase null.
   */
  private void openCurrentDB() {
    try {
      if (!new File(DB_PATH_FULL).exists()) copyDB();
      // NO_LOCALIZED_COLLATORS skips setting up the locale-specific collation tables when opening.
      // No other flag is given, so the database opens read-write.
      sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH_FULL, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    } catch (Exception exception) {
      Logger2.logError(exception);
    }
  }

  /**
   * Every method goes through this accessor, so a failed open is retried on the next call. It can
   * still return null if opening fails again.
   */
  public SQLiteDatabase getDB() {
    if (sqLiteDatabase == null) openCurrentDB();
    return sqLiteDatabase;
  }

  /**
   * Writes backup rows into the freshly copied file. Home, category and hide app rows keep their
   * ids, while recent rows get new ones. Inserts that conflict with rows already in the asset copy
   * fail inside insert and are not retried.
   */
  private void restore(DBBackup backup) {
    // home
    for (DBBackup.DBHome item : backup.getHomes()) {
      ContentValues values = new ContentValues();
      // Keeping the original id keeps folder data strings, which list child ids, pointing at the
      // right rows.
      values.put(HOME_ID, item.getId());
      values.put(HOME_TYPE, item.getType());
      values.put(HOME_LABEL, item.getLabel());
      values.put(HOME_X_POS, item.getX());
      values.put(HOME_Y_POS, item.getY());
      values.put(HOME_DATA, item.getData());
      values.put(HOME_PAGE, item.getPage());
      values.put(HOME_LOCATION, item.getLocation());
      values.put(HOME_STATE, item.getState());
      getDB().insert(TABLE_HOME, null, values);
    }

    // recent
    for (DBBackup.DBRecent item : backup.getRecents()) {
      ContentValues values = new ContentValues();
      values.put(RECENT_CLASS_NAME, item.getClassName());
      values.put(RECENT_TIME, item.getTime());
      values.put(RECENT_HH, item.getHh());
      values.put(RECENT_STATE, item.getState());
      getDB().insert(TABLE_RECENT, null, values);
    }

    // category
    for (CategoryItem item : backup.getCategories()) {
      ContentValues values = new ContentValues();
      values.put(CATEGORY_NAME_DEFAULT, item.getNameDefault());
      values.put(CATEGORY_NAME, item.getName());
      values.put(CATEGORY_POSITION_DEFAULT, item.getPositionDefault());
      values.put(CATEGORY_POSITION, item.getPosition());
      values.put(CATEGORY_ID, item.getId());
      values.put(CATEGORY_STATE, item.getState());
      getDB().insert(TABLE_CATEGORY, null, values);
    }

    // category child
    for (DBBackup.DBCategoryChild item : backup.getCategoryChilds()) {
      ContentValues values = new ContentValues();
      values.put(CATEGORY_CHILD_PACKAGENAME, item.getPackageName());
      values.put(CATEGORY_CHILD_ID_DEFAULT, item.getIdDefault());
      values.put(CATEGORY_CHILD_ID_USING, item.getIdUsing());
      getDB().insert(TABLE_CATEGORY_CHILD, null, values);
    }

    // hide app
    for (DBBackup.DBHideApp item : backup.getHideApps()) {
      ContentValues values = new ContentValues();
      values.put(HIDE_APP_ID, item.getId());
      values.put(HIDE_APP_PACKAGE_NAME, item.getPackageName());
      values.put(HIDE_APP_CLASS_NAME, item.getClassName());
      values.put(HIDE_APP_STATUS, item.getStatus());
      getDB().insert(TABLE_HIDE_APP, null, values);
    }
  }

  /**
   * Records one use of a component, stored as "package/class" by the App overload. It saves the
   * time in milliseconds and the hour of day, 0 to 23, which getSuggestionApps matches on. The
   * action is saved as its FolderAction ordinal, which the recent and suggestion queries filter
   * on.
   */
  public void addRecentApp(String className, FolderAction state) {
    ContentValues values = new ContentValues();
    values.put(RECENT_CLASS_NAME, className);
    values.put(RECENT_TIME, System.currentTimeMillis());
    // The hour is formatted as a two-digit string and parsed back, so "07" becomes 7.
    values.put(RECENT_HH, Integer.parseInt(ViewFinder.formatTime("HH", System.currentTimeMillis())));
    values.put(RECENT_STATE, state.ordinal());
    getDB().insert(TABLE_RECENT, null, values);
  }

  /**
   * Rebuilds one Item from the current cursor row and decodes the type-specific data column
   * written by createItem and updateItem. Folders read their children through getItem(int), which
   * comes back here, so nested folders load recursively.
   */
  private Item getSelection(Cursor cursor) {
    Item item = new Item(false);
    item.setId(cursor.getInt(cursor.getColumnIndex(HOME_ID)));
    // The type column holds the enum name written by createItem; an unknown name makes valueOf
    // throw IllegalArgumentException.
    item.setType(ItemKind.valueOf(cursor.getString(cursor.getColumnIndex(HOME_TYPE))));
    item.setLabel(cursor.getString(cursor.getColumnIndex(HOME_LABEL)));
    item.setX(cursor.getInt(cursor.getColumnIndex(HOME_X_POS)));
    item.setY(cursor.getInt(cursor.getColumnIndex(HOME_Y_POS)));
    String data = cursor.getString(cursor.getColumnIndex(HOME_DATA));
    // cases are item type ordinals
    switch (item.getType().ordinal()) {
      case 2: // folder: ids of the child items
        // Folder data is a list of child ids, each followed by "__". For example, "12__34__"
        // splits to ["12", "34"] because split drops trailing empty strings, and an empty piece
        // from a leading separator is skipped below.
        String[] s = data.split("__");
        for (String value : s) {
          if (value.isEmpty()) continue;
          Item itemChild = getItem(Integer.parseInt(value));
          // An id with no row, such as a child deleted without updating its folder, and children
          // in the HiddenHome state are both left out of the folder.
          if (itemChild == null || itemChild.getState() == AppVisibility.HiddenHome) continue;
          // A child is used as stored only if it is already in a folder and has a page that is not
          // -1 and x and y that are not -1 and are below 3.
          if (itemChild.getLocation() == ItemLocation.Folder && itemChild.getX() != -1 && itemChild.getY() != -1 && itemChild.getPage() != -1 && itemChild.getX() < 3 && itemChild.getY() < 3) {
            item.getChildItems().add(itemChild);
          } else {
            // Any other child is reset to folder location with the InFolder state and cleared
            // coordinates, added through addChildItem, and written back at once, so the next load
            // takes the first branch.
            itemChild.setLocation(ItemLocation.Folder);
            itemChild.setState(AppVisibility.InFolder);

            itemChild.setX(-1);
            itemChild.setY(-1);
            itemChild.setPage(-1);

            item.addChildItem(itemChild);
            saveItem(itemChild);
          }
        }
        break;
      case 0: // intent only
        item.setIntent(CommonUtils.parseIntentUri(data));
        break;
      case 1: // shortcut value and intent
        // Shortcut data is "value__intentUri" when a shortcut value exists, otherwise just the
        // intent URI. For "abc__intent:..." the value is "abc" and the second piece is parsed as
        // the intent.
        if (data.contains("__")) {
          String[] dataSplit = data.split("__");
          item.setShortcutValue(dataSplit[0]);
          if (dataSplit.length > 1) item.setIntent(CommonUtils.parseIntentUri(dataSplit[1]));
        } else {
          item.setIntent(CommonUtils.parseIntentUri(data));
        }
        break;
      case 3:
      case 4: // widget value, spans and intent
        // Widget data is "widgetValue__spanX__spanY__intentUri". For example, "57__2__2__..."
        // gives widget value 57 and a 2 x 2 span. Fewer than three pieces would throw here.
        String[] temp = data.split("__");
        item.setWidgetValue(Integer.parseInt(temp[0]));
        item.setSpanX(Integer.parseInt(temp[1]));
        item.setSpanY(Integer.parseInt(temp[2]));
        if (temp.length > 3) item.setIntent(CommonUtils.parseIntentUri(temp[3]));
        break;
    }
    // Location and state are stored as enum ordinals and read back by index, so a stored value
    // beyond the enum size throws ArrayIndexOutOfBoundsException.
    item.setPage(cursor.getInt(cursor.getColumnIndex(HOME_PAGE)));
    item.setLocation(ItemLocation.values()[cursor.getInt(cursor.getColumnIndex(HOME_LOCATION))]);
    item.setState(AppVisibility.values()[cursor.getInt(cursor.getColumnIndex(HOME_STATE))]);
    return item;
  }

  /**
   * Finds the first home row whose data equals the intent's URI string exactly. That matches
   * entries stored as the bare URI, including shortcuts saved without a shortcut value, and
   * returns null on no match or on any error.
   */
  public Item getItem(Intent intent) {
    Item item = null;
    try {
      String query = "select * from " + TABLE_HOME + " WHERE " + HOME_DATA + " = ?";
      Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(CommonUtils.intentToUriString(intent))});
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          item = getSelection(cursor);
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }
    return item;
  }

  /**
   * Same exact URI match as getItem(Intent), but reads only the label; null when nothing matches.
   */
  public String getLabelItem(Intent intent) {
    String label = null;
    try {
      String query = "select " + HOME_LABEL + " from " + TABLE_HOME + " WHERE " + HOME_DATA + " = ?";
      Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(CommonUtils.intentToUriString(intent))});
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          label = cursor.getString(cursor.getColumnIndex(HOME_LABEL));
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }
    return label;
  }

  /**
   * True when at least one home row has this intent URI as its whole data value; errors are logged
   * and count as false.
   */
  public boolean checkItem(Intent intent) {
    try {
      String query = "select * from " + TABLE_HOME + " WHERE " + HOME_DATA + " = ?";
      Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(CommonUtils.intentToUriString(intent))});
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          cursor.close();
          return true;
        }
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }
    return false;
  }

  /**
   * -1 is treated as "no item" and returns null without a query; an id with no row also gives
   * null.
   */
  public Item getItem(int id) {
    if (id == -1) return null;
    Item item = null;
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_ID + " = " + id;
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        item = getSelection(cursor);
      }
      cursor.close();
    }
    return item;
  }

  public Item getFolderItem(String label) {
    Item item = null;
    // With double quotes, SQLite first looks for a column called FOLDER and, finding none,
    // compares against the text FOLDER, which is the enum name createItem stores.
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_LABEL + " = ?" + " AND " + HOME_TYPE + " = " + "\"FOLDER\"";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(label)});
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        item = getSelection(cursor);
      }
      cursor.close();
    }
    return item;
  }

  /**
   * With getHidden false, only rows whose state ordinal is 1 are returned; with true, every home
   * row is returned, including folder children.
   */
  public ArrayList<Item> getAllItems(boolean getHidden) {
    String query;
    if (!getHidden) query = "select * from " + TABLE_HOME + " WHERE " + HOME_STATE + " = 1";
    else query = "select * from " + TABLE_HOME;
    Cursor cursor = getDB().rawQuery(query, null);
    ArrayList<Item> itemList = new ArrayList<>();
    if (cursor != null && cursor.moveToFirst()) {
      do {
        itemList.add(getSelection(cursor));
      }
      while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return itemList;
  }

  public ArrayList<Item> getDesktop() {
    // Desktop rows are those with location ordinal 1; as in getAllItems, only state ordinal 1 is
    // included.
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_LOCATION + " = 1 AND " + HOME_STATE + " = 1";
    Cursor cursor = getDB().rawQuery(query, null);
    ArrayList<Item> itemList = new ArrayList<>();
    if (cursor != null && cursor.moveToFirst()) {
      // The count is recorded only when at least one row exists, so an empty desktop leaves the
      // previous desktopSize unchanged.
      TrackingManager.get().desktopSize = cursor.getCount();
      do {
        itemList.add(getSelection(cursor));
      }
      while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return itemList;
  }

  /**
   * Same filter as getDesktop, limited to one page.
   */
  public ArrayList<Item> getDesktop(int page) {
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_LOCATION + " = 1 AND " + HOME_STATE + " = 1 AND " + HOME_PAGE + " = " + page;
    Cursor cursor = getDB().rawQuery(query, null);
    ArrayList<Item> itemList = new ArrayList<>();
    if (cursor != null && cursor.moveToFirst()) {
      do {
        itemList.add(getSelection(cursor));
      }
      while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return itemList;
  }

  /**
   * Same filter as getDesktop, for every page except the given one.
   */
  public ArrayList<Item> getDesktopException(int page) {
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_LOCATION + " = 1 AND " + HOME_STATE + " = 1 AND " + HOME_PAGE + " != " + page;
    Cursor cursor = getDB().rawQuery(query, null);
    ArrayList<Item> itemList = new ArrayList<>();
    if (cursor != null && cursor.moveToFirst()) {
      do {
        itemList.add(getSelection(cursor));
      }
      while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return itemList;
  }

  public ArrayList<Item> getSM() {
    // Returns the rows with location ordinal 3 and state ordinal 1.
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_LOCATION + " = 3 AND " + HOME_STATE + " = 1";
    Cursor cursor = getDB().rawQuery(query, null);
    ArrayList<Item> itemList = new ArrayList<>();
    if (cursor != null && cursor.moveToFirst()) {
      do {
        itemList.add(getSelection(cursor));
      }
      while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return itemList;
  }

  public ArrayList<Item> getDock() {
    // Returns the rows with location ordinal 0 and state ordinal 1.
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_LOCATION + " = 0 AND " + HOME_STATE + " = 1";
    Cursor cursor = getDB().rawQuery(query, null);
    ArrayList<Item> itemList = new ArrayList<>();
    if (cursor != null && cursor.moveToFirst()) {
      do {
        itemList.add(getSelection(cursor));
      }
      while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return itemList;
  }

  /**
   * Walks recent records of action ordinal 1, newest first, and returns up to count distinct
   * installed apps that are not hidden. A component used many times appears only once, at its
   * latest use.
   */
  public ArrayList<App> getRecentAddedApps(int count) {
    ArrayList<App> apps = new ArrayList<>();
    String query = "select * from " + TABLE_RECENT + " where " + RECENT_STATE + " = 1" + " order by time desc";
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null && cursor.moveToFirst()) {
      do {
        if (apps.size() >= count) break;
        // The class name column holds "package/class", written by addRecentApp(App, FolderAction);
        // a value without "/" would throw here.
        String[] s = cursor.getString(cursor.getColumnIndex(RECENT_CLASS_NAME)).split("/");
        App app = AppManager.get().findApp(s[0], s[1]);
        if (app != null && !apps.contains(app) && !app.hideCheck()) apps.add(app);
      }
      while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return apps;
  }

  /**
   * Ranks components by how often they were recorded within one hour of the current hour,
   * optionally for one action only, and fills up to count apps that exist and are not hidden.
   */
  public ArrayList<App> getSuggestionApps(int count, FolderAction action) {
    ArrayList<App> apps = new ArrayList<>();
    int hour = Integer.parseInt(ViewFinder.formatTime("HH", System.currentTimeMillis()));
    // The neighbouring hours wrap around midnight: at hour 0 the window is 23, 0 and 1, and at
    // hour 23 it is 22, 23 and 0.
    int hh0 = hour > 0 ? hour - 1 : 23;
    int hh2 = hour < 23 ? hour + 1 : 0;
    String query;
    // Both queries group rows by component and sort by count(*), so the most frequently used
    // component in the window comes first. The action filter is wrapped in parentheses so that it
    // applies to all three hours.
    if (action != null)
      query = "select *, count(*) from " + TABLE_RECENT + " where (" + RECENT_HH + " = " + hour + " or " + RECENT_HH + " = " + hh0 + " or " + RECENT_HH + " = " + hh2 + ") and " + RECENT_STATE + " = " + action.ordinal() + " group by " + RECENT_CLASS_NAME + " order by count(*) desc";
    else
      query = "select *, count(*) from " + TABLE_RECENT + " where " + RECENT_HH + " = " + hour + " or " + RECENT_HH + " = " + hh0 + " or " + RECENT_HH + " = " + hh2 + " group by " + RECENT_CLASS_NAME + " order by count(*) desc";
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null && cursor.moveToFirst()) {
      do {
        if (apps.size() >= count) break;
        String[] s = cursor.getString(cursor.getColumnIndex(RECENT_CLASS_NAME)).split("/");
        App app = AppManager.get().findApp(s[0], s[1]);
        if (app != null && !apps.contains(app) && !app.hideCheck()) apps.add(app);
      }
      while (cursor.moveToNext());
    }
    // When history gives fewer than count apps, the list is topped up from AppManager's full app
    // list in its own order, again skipping duplicates and hidden apps.
    if (apps.size() < count) {
      for (App app : new ArrayList<>(AppManager.get().getAllApps())) {
        if (!apps.contains(app) && !app.hideCheck()) apps.add(app);
        if (apps.size() >= count) break;
      }
    }
    if (cursor != null) cursor.close();
    return apps;
  }

  /**
   * Inserts or updates the item. For a folder it also writes each child, after forcing the child's
   * location to Folder and changing a Visible state to InFolder, so children never show up in the
   * desktop queries.
   */
  public void saveItem(Item item) {
    saveItemDB(item);
    if (item.getType() == ItemKind.FOLDER && item.getChildItems().size() > 0) {
      // Iterates over a copy, so changes to the child list during the loop do not affect it.
      for (Item itemChild : new ArrayList<>(item.getChildItems())) {
        itemChild.setLocation(ItemLocation.Folder);
        if (itemChild.getState() == AppVisibility.Visible)
          itemChild.setState(AppVisibility.InFolder);
        saveItemDB(itemChild);
      }
    }
  }

  private void saveItemInBackground(Item item) {
    saveItem(item);
  }

  /**
   * Hands saveItem to TaskRunner.execute, so the caller does not wait for the database write.
   */
  public void saveItemAsync(Item item) {
    TaskRunner.execute(() -> saveItemInBackground(item));
  }

  /**
   * Hands the label update to TaskRunner.execute; only the label column of the row with this id
   * changes.
   */
  public void updateItemLabel(Item item) {
    TaskRunner.execute(() -> updateItemLabelInBackground(item));
  }

  private void updateItemLabelInBackground(Item item) {
    ContentValues values = new ContentValues();
    values.put(HOME_LABEL, item.getLabel());
    getDB().update(TABLE_HOME, values, HOME_ID + " = " + item.getId(), null);
  }

  /**
   * Chooses insert or update by whether a home row with the item's id already exists.
   */
  private void saveItemDB(Item item) {
    String query = "select * from " + TABLE_HOME + " WHERE " + HOME_ID + " = " + item.getId();
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor == null || cursor.getCount() == 0) createItem(item);
    else updateItem(item);
    if (cursor != null) cursor.close();
  }

  /**
   * Inserts a full home row. The data column is encoded per type ordinal in exactly the format
   * getSelection decodes, and the type is stored as its enum name.
   */
  private void createItem(Item item) {
    ContentValues values = new ContentValues();
    values.put(HOME_ID, item.getId());
    values.put(HOME_TYPE, item.getType().toString());
    values.put(HOME_LABEL, item.getLabel());
    values.put(HOME_X_POS, item.getX());
    values.put(HOME_Y_POS, item.getY());
    String data = "";
    // cases are item type ordinals
    switch (item.getType().ordinal()) {
      case 2: // folder
        for (Item itemChild : new ArrayList<>(item.getChildItems())) {
          // Children are written as ids each followed by "__". For example, ids 12 and 34 give
          // "12__34__", and null children are skipped.
          if (itemChild != null) data += itemChild.getId() + "__";
        }
        values.put(HOME_DATA, data);
        break;
      case 0:
        data = CommonUtils.intentToUriString(item.getIntent());
        values.put(HOME_DATA, data);
        break;
      case 1: // shortcut
        // The value prefix and its separator are written only when a shortcut value exists, so a
        // bare intent URI is stored otherwise.
        if (!TextUtils.isEmpty(item.getShortcutValue()))
          data = item.getShortcutValue() + "__";
        data += CommonUtils.intentToUriString(item.getIntent());
        values.put(HOME_DATA, data);
        break;
      case 3:
      case 4: // widget
        // For example, widget value 57 with a 2 x 2 span gives "57__2__2__" followed by the intent
        // URI.
        data = item.getWidgetValue() + "__" + item.getSpanX() + "__" + item.getSpanY() + "__" + CommonUtils.intentToUriString(item.getIntent());
        values.put(HOME_DATA, data);
        break;
    }
    values.put(HOME_PAGE, item.getPage());
    values.put(HOME_LOCATION, item.getLocation().ordinal());
    values.put(HOME_STATE, item.getState().ordinal());
    getDB().insert(TABLE_HOME, null, values);
  }

  /**
   * Rewrites every column except id and type, using the same data encoding as createItem.
   */
  private void updateItem(Item item) {
    ContentValues values = new ContentValues();
    values.put(HOME_LABEL, item.getLabel());
    values.put(HOME_X_POS, item.getX());
    values.put(HOME_Y_POS, item.getY());
    String data = "";
    // cases are item type ordinals
    switch (item.getType().ordinal()) {
      case 2: // folder
        for (Item itemChild : new ArrayList<>(item.getChildItems())) {
          if (itemChild != null) data += itemChild.getId() + "__";
        }
        values.put(HOME_DATA, data);
        break;
      case 0:
        data = CommonUtils.intentToUriString(item.getIntent());
        values.put(HOME_DATA, data);
        break;
      case 1: // shortcut
        if (!TextUtils.isEmpty(item.getShortcutValue()))
          data = item.getShortcutValue() + "__";
        data += CommonUtils.intentToUriString(item.getIntent());
        values.put(HOME_DATA, data);
        break;
      case 3:
      case 4: // widget
        data = item.getWidgetValue() + "__" + item.getSpanX() + "__" + item.getSpanY() + "__" + CommonUtils.intentToUriString(item.getIntent());
        values.put(HOME_DATA, data);
        break;
    }
    values.put(HOME_PAGE, item.getPage());
    values.put(HOME_LOCATION, item.getLocation().ordinal());
    values.put(HOME_STATE, item.getState().ordinal());
    getDB().update(TABLE_HOME, values, HOME_ID + " = " + item.getId(), null);
  }

  /**
   * Deletes every non-folder home row whose package and class match the app, without touching
   * folder data. A folder that listed a deleted id simply loses it on the next load, because
   * getSelection skips ids that getItem cannot find.
   */
  public void deleteItem(App app) {
    ArrayList<Item> items = getAllItems(true);
    for (Item item : items) {
      if (item.getType() == ItemKind.FOLDER) continue;
      if (!item.getPackageName().equals(app.getPackageName()) || !item.getClassName().equals(app.getClassName()))
        continue;
      deleteItem(item, false);
    }
  }

  /**
   * When delChild is true, a folder's children are deleted first, recursively, before the folder
   * row. Deleting a widget row also releases its widget value through WidgetManager.
   */
  public void deleteItem(Item item, boolean delChild) {
    if (delChild && item.getType() == ItemKind.FOLDER) {
      for (Item itemChild : new ArrayList<>(item.getChildItems())) {
        deleteItem(itemChild, delChild);
      }
    }
    getDB().delete(TABLE_HOME, HOME_ID + " = ?", new String[]{String.valueOf(item.getId())});
    if (item.getType() == ItemKind.WIDGET)
      WidgetManager.get().removeWidget(item.getWidgetValue());
  }

  /**
   * Like deleteItem(App) but matches on package only, so every component of that package is
   * removed.
   */
  public void deleteItem(String packageName) {
    ArrayList<Item> items = getAllItems(true);
    for (Item item : items) {
      if (item.getType() == ItemKind.FOLDER) continue;
      if (!item.getPackageName().equals(packageName)) continue;
      deleteItem(item, false);
    }
  }

  /**
   * Highest page among rows with location ordinal 1, including rows in any state; 0 when none is
   * found.
   */
  public int getMaxPageDesktop() {
    String query = "select max(" + HOME_PAGE + ") from " + TABLE_HOME + " where " + HOME_LOCATION + " = 1";
    Cursor cursor = getDB().rawQuery(query, null);
    int max = 0;
    if (cursor != null && cursor.moveToFirst()) {
      max = cursor.getInt(0);
    }
    if (cursor != null) cursor.close();
    return max;
  }

  public boolean addItemAutoDB(Item item) {
    return addItemAutoDB(item, true);
  }

  /**
   * Places the item in the next cell after the last filled one on the highest desktop page, and
   * saves it only when saveDB is true. It returns false only when the query gives no cursor.
   */
  public boolean addItemAutoDB(Item item, boolean saveDB) {
    // The highest page is taken over every row with location ordinal 1, whatever its state.
    // Sorting by y then x, both descending, puts the bottom-right filled cell first, so gaps
    // earlier on the page are not reused.
    String query = "SELECT " + HOME_PAGE + ", " + HOME_X_POS + ", " + HOME_Y_POS + " FROM " + TABLE_HOME + " where " + HOME_LOCATION + " = 1 and " + HOME_PAGE + " = (select max(" + HOME_PAGE + ") from " + TABLE_HOME + " where " + HOME_LOCATION + " = 1)" + " ORDER by " + HOME_Y_POS + " desc, " + HOME_X_POS + " desc";
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null) {
      // With no rows, x starts at -1, so the first free cell is column 0 of row 0 on page 0.
      int page = 0, x = -1, y = 0;
      if (cursor.moveToFirst()) {
        page = cursor.getInt(0);
        x = cursor.getInt(1);
        y = cursor.getInt(2);
      }
      cursor.close();
      int screenColumns = LauncherSettings.getInstance().getHomeColumnCount();
      int shortX = x + 1;
      int screenRow = LauncherSettings.getInstance().getDesktopRowCount();
      // Example with 4 columns and 6 rows: if the last cell is x 3, y 2, then shortX is 4, which
      // is not below 4, and shortY is 3, so the item goes to x 0, y 3. From x 3, y 5 it moves to x
      // 0, y 0 of the next page.
      if (shortX < screenColumns) {
        item.setX(shortX);
        item.setY(y);
        item.setPage(page);
      } else {
        int shortY = y + 1;
        if (shortY < screenRow) {
          item.setX(0);
          item.setY(shortY);
          item.setPage(page);
        } else {
          item.setX(0);
          item.setY(0);
          item.setPage(page + 1);
        }
      }
      if (saveDB) saveItem(item);
      return true;
    }
    return false;
  }

  /**
   * Same placement as above but on a given page, moving on to the next page while the given one is
   * full, and always saving.
   */
  public boolean addItemAutoDB(Item item, int page) {
    String query = "SELECT " + HOME_PAGE + ", " + HOME_X_POS + ", " + HOME_Y_POS + " FROM " + TABLE_HOME + " where " + HOME_LOCATION + " = 1 and " + HOME_PAGE + " = " + page + " ORDER by " + HOME_Y_POS + " desc, " + HOME_X_POS + " desc";
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null) {
      int x = -1, y = 0;
      if (cursor.moveToFirst()) {
        // The page is re-read from the row, which equals the requested page because the query
        // filters on it.
        page = cursor.getInt(0);
        x = cursor.getInt(1);
        y = cursor.getInt(2);
      }
      cursor.close();
      int screenColumns = LauncherSettings.getInstance().getHomeColumnCount();
      int shortX = x + 1;
      int screenRow = LauncherSettings.getInstance().getDesktopRowCount();
      if (shortX < screenColumns) {
        item.setX(shortX);
        item.setY(y);
        item.setPage(page);
      } else {
        int shortY = y + 1;
        if (shortY < screenRow) {
          item.setX(0);
          item.setY(shortY);
          item.setPage(page);
        } else {
          // A full page moves the search to the next page. An empty page then has x at -1 and
          // accepts the item at column 0 of row 0.
          return addItemAutoDB(item, page + 1);
        }
      }
      saveItem(item);
      return true;
    }
    return false;
  }

  /**
   * Removes the hidden-app rows for this exact package and class.
   */
  public void deleteHideApp(String packageName, String className) {
    getDB().delete(TABLE_HIDE_APP, HIDE_APP_PACKAGE_NAME + " = ? and " + HIDE_APP_CLASS_NAME + " = ?", new String[]{packageName, className});
  }

  /**
   * True if any component of the package has a hidden-app row.
   */
  public boolean hideCheck(String packageName) {
    String query = "select * from " + TABLE_HIDE_APP + " where " + HIDE_APP_PACKAGE_NAME + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(packageName)});
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        cursor.close();
        return true;
      }
      cursor.close();
    }
    return false;
  }

  /**
   * True only if this exact package and class pair has a hidden-app row.
   */
  public boolean hideCheck(String packageName, String className) {
    String query = "select * from " + TABLE_HIDE_APP + " where " + HIDE_APP_PACKAGE_NAME + " = ?" + " and " + HIDE_APP_CLASS_NAME + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(packageName), String.valueOf(className)});
    if (cursor != null) {
      if (cursor.getCount() > 0) {
        cursor.close();
        return true;
      }
      cursor.close();
    }
    return false;
  }

  /**
   * Adds a hidden-app row without checking for an existing one and without setting the status
   * column.
   */
  public void addHideApp(String packageName, String className) {
    ContentValues values = new ContentValues();
    values.put(HIDE_APP_PACKAGE_NAME, packageName);
    values.put(HIDE_APP_CLASS_NAME, className);
    getDB().insert(TABLE_HIDE_APP, null, values);
  }

  /**
   * Adds a category for key only if no row has it as its default name. The new row uses key as
   * both names, id -10, state 1, and a position one past the largest position among rows whose id
   * is not 1000; 1000 is kept only when the query gives no cursor.
   */
  public void alAddCategory(String key) {
    String query = "select * from " + TABLE_CATEGORY + " WHERE " + CATEGORY_NAME_DEFAULT + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(key)});
    if (cursor == null || !cursor.moveToFirst()) {
      if (cursor != null) cursor.close();
      query = "select max(" + CATEGORY_POSITION + ") from " + TABLE_CATEGORY + " where " + CATEGORY_ID + " != 1000";
      cursor = getDB().rawQuery(query, null);
      int max = 1000;
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          max = cursor.getInt(0) + 1;
        }
        cursor.close();
      }
      ContentValues values = new ContentValues();
      values.put(CATEGORY_NAME_DEFAULT, key);
      values.put(CATEGORY_NAME, key);
      values.put(CATEGORY_POSITION_DEFAULT, max);
      values.put(CATEGORY_POSITION, max);
      values.put(CATEGORY_ID, -10);
      values.put(CATEGORY_STATE, 1);
      getDB().insert(TABLE_CATEGORY, null, values);
    }
    if (cursor != null) cursor.close();
  }

  /**
   * Saves the list order: each category gets its list index as position, along with its current
   * name and state, matched by default name.
   */
  public void alSaveCategories(ArrayList<CategoryItem> list) {
    for (int i = 0; i < list.size(); i++) {
      CategoryItem dto = list.get(i);
      ContentValues values = new ContentValues();
      values.put(CATEGORY_POSITION, i);
      values.put(CATEGORY_NAME, dto.getName());
      values.put(CATEGORY_STATE, dto.getState());
      if (getDB() != null)
        getDB().update(TABLE_CATEGORY, values, CATEGORY_NAME_DEFAULT + " = ?", new String[]{String.valueOf(dto.getNameDefault())});
    }
  }

  /**
   * Records which category id the package currently uses, updating an existing row or inserting
   * one. On insert the default id is set to the same value, which alResetDefault later restores.
   */
  public void alSaveApp(String packageName, String idUsing) {
    String query = "select * from " + TABLE_CATEGORY_CHILD + " where " + CATEGORY_CHILD_PACKAGENAME + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(packageName)});
    if (cursor != null && cursor.moveToFirst()) {
      // update
      ContentValues values = new ContentValues();
      values.put(CATEGORY_CHILD_ID_USING, idUsing);
      getDB().update(TABLE_CATEGORY_CHILD, values, CATEGORY_CHILD_PACKAGENAME + " = ?", new String[]{String.valueOf(packageName)});
    } else {
      // add
      ContentValues values = new ContentValues();
      values.put(CATEGORY_CHILD_PACKAGENAME, packageName);
      values.put(CATEGORY_CHILD_ID_DEFAULT, idUsing);
      values.put(CATEGORY_CHILD_ID_USING, idUsing);
      getDB().insert(TABLE_CATEGORY_CHILD, null, values);
    }
    if (cursor != null) cursor.close();
  }

  /**
   * Returns all categories sorted by their current position.
   */
  public ArrayList<CategoryItem> alGetCategories() {
    ArrayList<CategoryItem> list = new ArrayList<>();
    String query = "select * from " + TABLE_CATEGORY + " order by " + CATEGORY_POSITION + " asc";
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        do {
          String nameDefault = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME_DEFAULT));
          String name = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME));
          int positionDefault = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION_DEFAULT));
          int position = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION));
          int id = cursor.getInt(cursor.getColumnIndex(CATEGORY_ID));
          int state = cursor.getInt(cursor.getColumnIndex(CATEGORY_STATE));
          list.add(new CategoryItem(nameDefault, name, position, positionDefault, id, state));
        } while (cursor.moveToNext());
      }
      cursor.close();
    }
    return list;
  }

  /**
   * Current name of the category with this default name; an empty string if there is none.
   */
  public String alGetCategoryName(String key) {
    String query = "select " + CATEGORY_NAME + " from " + TABLE_CATEGORY + " where " + CATEGORY_NAME_DEFAULT + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(key)});
    String name = "";
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        name = cursor.getString(0);
      }
      cursor.close();
    }
    return name;
  }

  /**
   * Default name of the category with this id; an empty string if there is none.
   */
  public String alGetCategoryNameDefault(int id) {
    String query = "select " + CATEGORY_NAME_DEFAULT + " from " + TABLE_CATEGORY + " where " + CATEGORY_ID + " = " + id;
    Cursor cursor = getDB().rawQuery(query, null);
    String name = "";
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        name = cursor.getString(0);
      }
      cursor.close();
    }
    return name;
  }

  /**
   * Category id the package currently uses; an empty string if the package has no row.
   */
  public String alGetIdUsing(String packageName) {
    String query = "select " + CATEGORY_CHILD_ID_USING + " from " + TABLE_CATEGORY_CHILD + " where " + CATEGORY_CHILD_PACKAGENAME + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(packageName)});
    String idUsing = "";
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        idUsing = cursor.getString(0);
      }
      cursor.close();
    }
    return idUsing;
  }

  /**
   * Returns the current position and the default position, in that order; both stay 1000 when no
   * category has this default name.
   */
  public int[] alGetPosition(String key) {
    int[] positions = new int[]{1000, 1000};
    String query = "select * from " + TABLE_CATEGORY + " where " + CATEGORY_NAME_DEFAULT + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(key)});
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        positions[0] = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION));
        positions[1] = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION_DEFAULT));
      }
      cursor.close();
    }
    return positions;
  }

  /**
   * State of the category with this default name; 1 when the row is missing.
   */
  public int alGetState(String key) {
    String query = "select " + CATEGORY_STATE + " from " + TABLE_CATEGORY + " where " + CATEGORY_NAME_DEFAULT + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(key)});
    int state = 1;
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        state = cursor.getInt(0);
      }
      cursor.close();
    }
    return state;
  }

  /**
   * State of the category with this id; 1 when the row is missing.
   */
  public int alGetState(int id) {
    String query = "select " + CATEGORY_STATE + " from " + TABLE_CATEGORY + " where " + CATEGORY_ID + " = " + id;
    Cursor cursor = getDB().rawQuery(query, null);
    int state = 1;
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        state = cursor.getInt(0);
      }
      cursor.close();
    }
    return state;
  }

  /**
   * Restores every category's default name and position and sets its state to 1, then sets every
   * package's used category id back to its default id.
   */
  public void alResetDefault() {
    for (CategoryItem item : alGetCategories()) {
      ContentValues values = new ContentValues();
      values.put(CATEGORY_POSITION, item.getPositionDefault());
      values.put(CATEGORY_NAME, item.getNameDefault());
      values.put(CATEGORY_STATE, 1);
      getDB().update(TABLE_CATEGORY, values, CATEGORY_NAME_DEFAULT + " = ?", new String[]{String.valueOf(item.getNameDefault())});
    }
    String query = "select * from " + TABLE_CATEGORY_CHILD;
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        do {
          ContentValues values = new ContentValues();
          values.put(CATEGORY_CHILD_ID_USING, cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_ID_DEFAULT)));
          getDB().update(TABLE_CATEGORY_CHILD, values, CATEGORY_CHILD_PACKAGENAME + " = ?", new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_PACKAGENAME)))});
        } while (cursor.moveToNext());
      }
      cursor.close();
    }
  }

  /**
   * Rebuilds the database file from the asset, which drops home items, recent records, hidden apps
   * and weather locations. Only categories and package category assignments are carried over, with
   * names, positions, states and used ids reset to their defaults. The saved version is set to
   * VERSION_DB, so the constructor does not migrate again on the next start.
   */
  public void resetData() {
    DBBackup backup = getBackup();
    getDB().close();
    deleteDBFile();
    openCurrentDB();
    LauncherSettings.getInstance().put(R.string.pref_key__version_db, (VERSION_DB));
    // A category already in the fresh asset copy is updated in place; any other category, such as
    // one added through alAddCategory, is inserted again with its old id.
    for (CategoryItem item : backup.getCategories()) {
      String query = "select * from " + TABLE_CATEGORY + " WHERE " + CATEGORY_NAME_DEFAULT + " = ?";
      Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(item.getNameDefault())});
      if (cursor != null && cursor.moveToFirst()) {
        ContentValues values = new ContentValues();
        values.put(CATEGORY_NAME, item.getNameDefault());
        values.put(CATEGORY_POSITION, item.getPositionDefault());
        values.put(CATEGORY_ID, item.getId());
        values.put(CATEGORY_STATE, 1);
        getDB().update(TABLE_CATEGORY, values, CATEGORY_NAME_DEFAULT + " = ?", new String[]{String.valueOf(item.getNameDefault())});
      } else {
        ContentValues values = new ContentValues();
        values.put(CATEGORY_NAME_DEFAULT, item.getNameDefault());
        values.put(CATEGORY_NAME, item.getNameDefault());
        values.put(CATEGORY_POSITION_DEFAULT, item.getPositionDefault());
        values.put(CATEGORY_POSITION, item.getPositionDefault());
        values.put(CATEGORY_ID, item.getId());
        values.put(CATEGORY_STATE, 1);
        getDB().insert(TABLE_CATEGORY, null, values);
      }

      if (cursor != null) cursor.close();
    }
    for (DBBackup.DBCategoryChild item : backup.getCategoryChilds()) {
      ContentValues values = new ContentValues();
      values.put(CATEGORY_CHILD_PACKAGENAME, item.getPackageName());
      values.put(CATEGORY_CHILD_ID_DEFAULT, item.getIdDefault());
      // The used id is reset to the default id, so user reassignments are dropped.
      values.put(CATEGORY_CHILD_ID_USING, item.getIdDefault());
      getDB().insert(TABLE_CATEGORY_CHILD, null, values);
    }
  }

  ///////// Recent /////////////////////////

  public void addRecentApp(App app, FolderAction type) {
    // Stores the component as "package/class", the format that getRecentAddedApps and
    // getSuggestionApps split on "/".
    addRecentApp(app.getPackageName() + "/" + app.getClassName(), type);
  }

  ///////////// Weather ///////////////////////////////

  public WeatherLocationDB weatherLocationDB(long id) {
    // Loads one weather location row by id; null when there is none.
    WeatherLocationDB weatherLocation = null;
    String query = "select * from " + TABLE_WEATHER_LOCATIONS + " where " + WEATHER_LOCATIONS_ID + " = " + id;
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        int rowId = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_ID));
        String key = cursor.getString(cursor.getColumnIndex(WEATHER_LOCATIONS_KEY));
        int position = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_POSITION));
        long timeUpdate = cursor.getLong(cursor.getColumnIndex(WEATHER_LOCATIONS_TIME_UPDATE));
        weatherLocation = new WeatherLocationDB(rowId, key, position, timeUpdate);
      }
      cursor.close();
    }
    return weatherLocation;
  }

  /**
   * Returns the locations ordered by position. Any row whose cached location.txt is missing under
   * cacheDir/app/weather/<key>/ is deleted from the table, through weatherDeleteLocation, instead
   * of being returned.
   */
  public ArrayList<WeatherLocationDB> weatherLocationsDB() {
    ArrayList<WeatherLocationDB> list = new ArrayList<>();
    String query = "select * from " + TABLE_WEATHER_LOCATIONS + " order by " + WEATHER_LOCATIONS_POSITION + " asc";
    Cursor cursor = getDB().rawQuery(query, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        do {
          int rowID = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_ID));
          String key = cursor.getString(cursor.getColumnIndex(WEATHER_LOCATIONS_KEY));
          int position = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_POSITION));
          long timeUpdate = cursor.getLong(cursor.getColumnIndex(WEATHER_LOCATIONS_TIME_UPDATE));
          WeatherLocationDB location = new WeatherLocationDB(rowID, key, position, timeUpdate);
          File fileLocation = new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/location.txt");
          if (!fileLocation.exists()) weatherDeleteLocation(location);
          else list.add(location);
        } while (cursor.moveToNext());
      }
      cursor.close();
    }
    return list;
  }

  /**
   * Largest stored position; 0 when the query gives no row.
   */
  private int weatherMaxPosition() {
    String query = "select max(" + WEATHER_LOCATIONS_POSITION + ") from " + TABLE_WEATHER_LOCATIONS;
    Cursor cursor = getDB().rawQuery(query, null);
    int max = 0;
    if (cursor != null && cursor.moveToFirst()) {
      max = cursor.getInt(0);
    }
    if (cursor != null) cursor.close();
    return max;
  }

  public void weatherDeleteLocation(WeatherLocationDB location) {
    // The row with id -1 is never deleted here; weatherUpdateCurrent writes its key.
    if (location.getId() == -1) return;
    getDB().delete(TABLE_WEATHER_LOCATIONS, WEATHER_LOCATIONS_ID + " = ?", new String[]{String.valueOf(location.getId())});
  }

  /**
   * Changes the key of the row with id -1 only; nothing is inserted if that row does not exist.
   */
  public void weatherUpdateCurrent(String key) {
    ContentValues values = new ContentValues();
    values.put(WEATHER_LOCATIONS_KEY, key);
    if (getDB() != null)
      getDB().update(TABLE_WEATHER_LOCATIONS, values, WEATHER_LOCATIONS_ID + " = " + -1, null);
  }

  /**
   * Sets the position of every row with the location's key, matched by key instead of id.
   */
  public void weatherUpdatePosition(WeatherLocationDB location, int position) {
    ContentValues values = new ContentValues();
    values.put(WEATHER_LOCATIONS_POSITION, position);
    if (getDB() != null)
      getDB().update(TABLE_WEATHER_LOCATIONS, values, WEATHER_LOCATIONS_KEY + " = ?", new String[]{String.valueOf(location.getKey())});
  }

  /**
   * Saves the time of the last update for the row with this id, which weatherCheckUpdate compares
   * with the interval.
   */
  public void weatherTimeUpdate(long id, long timeUpdate) {
    ContentValues values = new ContentValues();
    values.put(WEATHER_LOCATIONS_TIME_UPDATE, timeUpdate);
    if (getDB() != null)
      getDB().update(TABLE_WEATHER_LOCATIONS, values, WEATHER_LOCATIONS_ID + " = " + id, null);
  }

  /**
   * Decides whether a location needs new data. It does when the row or key is missing, when any of
   * the four cache files is missing, or when the update interval has passed since the saved time.
   */
  public boolean weatherCheckUpdate(long id) {
    String query = "select * from " + TABLE_WEATHER_LOCATIONS + " where " + WEATHER_LOCATIONS_ID + " = " + id;
    Cursor cursor = getDB().rawQuery(query, null);
    long timeUpdate = 0;
    String key = "";
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        timeUpdate = cursor.getLong(cursor.getColumnIndex(WEATHER_LOCATIONS_TIME_UPDATE));
        key = cursor.getString(cursor.getColumnIndex(WEATHER_LOCATIONS_KEY));
      }
      cursor.close();
    }
    // A missing row leaves the key empty, so an unknown id always counts as needing an update.
    if (TextUtils.isEmpty(key)) {
      Logger2.log("check update weather: key null");
      return true;
    }

    File fileLocation = new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/location.txt");
    if (!fileLocation.exists()) {
      Logger2.log("check update weather: location.txt empty");
      return true;
    }

    File fileCurrent = new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/current.txt");
    if (!fileCurrent.exists()) {
      Logger2.log("check update weather: current.txt empty");
      return true;
    }

    File filHourly = new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/hourly24.txt");
    if (!filHourly.exists()) {
      Logger2.log("check update weather: hourly24.txt empty");
      return true;
    }

    File fileDaily = new File(AppContext.context.getCacheDir().getPath() + "/app/weather/" + key + "/daily10.txt");
    if (!fileDaily.exists()) {
      Logger2.log("check update weather: daily10.txt empty");
      return true;
    }

    // The interval is the setting times 30 minutes in milliseconds. For example, a setting of 2
    // gives 3,600,000 ms, so data saved 61 minutes ago is stale.
    if (System.currentTimeMillis() - timeUpdate >= LauncherSettings.getInstance().getWeatherUpdateTime() * 30L * 60L * 1000L) {
      Logger2.log("check update weather: thời gian");
      return true;
    }

    return false;
  }

  /**
   * Returns -1 without inserting when the key already exists. Otherwise it inserts the key at one
   * past the largest position and returns the new row id, which insert also gives as -1 if it
   * fails.
   */
  public long weatherAddLocation(WeatherManager.WeatherLocation newLocation) {
    String query = "select * from " + TABLE_WEATHER_LOCATIONS + " where " + WEATHER_LOCATIONS_KEY + " = ?";
    Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(newLocation.Key)});
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        cursor.close();
        return -1;
      }
      cursor.close();
    }
    ContentValues values = new ContentValues();
    values.put(WEATHER_LOCATIONS_KEY, newLocation.Key);
    values.put(WEATHER_LOCATIONS_POSITION, weatherMaxPosition() + 1);
    // A time of 0 means weatherCheckUpdate finds the interval long passed, so a new location is
    // fetched on its first check.
    values.put(WEATHER_LOCATIONS_TIME_UPDATE, 0);
    return getDB().insert(TABLE_WEATHER_LOCATIONS, null, values);
  }
}
