/*
 * Shared launcher preference store built on BaseSettings: values are read and written through
 * inherited get/put calls keyed by string resources, and layout sizes are derived from screen
 * metrics. getIconSize computes the icon size once and caches it in cachedIconSize. The padding
 * and spacing methods build on that size, and the row and column spacing also use
 * getDesktopHeight, which prefers the live Desktop view's height once it is laid out. Per-widget
 * keys append a widget position, and for clock cities also a city index, to a resource prefix.
 * setDarkMode compares the effective dark mode before and after saving, and only on a change does
 * it post an EventBus action and flag Home for recreation.
 */
package app.launcher.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseSettings;
import core.AppContext;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;

public final class LauncherSettings extends BaseSettings {
    /**
     * -1 means not yet computed; the first getIconSize call fills it, and setting it back to -1
     * makes the next call recompute with the current screen width and size percent.
     */
    public int cachedIconSize = -1;

    /**
     * Vertical padding of the dock in whole pixels; getDesktopHeight subtracts it twice, for above
     * and below the dock icons.
     */
    public static int getDockPadding() {
        return AppContext.instance.getResources().getDimensionPixelSize(R.dimen.home_dock_padding);
    }

    /**
     * Created lazily by getInstance; every later call returns this same object.
     */
    public static LauncherSettings instance;

    public static LauncherSettings getInstance() {
        if (instance == null) {
            instance = new LauncherSettings();
        }
        return instance;
    }

    /**
     * Assumes four icons across, split into five equal gaps and then halved. Example: width 1080
     * and icon 180 give (1080 - 720) / 5 = 72, then 36. Math.max returns 0 when the icons alone
     * are wider than the screen.
     */
    public final int getSidePaddingPortrait() {
        return Math.max(0, ((AppContext.instance.getScreenWidth() - (4 * getIconSize())) / 5) / 2);
    }

    /**
     * Same formula as the portrait version but with the column preference: width 1080, 5 columns
     * and icon 180 give (1080 - 900) / 6 = 30, then 15.
     */
    public final int getSidePaddingByColumns() {
        final int screenWidth = AppContext.instance.getScreenWidth();
        final int columns = getHomeColumnCount();

        return Math.max(0, ((screenWidth - (columns * getIconSize())) / (getHomeColumnCount() + 1)) / 2);
    }

    /**
     * Same as getSidePaddingByColumns but uses the dock column count, which can be 8 on large
     * screens.
     */
    public final int getSidePaddingByDockColumns() {
        final int screenWidth = AppContext.instance.getScreenWidth();
        final int columns = getDockColumnCount();

        return Math.max(0, ((screenWidth - (columns * getIconSize())) / (getDockColumnCount() + 1)) / 2);
    }

    /**
     * The row count here comes only from the aspect ratio, not from the desktop row preference.
     * getDesktopHeight() / rows is integer division. Example: height 1600 with 6 rows gives 266,
     * and 266 - 180 (icon) - 40 (label offset) = 46, so the spacing is 23 above and below each
     * icon.
     */
    public final float getRowSpacing() {
        final float labelHeight = getLabelOffset();
        final float screenRatio = (float) AppContext.instance.getScreenWidth() / AppContext.instance.getScreenHeight();

        final int rows = (screenRatio >= 0.5625F) ? 5 : 6;
        final float height = (getDesktopHeight() / rows) - getIconSize() - labelHeight;

        return height / 2;
    }

    /**
     * Uses the stored row count and counts label space only when labels are shown, so with labels
     * hidden each cell's spare height is split evenly around the icon alone.
     */
    public final float getColumnSpacing() {
        final int rows = getDesktopRowCount();
        final float labelSpacing = (isDesktopLabelShown()) ? (getLabelSpacing() + AppContext.instance.getResources().getDimension(R.dimen.app_item_view_label_margin_top)) : 0f;
        final float desktopHeight = (getDesktopHeight() / rows) - getIconSize() - labelSpacing;

        return desktopHeight / 2;
    }

    /**
     * Each photo widget has its own key, made of the prefix followed by its position.
     */
    public final void setPhotoUpdateTime(final int widgetPosition, final long time) {
        final String prefName = (AppContext.instance.getString(R.string.pref_key__wgc_time_update_photo_)) + widgetPosition;
        put(prefName, time);
    }

    public final boolean isWeatherAltitudeUnit() {
        return get(R.string.pref_key__weather_unit_altitude, Boolean.TRUE);
    }

    public final boolean isWeatherDistanceUnit() {
        return get(R.string.pref_key__weather_unit_distance, Boolean.TRUE);
    }

    public final boolean isWeatherCelsius() {
        return get(R.string.pref_key__weather_unit_oC, Boolean.TRUE);
    }

    /**
     * Defaults to 2 when nothing is stored.
     */
    public final int getWeatherUpdateTime() {
        return get(R.string.pref_key__weather_update_time, 2);
    }

    /**
     * A city slot with no saved value defaults by pos: 0 or any unlisted pos gives Cupertino, and
     * 1 to 3 give Tokyo, Sydney and Paris. Values are double-underscore-separated fields that
     * include a time zone id. The key is the prefix, then city, an underscore and pos, which is
     * the same key setClockCityAt writes.
     */
    public final String getClockCityAt(final int city, final int pos) {
        String defCity = "Cupertino__US__America/Los_Angeles__cupertino";
        switch (pos) {
            case 1:
                defCity = "Tokyo__JP__Asia/Tokyo__tokyo";
                break;
            case 2:
                defCity = "Sydney__AU__Australia/Sydney__sydney";
                break;
            case 3:
                defCity = "Paris__FR__Europe/Paris__paris";
                break;
        }
        final String keyPref = AppContext.instance.getString(R.string.pref_key__wgc_clock_city_) + city + "_" + pos;
        return get(keyPref, defCity);
    }

    /**
     * Single-city clocks use the prefix followed by the widget position, without the "_pos" part
     * that multi-city slots use.
     */
    public final String getClockCity(final int widgetPosition) {
        final String keyPref = AppContext.instance.getString(R.string.pref_key__wgc_clock_city_) + widgetPosition;
        return get(keyPref, "Cupertino__US__America/Los_Angeles__cupertino");
    }

    public final void setClockCityAt(final String locationAndTimezone, final int city, final int pos) {
        final String keyPref = AppContext.instance.getString(R.string.pref_key__wgc_clock_city_) + city + "_" + pos;
        put(keyPref, locationAndTimezone);
    }

    public final boolean isAutoArrangeRemove() {
        return get(R.string.pref_key__auto_arrange_remove, Boolean.TRUE);
    }

    /**
     * The stored factor is clamped to 1..8, so a stored 0 reads as 1 and a stored 16 reads as 8.
     */
    public final int getBlurDownSample() {
        final int downSample = get(R.string.pref_key__bm_down_sample_blur, 4);
        return Math.min(8, Math.max(1, (downSample)));
    }

    public final String getClockPackageName() {
        return get(R.string.pref_key__clock_package_name, "");
    }

    /**
     * Setting 1 always gives dark and 2 follows the system night mode. Any other value, or a night
     * mode that is undefined, gives light.
     */
    public final boolean isDarkMode() {
        final int darkModeValue = getDarkModeValue();
        boolean darkMode = false;
        if (darkModeValue == 2) {
            final int currentNightMode = AppContext.instance.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    darkMode = false;
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    darkMode = true;
                    break;
            }
        }
        if (darkModeValue == 1) {
            darkMode = true;
        }
        return darkMode;
    }

    public final int getDarkModeValue() {
        return get(R.string.pref_key__dark_mode_value, 2);
    }

    /**
     * Comparing the effective mode before and after saving avoids posting an event when nothing
     * visibly changes; for example, switching from 2 to 1 while the system is already dark posts
     * nothing.
     */
    public final void setDarkMode(final int value) {
        final boolean isOldDarkMode = isDarkMode();
        put(R.string.pref_key__dark_mode_value, value);

        final boolean newIsDarkMode = isDarkMode();
        if (isOldDarkMode != newIsDarkMode) {
            EventBus.getDefault().post(new ActionEvent("action_change_dark_mode"));

            final Home home = Home.instance;
            if (home != null) {
                home.needsRecreate = true;
            }
        }
    }

    public final int getHomeColumnCount() {
        return get(R.string.pref_key__home_column, 4);
    }

    /**
     * The measured Desktop height is used once it is laid out (more than 1 px). Before that, the
     * height is estimated from the screen height minus the insets, the dock (padding on both sides
     * plus one icon), the dock bottom margin, the pager indicator and three desktop margins. Each
     * compound -= on the int drops any fractional dimension at that step.
     */
    public final int getDesktopHeight() {
        if (Home.instance != null && Home.instance.views != null && ((Desktop) Home.instance.views.desktop).getHeight() > 1) {
            return ((Desktop) Home.instance.views.desktop).getHeight();
        }

        int desktopHeight = (int) (AppContext.instance.getScreenHeight() - getInsetsBottom()
                - AppContext.instance.getResources().getDimension(R.dimen.home_dock_margin_bottom));
        desktopHeight -= (getDockPadding() * 2) + getIconSize();
        desktopHeight -= AppContext.instance.getResources().getDimension(R.dimen.home_desktop_margin);
        desktopHeight -= AppContext.instance.getResources().getDimension(R.dimen.pager_indicator_height_home);
        desktopHeight -= getInsetsTop()
                + AppContext.instance.getResources().getDimension(R.dimen.home_desktop_margin);
        desktopHeight -= AppContext.instance.getResources().getDimension(R.dimen.home_desktop_margin);

        return desktopHeight;
    }

    /**
     * Where the desktop grid starts: the status bar inset plus one desktop margin, the same top
     * part that getDesktopHeight subtracts.
     */
    public final int getHomeTopMargin() {
        return getInsetsTop() + AppContext.instance.getResources().getDimensionPixelSize(R.dimen.home_desktop_margin);
    }

    /**
     * The stored row count wins; the default is 5 when width/height is at least 0.5625 (1080x1920
     * gives exactly 0.5625) and 6 for taller screens (1080x2400 gives 0.45).
     */
    public final int getDesktopRowCount() {
        final float ratio = (float) AppContext.instance.getScreenWidth() / AppContext.instance.getScreenHeight();

        return get(R.string.pref_key__desktop_row, (ratio >= 0.5625F) ? 5 : 6);
    }

    public final boolean isDesktopLabelShown() {
        return get(R.string.pref_key__desktop_show_label, Boolean.TRUE);
    }

    /**
     * Looks up the stored typeId with a linear search; an id that matches no constant falls back
     * to DefaultTransformer. With Random stored, each call can return a different transformer.
     */
    public final androidx.viewpager.widget.ViewPager.PageTransformer getPageTransformer() {
        for (PageTransformerType transformer : PageTransformerType.values())
            if (transformer.typeId == getDesktopTransformerId()) {
                return transformer.pickTransformer();
            }
        return PageTransformerType.DefaultTransformer.pickTransformer();
    }

    public final void setAdsTransformerEnabled(final int position) {
        put(AppContext.instance.getString(R.string.pref_key__ads_transformer_enable_) + position, Boolean.TRUE);
    }

    /**
     * By default every id is enabled except 5 and 13 and the ids of FidgetSpin (22) and Toss (31).
     * Random (100) takes its default from its own enable preference. A value stored per position
     * with setAdsTransformerEnabled overrides all of these.
     */
    public final boolean isAdsTransformerEnabled(final int position) {
        boolean on = position != 5 && position != 13 &&
                position != PageTransformerType.FidgetSpinTransformation.typeId && position != PageTransformerType.TossTransformation.typeId;

        if (position == PageTransformerType.Random.typeId) {
            on = get(R.string.pref_key__desktop_transformer_enable_random, Boolean.FALSE);
        }

        return get(AppContext.instance.getString(R.string.pref_key__ads_transformer_enable_) + position, on);
    }

    public final int getDesktopTransformerId() {
        return get(R.string.pref_key__desktop_transformer, 0);
    }

    /**
     * An empty stored value is returned unchanged. Any other value is checked with getPackageInfo,
     * and any exception from that call, such as the package not being installed, makes this return
     * the launcher's own package instead.
     */
    public final String getIconPackPackage() {
        String packagePath = get(R.string.pref_key__icon_pack, AppContext.instance.getPackageName());
        if (!TextUtils.isEmpty(packagePath)) {
            // Fall back to the launcher's own package when the icon pack is not installed
            final Context context = AppContext.instance;
            boolean installed;
            try {
                final PackageManager packageManager = context.getPackageManager();
                installed = true;
                packageManager.getPackageInfo(packagePath, PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
                installed = false;
            }
            if (!installed) {
                packagePath = AppContext.instance.getPackageName();
            }
        }

        return packagePath;
    }

    public final int getIconSizePercent() {
        return get(R.string.pref_key__icon_size_percent, 100);
    }

    /**
     * The base size is half of a quarter of the screen width, scaled by the magicValueIconSize
     * percentage and then by the user's size percent, with integer division at each step. Example:
     * width 1080 gives itemWidth 270 and a starting value of 135.
     */
    public final int getIconSize() {
        if (cachedIconSize == -1) {
            final int itemWidth = AppContext.instance.getScreenWidth() / 4;
            final int baseSize = (itemWidth / 2) * AppContext.instance.getResources()
                    .getInteger(R.integer.magicValueIconSize) / 100;

            cachedIconSize = (baseSize * getIconSizePercent() / 100);
        }
        return cachedIconSize;
    }

    /**
     * Defaults to 8 columns on large screens and 4 otherwise; the stored value wins.
     */
    public final int getDockColumnCount() {
        return get(R.string.pref_key__dock_column, Application.instance.largeScreen ? 8 : 4);
    }

    /**
     * Divides the width left over after the icons into 22 parts for 8 icons or 12 parts for 4.
     * Example: width 1080 with icon 180 gives (1080 - 720) / 12 = 30.
     */
    public final int getDockSpacing() {
        if (Application.instance.largeScreen) {
            return Math.max(0, (AppContext.instance.getScreenWidth() - (getIconSize() * 8)) / 22);
        }
        return Math.max(0, (AppContext.instance.getScreenWidth() - (getIconSize() * 4)) / 12);
    }

    /**
     * Window insets are read from preferences rather than measured here; both default to 0.
     */
    public final int getInsetsBottom() {
        return get(R.string.pref_key__insets_bottom, 0);
    }

    public final int getInsetsTop() {
        return get(R.string.pref_key__insets_top, 0);
    }

    public final float getLabelOffset() {
        return getLabelSpacing() + AppContext.instance.getResources().getDimension(R.dimen.app_item_view_label_margin_top);
    }

    /**
     * A fifth of the icon size, so an icon of 180 gets 36.
     */
    public final float getLabelSpacing() {
        return getIconSize() * 0.2f;
    }

    /**
     * A stored pair of 0.0 and 0.0 counts as no location and returns an empty string; otherwise
     * the result is "lat,lon" in Java's default double format.
     */
    public final String getLocation() {
        final double lat = get(R.string.pref_key__location_lat, 0.0);
        final double lon = get(R.string.pref_key__location_lon, 0.0);
        final boolean empty = (lat == 0.0) && (lon == 0.0);

        return empty ? "" : lat + "," + lon;
    }

    public final void setLocation(double latitude, double longitude) {
        put(R.string.pref_key__location_lat, latitude);
        put(R.string.pref_key__location_lon, longitude);
    }
}
