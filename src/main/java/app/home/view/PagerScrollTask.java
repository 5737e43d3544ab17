/*
 * Runnable posted on a PagerIndicatorHome. Mode 0 hides the dots and search fade, unless home is
 * in edit mode or the indicator has moved. Mode 1 puts home into edit mode. Mode 2 moves the pager
 * one page left. Any other mode moves it one page right. Both paging modes vibrate on each step
 * and repost the same task every 100 ms until they reach the first or last page.
 */
package app.home.view;

import androidx.viewpager.widget.ViewPager;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;

import app.utils.CommonUtils;

public final class PagerScrollTask implements Runnable {
    public final int mode;
    public final PagerIndicatorHome indicator;

    public PagerScrollTask(PagerIndicatorHome home, int mode) {
        this.mode = mode;
        this.indicator = home;
    }

    @Override
    public final void run() {
        PagerIndicatorHome indicator = this.indicator;
        switch (this.mode) {
            case 0:
                // Edit mode or a moved indicator keeps the dots visible; only an idle indicator
                // hides them.
                if (!Home.instance.editMode && !indicator.moved) {
                    indicator.showDots = false;
                    indicator.searchAlpha = 0;
                    indicator.invalidate();
                    return;
                }
                return;
            case 1:
                // Home.instance is null-checked here, so a late run does nothing once home is
                // gone.
                if (Home.instance != null) {
                    Home.instance.enterEditMode();
                    return;
                }
                return;
            case 2:
                int currentItem = indicator.viewPager.getCurrentItem();
                // Nothing happens on page 0. From page 3 it steps to 2 and reposts, then to 1 and
                // reposts, then to 0 and stops.
                if (currentItem > 0) {
                    ViewPager pager = indicator.viewPager;
                    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                    CommonUtils.vibrateHaptic();
                    // Keep paging left until the first page is reached
                    if (indicator.viewPager.getCurrentItem() > 0) {
                        indicator.postDelayed(this, 100L);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                int currentItem2 = indicator.viewPager.getCurrentItem();
                // Uses the adapter's count for the last index. With 5 pages on page 2, it steps to
                // 3, reposts, then to 4 and stops.
                if (currentItem2 < indicator.viewPager.getAdapter().getCount() - 1) {
                    ViewPager pager = indicator.viewPager;
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    CommonUtils.vibrateHaptic();
                    // Keep paging right until the last page is reached
                    if (indicator.viewPager.getCurrentItem() < indicator.viewPager.getAdapter().getCount() - 1) {
                        // Reposting this same task keeps the right-paging mode for the next step.
                        indicator.postDelayed(this, 100L);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
