/*
 * Wraps one launchable activity, given as a LauncherActivityInfo and a UserHandle, and works out
 * its package, class, label, search text, first letter, launch intent and icon on first use,
 * keeping each in a field. The label is looked up in the database by launch intent, then taken
 * from the activity info, then set to the "unknown" string. The icon is a stored per-component
 * bitmap passed through the icon pack, or else a default icon. Equality and hashing use only
 * package and class. resetApp empties the label, search, first-letter and icon caches so the next
 * getter call rebuilds them.
 */
package com.bo.ios.launcher.model;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.TextUtils;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.ui.activity.SplashActivity;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.bo.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.future.ios.launcher.R;

import androidx.core.content.res.ResourcesCompat;

import core.AppContext;

import logging.Logger2;

import app.utils.CommonUtils;

import app.launcher.model.LauncherSettings;

import util.ViewFinder;

public class App extends SelectableItem {
  /**
   * May be null; every getter checks it before use and falls back to a cached field or a
   * PackageManager lookup.
   */
  private LauncherActivityInfo launcherActivityInfo;

  private String _packageName;
  private String _className;

  private String _label;
  private String _labelSearch;
  private String _firstChar;

  private Intent _intent;
  private UserHandle _userHandle;

  /**
   * Cached only by getIconApp(true); calls with false build a fresh drawable each time.
   */
  private Drawable iconApp = null;

  public App(LauncherActivityInfo launcherActivityInfo, UserHandle userHandle) {
    this.launcherActivityInfo = launcherActivityInfo;
    this._userHandle = userHandle;
  }

  /**
   * The clock package always gets the bundled clock drawable. Other apps look up a saved bitmap
   * keyed as package + "_" + class (for example "com.a_com.a.Main") and pass it through the icon
   * pack. When no bitmap is saved, the default icon is used with the icon pack enabled.
   */
  private Drawable getIconAppInit() {
    if (getPackageName().equals(LauncherSettings.getInstance().getClockPackageName())) {
      Resources resources = AppContext.context.getResources();
      return ResourcesCompat.getDrawable(resources, R.drawable.clock, null);
    } else {
      BitmapDrawable bitmapDrawable =
          CommonUtils.loadIconDrawable(AppContext.context, getPackageName() + "_" + getClassName());

      if (bitmapDrawable != null) return IconPackManager.get().getIconIP(bitmapDrawable);

      return getIconAppDefault(true);
    }
  }

  /**
   * The user handle is not compared, so the same activity in two profiles counts as equal; this
   * matches hashCode below.
   */
  @Override
  public boolean equals(Object object) {
    return object instanceof App
        && getPackageName().equals(((App) object).getPackageName())
        && getClassName().equals(((App) object).getClassName());
  }

  /**
   * Without activity info, asks PackageManager by package name and returns null if that package is
   * not installed.
   */
  public ApplicationInfo getApplicationInfo() {
    if (launcherActivityInfo != null) return launcherActivityInfo.getApplicationInfo();
    else {
      try {
        return AppContext.context.getPackageManager().getApplicationInfo(getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        return null;
      }
    }
  }

  /**
   * Filled from the activity info on first call; with no activity info it returns whatever
   * _className already holds.
   */
  public String getClassName() {
    if (TextUtils.isEmpty(_className) && launcherActivityInfo != null)
      _className = launcherActivityInfo.getName();

    return _className;
  }

  public ComponentName getComponentName() {
    return new ComponentName(getPackageName(), getClassName());
  }

  /**
   * Upper-cases the label's first character and runs it through normalizeText with both flags
   * false. The result is cached until resetApp empties it.
   */
  public String getFirstChar() {
    if (TextUtils.isEmpty(_firstChar))
      _firstChar =
          ViewFinder.normalizeText(String.valueOf(getLabel().charAt(0)).toUpperCase(), false, false);
    return _firstChar;
  }

  /**
   * Home callers share one cached drawable. Other callers get a new drawable each time, so they
   * never see or replace the cached one.
   */
  public Drawable getIconApp(boolean isHome) {
    if (isHome) {
      if (iconApp == null) iconApp = getIconAppInit();

      return iconApp;
    } else {
      return getIconAppInit();
    }
  }

  /**
   * This launcher's own splash, weather, calculator and compass activities map to bundled
   * drawables. Other packages go to the icon pack when enableIconPack is true. Everything else
   * falls to the activity's own icon, with density argument 0. Any error is logged and null is
   * returned.
   */
  public Drawable getIconAppDefault(boolean enableIconPack) {
    if (getPackageName().equals(AppContext.context.getPackageName())) {
      if (getClassName().equals(SplashActivity.class.getName()))
        return ViewFinder.getDrawable(AppContext.context, R.mipmap.ic_launcher);
      else if (getClassName().equals(WeatherActivity.class.getName()))
        return ViewFinder.getDrawable(AppContext.context, R.drawable.weather);
      else if (getClassName().equals(CalculatorActivityExt.class.getName()))
        return ViewFinder.getDrawable(AppContext.context, R.drawable.calculator);
      else if (getClassName().equals(CompassActivityExt.class.getName()))
        return ViewFinder.getDrawable(AppContext.context, R.drawable.compass);
    }

    // Own-package activities not matched above skip the icon pack and use the activity icon.
    if (enableIconPack && !getPackageName().equals(AppContext.context.getPackageName()))
      return IconPackManager.get().getIconIP(this, false);

    try {
      if (launcherActivityInfo != null) return launcherActivityInfo.getIcon(0);
    } catch (Throwable e) {
      Logger2.logException(e);
    }
    return null;
  }

  /**
   * An explicit ACTION_MAIN intent for this component, built once; getLabel also uses it as the
   * key for the stored label.
   */
  public Intent getIntent() {
    if (_intent == null) {
      _intent = new Intent(Intent.ACTION_MAIN);
      _intent.setClassName(getPackageName(), getClassName());
    }

    return _intent;
  }

  /**
   * Tries three sources in order, each only while the label is still empty: the label saved in the
   * database for this intent, the default label, and the "unknown" string resource.
   */
  public String getLabel() {
    if (!TextUtils.isEmpty(_label)) return _label;
    if (TextUtils.isEmpty(_label)) _label = DatabaseManager.get().getLabelItem(getIntent());
    if (TextUtils.isEmpty(_label)) _label = getLabelDefault();
    if (TextUtils.isEmpty(_label)) _label = AppContext.context.getString(R.string.unknown);

    return _label;
  }

  /**
   * The splash activity is shown as launcher settings. An empty string means no activity info,
   * which makes getLabel fall through to "unknown".
   */
  public String getLabelDefault() {
    if (getPackageName().equals(AppContext.context.getPackageName())
        && getClassName().equals(SplashActivity.class.getName()))
      return AppContext.context.getString(R.string.launcher_settings);

    if (launcherActivityInfo != null) return launcherActivityInfo.getLabel().toString();

    return "";
  }

  /**
   * Normalized with both flags true; it is derived from getLabel, so a label lookup happens first
   * if needed.
   */
  public String getLabelSearch() {
    if (TextUtils.isEmpty(_labelSearch))
      _labelSearch = ViewFinder.normalizeText(getLabel(), true, true);
    return _labelSearch;
  }

  public String getPackageName() {
    if (TextUtils.isEmpty(_packageName) && launcherActivityInfo != null)
      _packageName = launcherActivityInfo.getComponentName().getPackageName();

    return _packageName;
  }

  public UserHandle getUserHandle() {
    return _userHandle;
  }

  /**
   * Hashes "package/class", the same two fields equals compares.
   */
  @Override
  public int hashCode() {
    return (getPackageName() + "/" + getClassName()).hashCode();
  }

  public boolean hideCheck() {
    return DatabaseManager.get().hideCheck(getPackageName(), getClassName());
  }

  /**
   * Set to "" rather than null because the getters rebuild on isEmpty. Package, class and the
   * intent stay cached.
   */
  public void resetApp() {
    this._label = "";
    this._labelSearch = "";
    this._firstChar = "";
    this.iconApp = null;
  }

  /**
   * Uses the getters, so printing an item can trigger the database label lookup.
   */
  @Override
  public String toString() {
    return "App{"
        + "_label='"
        + getLabel()
        + '\''
        + ", _packageName='"
        + getPackageName()
        + '\''
        + ", _className='"
        + getClassName()
        + '\''
        + '}';
  }
}
