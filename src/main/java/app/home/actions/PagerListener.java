/*
 * One page-change listener shared by several pagers. type picks the behaviour and target is the
 * owner it is cast to: 0 for Home, 1 for WeatherActivity, 2 for the SettingsTransformers demo
 * pager, and any other value for a FolderView. Scroll-state changes reset page views once
 * scrolling stops. When the random transformer is chosen in settings, they also install a
 * transformer from PageTransformerType.Random.pickTransformer. Page selection starts edit-mode
 * animations on the desktop, updates the weather icon, indicator and background, or starts or
 * stops shake animations on a folder page. A target of the wrong class makes the cast throw
 * ClassCastException.
 */
package app.home.actions;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import homescreen.FolderPagerAdapter;
import app.home.view.CellLayout;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.FolderView;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorWeather;
import com.future.ios.launcher.R;

public final class PagerListener implements OnPageChangeListener {
    public final int type;

    public final KeyEvent.Callback target;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public PagerListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (type){
            case 0:
                final Home home = (Home) target;
                // Views are reset only when the pager comes to rest (SCROLL_STATE_IDLE), so
                // dragging and settling states leave them alone.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ((Desktop) home.views.desktop).resetPageViews();

                    // In edit mode the current transformer is kept, so a new random pick happens
                    // only outside edit mode.
                    if (LauncherSettings.getInstance().getDesktopTransformerId() == PageTransformerType.Random.typeId && !home.editMode) {
                        ((Desktop) home.views.desktop).setPageTransformer(false, PageTransformerType.Random.pickTransformer());
                    }
                }
                break;
            case 1:
                break;
            case 2:
                // Same idle-only rule as the desktop, but both demo pages are reset and no
                // edit-mode check applies.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    SettingsTransformers self = (SettingsTransformers) target;
                    self.resetPageView(self.pagerAdapter.firstPage);
                    self.resetPageView(self.pagerAdapter.secondPage);
                    if (LauncherSettings.getInstance().getDesktopTransformerId() == PageTransformerType.Random.typeId) {
                        ((ViewPager) self.binding.viewPagerDemo).setPageTransformer(false, PageTransformerType.Random.pickTransformer());
                    }
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (type){
            case 0:
                final Home home = (Home) target;
                if (home.editMode)
                    home.updatePageAnimations(position);
                break;
            case 1:
                // Page 0 gets weather_ic_navigation_white and every other page gets
                // weather_ic_navigation_white50. The indicator is then redrawn for the new
                // position and the matching background is loaded.
                if (position == 0) {
                    ((ImageView) ((WeatherActivity) target).binding.ivNavigation)
                            .setImageResource(R.drawable.weather_ic_navigation_white);
                } else {
                    ((ImageView) ((WeatherActivity) target).binding.ivNavigation)
                            .setImageResource(R.drawable.weather_ic_navigation_white50);
                }
                ((PagerIndicatorWeather) ((WeatherActivity) target).binding.pagerIndicator).invalidate();
                ((WeatherActivity) target).loadBackground(position);
                break;
            case 2:
                break;
            default:
                // Folder pages react only while Home exists and is in edit mode; Home.instance may
                // be null, so it is checked before editMode is read.
                Home self = Home.instance;
                if (self != null && self.editMode) {
                    FolderView folderView = (FolderView) target;
                    if (((ViewPager) folderView.binding.pager).getAdapter() instanceof FolderPagerAdapter) {
                        FolderPagerAdapter adapter = (FolderPagerAdapter) ((ViewPager) folderView.binding.pager).getAdapter();
                        // The size check keeps pages.get from failing on a position the adapter's
                        // page list does not hold.
                        if (adapter.pages.size() > position) {
                            CellLayout page = (CellLayout) adapter.pages.get(position);
                            for (View view : page.getAllCells()) {
                                // Each cell gets a shake animation built from its tag while edit
                                // mode holds. Otherwise any running animation is cancelled and
                                // then cleared from the view.
                                if (Home.instance != null && Home.instance.editMode) {
                                    view.startAnimation(CommonUtils.getItemShakeAnimation(view.getTag()));
                                } else {
                                    if (view.getAnimation() != null) {
                                        view.getAnimation().cancel();
                                    }
                                    view.clearAnimation();
                                }
                                // The view is invalidated so it redraws with its new animation
                                // state.
                                view.invalidate();
                            }
                        }
                    }
                }
                break;
        }
    }
}
