/*
 * Listener for an icon animating out of a cell layout. At start, both modes reflow the layout from
 * the given point. At end, mode 0 removes the view and places its item on the desktop page after
 * the current one. Any other mode detaches the view and, if the item is 1x1 and the folder view is
 * visible, puts the item in the first empty cell of a folder page after the pager's current page.
 * It adds pages as needed, saves the item through DatabaseManager, and hands it to the folder
 * view.
 */
package app.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;

import androidx.viewpager.widget.ViewPager;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.FolderView;

import app.launcher.model.AppVisibility;
import app.launcher.model.ItemLocation;

public final class FolderAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    /**
     * The layout the icon leaves; both start and end handlers act on it.
     */
    public final CellLayout desktop;
    public final AppItemView view;
    public final Point point;

    public FolderAnimationListener(CellLayout desktop, AppItemView view, Point point, int mode) {
        this.mode = mode;
        this.desktop = desktop;
        this.view = view;
        this.point = point;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int mode = this.mode;
        AppItemView itemView = this.view;
        CellLayout desktop = this.desktop;

        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                CellLayout.removeItemViewDirectly(desktop, itemView);
                
                Desktop desktopView = (Desktop) Home.instance.views.desktop;
                // The target is the current desktop page plus one.
                desktopView.placeItemFrom((Item) itemView.getTag(), desktopView.getCurrentItem() + 1);
                break;
                
            default:
                super.onAnimationEnd(animation);
                CellLayout.detachItemView(desktop, itemView);
                FolderView folderView = (FolderView) Home.instance.views.folderView;
                Item item = (Item) itemView.getTag();
                // The search starts one page past the pager's current page. For example, current
                // page 0 gives page 1.
                int page = ((ViewPager) ((FolderView) Home.instance.views.folderView).binding.pager).getCurrentItem() + 1;

                // A visibility of 0 is View.VISIBLE. Items larger than 1x1, or a folder view that
                // is not visible, skip placement after the detach.
                if (item.getSpanX() == 1 && item.getSpanY() == 1 && folderView.getVisibility() == 0) {
                    // Adds pages until index page exists. For example, with one page and page 1,
                    // one page is added so the loop below has a page to check.
                    while (page >= folderView.pagerAdapter.pages.size()) {
                        folderView.pagerAdapter.addPage();
                    }
                    
                    // Scans forward for the first page with an empty cell. Each exit path breaks,
                    // so at most one placement happens.
                    for (int i = page; i < folderView.pagerAdapter.pages.size(); i++) {
                        Point emptyCell = ((CellLayout) folderView.pagerAdapter.pages.get(i)).findFirstEmptyCell();
                        AppVisibility visibility = AppVisibility.InFolder;
                        ItemLocation location = ItemLocation.Folder;
                        
                        if (emptyCell != null) {
                            item.setLocation(location);
                            item.setPage(i);
                            item.setX(emptyCell.x);
                            item.setY(emptyCell.y);
                            item.setState(visibility);
                            // The item is saved with its new folder position before the folder
                            // view receives it.
                            DatabaseManager.get().saveItem(item);
                            folderView.acceptsItem(item, i);
                            break;
                        }
                        
                        // Reached only when the last page has no empty cell. A fresh page is added
                        // and the item goes to its cell (0, 0). The break keeps the new page from
                        // being scanned.
                        if (i == folderView.pagerAdapter.pages.size() - 1) {
                            folderView.pagerAdapter.addPage();
                            item.setLocation(location);
                            item.setPage(folderView.pagerAdapter.pages.size() - 1);
                            item.setX(0);
                            item.setY(0);
                            item.setPage(folderView.pagerAdapter.pages.size() - 1);
                            item.setState(visibility);
                            DatabaseManager.get().saveItem(item);
                            folderView.acceptsItem(item, folderView.pagerAdapter.pages.size() - 1);
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int mode = this.mode;
        Point point = this.point;
        CellLayout desktop = this.desktop;

        switch (mode) {
            case 0:
                super.onAnimationStart(animation);
                // Both modes reflow from the same point when the animation starts, before the end
                // handler removes or detaches the view.
                desktop.reflowFrom(point);
                break;
                
            default:
                super.onAnimationStart(animation);
                desktop.reflowFrom(point);
                break;
        }
    }
}
