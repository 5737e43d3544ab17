/*
 * Holds one app category: a default name, a display name, its apps, current and default positions,
 * an id and a 0/1 state. One constructor takes every value from stored data and starts with an
 * empty app list. The other takes a default name and an app list, and reads the display name and
 * both positions from the database using that default name. It leaves id at -100 and state at 1.
 * The "more" drawable is built from the app list once and then reused.
 */
package com.bo.ios.launcher.model;

import com.bo.ios.launcher.manager.DatabaseManager;

import java.util.ArrayList;

import drawable.CategoryMoreDrawable;

public class CategoryItem {
  private String nameDefault = "";
  private String name = "";
  private ArrayList<App> list = new ArrayList<>();
  private CategoryMoreDrawable categoryMoreDrawable;
  private int position = 0;
  private int positionDefault = 0;
  /**
   * -100 remains when the list-based constructor is used.
   */
  private int id = -100;

  private int state = 1;

  public CategoryItem(String nameDefault, String name, int position,
                      int positionDefault, int id, int state) {
    this.nameDefault = nameDefault;
    this.name = name;
    this.position = position;
    this.positionDefault = positionDefault;
    this.id = id;
    this.state = state;
    this.list = new ArrayList<>();
  }

  public CategoryItem(String nameDefault, ArrayList<App> list) {
    this.nameDefault = nameDefault;
    name = DatabaseManager.get().alGetCategoryName(nameDefault);
    this.list = list;

    // Index 0 is the current position, index 1 the default one.
    int[] positions = DatabaseManager.get().alGetPosition(nameDefault);
    position = positions[0];
    positionDefault = positions[1];
  }

  public void changeState() {
    // Flips 1 to 0 and 0 to 1; a value outside 0 and 1, such as 2, becomes -1.
    state = 1 - state;
  }

  public CategoryMoreDrawable getCategoryMoreDrawable() {
    if (categoryMoreDrawable == null) categoryMoreDrawable = new CategoryMoreDrawable(getList());

    return categoryMoreDrawable;
  }

  public int getId() {
    return id;
  }

  public ArrayList<App> getList() {
    return list;
  }

  public String getName() {
    return name;
  }

  public String getNameDefault() {
    return nameDefault;
  }

  public int getPosition() {
    return position;
  }

  public int getPositionDefault() {
    return positionDefault;
  }

  public int getState() {
    return state;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setState(int state) {
    this.state = state;
  }
}
