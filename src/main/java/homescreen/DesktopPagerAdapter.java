/*
 * Supplies the desktop's CellLayout pages to a ViewPager, keeping the page list on the Desktop
 * passed second rather than in the adapter. The constructor clears that list and fills it with as
 * many pages as the highest stored desktop page index plus one. Each page gets the grid size from
 * LauncherSettings and click and long-click handlers. instantiateItem and destroyItem only attach
 * and detach views already in the list, so the list must hold a page for every position the pager
 * asks for.
 */
package homescreen;

import androidx.viewpager.widget.PagerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.ui.view.Desktop;

import app.home.view.CellLayout;
import app.launcher.model.LauncherSettings;
import app.task.PageClickListener;

public final class DesktopPagerAdapter extends PagerAdapter {
    public final Desktop desktop;
    public final Desktop owner;

    public DesktopPagerAdapter(Desktop desktop, Desktop desktop2) {
        this.owner = desktop;
        this.desktop = desktop2;
        desktop2.pages.clear();
        // One page per stored desktop page, at least one
        int size = DatabaseManager.get().getMaxPageDesktop() + 1;
        // A highest index of -1 gives a size of 0, and anything lower goes negative; both are
        // raised to a single page so the pager never starts empty.
        if (size <= 0) {
            size = 1;
        }
        for (int i = 0; i < size; i++) {
            this.desktop.pages.add(createPage());
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.desktop.pages.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is
        // re-instantiated and pages added to or removed from the shared list show up.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Returns the existing page instead of building one; the same CellLayout is handed back as
        // the key, and isViewFromObject matches it by identity.
        CellLayout page = (CellLayout) this.desktop.pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final CellLayout createPage() {
        Context ctx = this.desktop.getContext();
        CellLayout page = new CellLayout(ctx, 0);
        page.setGridSize(LauncherSettings.getInstance().getHomeColumnCount(), LauncherSettings.getInstance().getDesktopRowCount());
        // The long-click handler in mode 0 asks the home activity to enter edit mode.
        page.setOnClickListener(new PageClickListener(4, this));
        page.setOnLongClickListener(new HomeLongClickListener(0, this));
        return page;
    }
}
