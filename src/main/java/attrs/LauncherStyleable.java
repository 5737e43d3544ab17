package attrs;

import com.future.ios.launcher.R;

/**
 * Attribute arrays the custom views pass to obtainStyledAttributes. Each is the generated
 * declare-styleable array of res/values/attrs.xml, whose attribute names sort in the order of the
 * indices the view reads.
 */
public final class LauncherStyleable {
    // PagerIndicator, PagerIndicatorWeather: 0 selected colour, 1 unselected colour
    public static final int[] PAGER_INDICATOR = R.styleable.PagerIndicator;
    // SettingsActionbar: 0 back label, 1 title
    public static final int[] SETTINGS_ACTIONBAR = R.styleable.SettingsActionbar;
    // ViewLine: 0 line colour
    public static final int[] VIEW_LINE = R.styleable.ViewLine;
    // CellLayout: 0 useHomeConfig, 1 animateOnAdd
    public static final int[] attrs = R.styleable.CellLayout;
    // BlurViewWallpaper: 0 registration, 1 corner radius, 2 overlay colour, 3 fallback flag
    public static final int[] blurView = R.styleable.BlurViewWallpaper;
    // WeatherBlockNormal: 0 content text size, 1 icon, 2 title
    public static final int[] weatherBlockNormal = R.styleable.WeatherBlockNormal;

    private LauncherStyleable() {
    }
}
