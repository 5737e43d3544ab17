/*
 * Gathers database rows for a backup into five lists: home items, recent entries, categories,
 * category-to-app links and hidden apps. Each list starts empty, and the getters return the list
 * itself, so callers add rows to it directly. The nested classes only hold rows: each takes all
 * its values in the constructor and offers getters, with no setters.
 */
package com.bo.ios.launcher.model;

import java.util.ArrayList;

public class DBBackup {
  private ArrayList<DBHome> homes = new ArrayList<>();
  private ArrayList<DBRecent> recents = new ArrayList<>();
  private ArrayList<CategoryItem> categories = new ArrayList<>();
  private ArrayList<DBCategoryChild> categoryChilds = new ArrayList<>();
  private ArrayList<DBHideApp> hideApps = new ArrayList<>();

  public ArrayList<CategoryItem> getCategories() {
    return categories;
  }

  public ArrayList<DBCategoryChild> getCategoryChilds() {
    return categoryChilds;
  }

  public ArrayList<DBHideApp> getHideApps() {
    return hideApps;
  }

  public ArrayList<DBHome> getHomes() {
    return homes;
  }

  public ArrayList<DBRecent> getRecents() {
    return recents;
  }

  /**
   * Links a package to two category ids kept as strings, a default one and the one in use.
   */
  public static class DBCategoryChild {
    private String packageName;
    private String idDefault;
    private String idUsing;

    public DBCategoryChild(String packageName, String idDefault, String idUsing) {
      this.packageName = packageName;
      this.idDefault = idDefault;
      this.idUsing = idUsing;
    }

    public String getIdDefault() {
      return idDefault;
    }

    public String getIdUsing() {
      return idUsing;
    }

    public String getPackageName() {
      return packageName;
    }
  }

  /**
   * One hidden-app row identified by package and class, with an integer status.
   */
  public static class DBHideApp {
    private int id;
    private String packageName;
    private String className;
    private int status;

    public DBHideApp(int id, String packageName, String className, int status) {
      this.id = id;
      this.packageName = packageName;
      this.className = className;
      this.status = status;
    }

    public String getClassName() {
      return className;
    }

    public int getId() {
      return id;
    }

    public String getPackageName() {
      return packageName;
    }

    public int getStatus() {
      return status;
    }
  }

  /**
   * One home-screen row: a type and label, a data string, x and y coordinates, a page, a location
   * and a state.
   */
  public static class DBHome {
    private int id;

    private String type;
    private String label;
    private String data;

    private int x;
    private int y;
    private int page;
    private int location;

    private int state;

    /**
     * The argument order differs from the field order: data comes after x and y.
     */
    public DBHome(
        int id,
        String type,
        String label,
        int x,
        int y,
        String data,
        int page,
        int location,
        int state) {
      this.id = id;
      this.type = type;
      this.label = label;
      this.data = data;
      this.x = x;
      this.y = y;
      this.page = page;
      this.location = location;
      this.state = state;
    }

    public String getData() {
      return data;
    }

    public int getId() {
      return id;
    }

    public String getLabel() {
      return label;
    }

    public int getLocation() {
      return location;
    }

    public int getPage() {
      return page;
    }

    public int getState() {
      return state;
    }

    public String getType() {
      return type;
    }

    public int getX() {
      return x;
    }

    public int getY() {
      return y;
    }
  }

  /**
   * One recent-app row with class name, time, hh and state.
   */
  public static class DBRecent {
    private long time;
    private String className;
    private int hh;
    private int state;

    /**
     * Takes className before time, the reverse of the field order.
     */
    public DBRecent(String className, long time, int hh, int state) {
      this.className = className;
      this.hh = hh;
      this.time = time;
      this.state = state;
    }

    public String getClassName() {
      return className;
    }

    public int getHh() {
      return hh;
    }

    public int getState() {
      return state;
    }

    public long getTime() {
      return time;
    }
  }
}
