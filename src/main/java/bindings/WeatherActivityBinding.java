package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.bo.ios.launcher.ui.view.widget.NavigationView;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorWeather;

/**
 * View binding of the weather activity: the location pager with its indicator, the footer
 * buttons and the splash shown while loading. The root layout carries its own id, so it is
 * passed twice.
 */
public final class WeatherActivityBinding {
    public final RelativeLayout root;
    public final FrameLayout flSplash;
    public final ImageView ivBg;
    public final ImageView ivList;
    public final ImageView ivNavigation;
    public final ImageView ivSettings;
    public final PagerIndicatorWeather pagerIndicator;
    public final ProgressBar pb;
    public final ViewPager viewPager;

    public WeatherActivityBinding(RelativeLayout root, FrameLayout flSplash, ImageView ivBg, ImageView ivList, ImageView ivNavigation, ImageView ivSettings, LinearLayout llFooter, NavigationView navigationView, PagerIndicatorWeather pagerIndicator, ProgressBar pb, RelativeLayout rlRoot, ViewPager viewPager) {
        this.root = root;
        this.flSplash = flSplash;
        this.ivBg = ivBg;
        this.ivList = ivList;
        this.ivNavigation = ivNavigation;
        this.ivSettings = ivSettings;
        this.pagerIndicator = pagerIndicator;
        this.pb = pb;
        this.viewPager = viewPager;
    }
}
