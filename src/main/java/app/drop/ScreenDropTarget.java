package app.drop;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SixViewBinding;
import androidx.viewpager.widget.ViewPager;

import bindings.FolderViewBinding;
import dialogs.AlertDialogs;
import app.drag.ResizeMode;
import homescreen.FolderPagerAdapter;
import homescreen.FolderSaveTask;
import binding.AppLibraryHolder;
import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.home.view.PageLayoutParams;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import tasks.TaskRunner;
import util.ViewFinder;
import app.home.view.ItemViews;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.MaintenanceRunnable;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.FolderView;
import com.bo.ios.launcher.ui.view.ItemOptionView;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.PagerIndicator;
import com.bo.ios.launcher.ui.view.widget.ScrollViewExt;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;

import java.util.ArrayList;

/**
 * The only own field is type; highlights, held views and drop points are read from and written to
 * the shared surface views, so instances with different types see each other's changes through
 * those fields.
 */
public final class ScreenDropTarget implements HomeDragListener {
    /**
     * Selects the branch in every switch below: 0 desktop, 1 slide menu, 2 dock; any other value
     * takes the default branch and means the folder.
     */
    public final int type;

    public ScreenDropTarget(int type) {
        this.type = type;
    }

    @Override
    public final View getTargetView() {
        // Returns the surface view that drag positions are tested against; for the folder it
        // returns the pager, and it returns null while the folder view has no binding, so the
        // result can be null.
        switch (type) {
            case 0:
                return (Desktop) Home.instance.views.desktop;
            case 1:
                return (SlideMenu) Home.instance.views.slideMenu;
            case 2:
                return (Dock) Home.instance.views.dock;
            default:
                FolderViewBinding folderBinding = ((FolderView) Home.instance.views.folderView).binding;
                return folderBinding != null ? (ViewPager) folderBinding.pager : null;
        }
    }

    @Override
    public final void cancelPending() {
        switch (type) {
            case 0:
                // Clears highlights on every desktop page, not only the current one, because the
                // drag may have crossed pages; then undoes the icon rounding that onMove case 0
                // applies.
                for (CellLayout cell : (ArrayList<CellLayout>) ((Desktop) Home.instance.views.desktop).pages) {
                    cell.clearHighlight();
                }
                ((Desktop) Home.instance.views.desktop).resetIconRounding();
                break;
            // For the slide menu only the cell container highlight is cleared; a held slide menu
            // item is left for clearPending to restore.
            case 1:
                ((CellContainerScroll) ((SlideMenu) Home.instance.views.slideMenu).binding.y).clearHighlight();
                break;
            // Undoes both effects of onMove case 2, the dock highlight and the rounded icon under
            // the finger.
            case 2:
                ((Dock) Home.instance.views.dock).clearHighlight();
                ((Dock) Home.instance.views.dock).resetRoundIcon();
                break;
            default:
                // The folder branch does nothing unless the folder view is visible.
                if (((FolderView) Home.instance.views.folderView).getVisibility() == View.VISIBLE) {
                    FolderView folderView = (FolderView) Home.instance.views.folderView;
                    // Locks the folder view so that removing the held item from the folder and
                    // resetting lastView and lastPage happen as one step with respect to any other
                    // block synchronized on this view.
                    synchronized (folderView) {
                        Home home = Home.instance;
                        if (home != null) {
                            for (CellLayout cell : (ArrayList<CellLayout>) ((FolderView) home.views.folderView).pagerAdapter.pages) {
                                cell.clearHighlight();
                            }
                            // Take the held item out of the folder and hand it back to the desktop.
                            View view = folderView.lastView;
                            // Runs only when the held view carries an Item tag and the folder has
                            // a folder item; otherwise the child list is left unchanged and
                            // lastView stays set.
                            if (view != null && view.getTag() instanceof Item && folderView.folderItem != null) {
                                ((Desktop) Home.instance.views.desktop).setLastItem(folderView.lastView);
                                // Removal goes by the Item tag, and the folder item is saved right
                                // after so the stored child list no longer holds the removed item.
                                folderView.folderItem.getChildItems().remove((Item) folderView.lastView.getTag());
                                DatabaseManager.get().saveItemAsync(folderView.folderItem);
                                folderView.lastView = null;
                                // -1 means no held page; clearPending tests lastPage >= 0 before
                                // restoring anything.
                                folderView.lastPage = -1;
                                // Both calls run only after the child list has shrunk, so they see
                                // the folder without the removed item.
                                folderView.collapseIfSmall();
                                folderView.refreshAnimations();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void clearPending() {
        // Only type 0 does any work here; the slide menu, dock and folder instances ignore
        // clearPending, so the desktop instance tidies all four surfaces.
        switch (type) {
            case 0:
                // Clears highlights on the desktop pages, folder pages, dock and slide menu,
                // then puts any item still held from a drag (desktop, folder, dock or
                // slide menu) back into a free cell.
                for (CellLayout cell : (ArrayList<CellLayout>) ((Desktop) Home.instance.views.desktop).pages) {
                    cell.clearHighlight();
                }
                // The folder adapter may be null, so its pages are walked only when it exists.
                FolderPagerAdapter pagerAdapter = ((FolderView) Home.instance.views.folderView).pagerAdapter;
                if (pagerAdapter != null) {
                    for (CellLayout cell : (ArrayList<CellLayout>) pagerAdapter.pages) {
                        cell.clearHighlight();
                    }
                }
                ((Dock) Home.instance.views.dock).clearHighlight();
                // The slide menu binding may be null; its y field is the cell container whose
                // highlight is cleared.
                SixViewBinding cellHolder = ((SlideMenu) Home.instance.views.slideMenu).binding;
                if (cellHolder != null) {
                    ((CellContainerScroll) cellHolder.y).clearHighlight();
                }

                // A held desktop view is restored only when both a view and a non-negative page
                // index were recorded.
                Desktop desktop = (Desktop) Home.instance.views.desktop;
                if (desktop.lastItemView != null && desktop.lastItemPage >= 0) {
                    ArrayList<CellLayout> pages = desktop.pages;
                    // When the recorded page index is no longer below the page count, nothing is
                    // restored and lastItemView and lastItemPage both stay set.
                    if (pages.size() > desktop.lastItemPage) {
                        if (desktop.lastItemView.getTag() instanceof Item item) {
                            int pg = desktop.lastItemPage;
                            CellLayout cellLayout = pages.get(pg);
                            // Searches the recorded page for any free block of the item's span
                            // rather than its old coordinates; for example, a 2x2 widget needs a
                            // free 2x2 block, and a null result leaves the item unplaced while the
                            // held fields are still cleared below.
                            Point lastEmptyPoint = cellLayout.findFreeCell(item.getSpanX(), item.getSpanY());
                            if (lastEmptyPoint != null) {
                                // Cell, page, location and state are set before the save so the
                                // stored item matches the cell the view is added to.
                                item.setPage(pg);
                                item.setX(lastEmptyPoint.x);
                                item.setY(lastEmptyPoint.y);
                                item.setLocation(ItemLocation.Desktop);
                                item.setState(AppVisibility.Visible);

                                DatabaseManager.get().saveItemAsync(item);

                                // flyover
                                var v = desktop.lastItemView;
                                // The real view is added at alpha 0 while animateDropBack moves
                                // toward the cell's window position.
                                v.setAlpha(0);
                                cellLayout.addViewInCell(v, lastEmptyPoint.x, lastEmptyPoint.y, item.getSpanX(), item.getSpanY());
                                int[] loc = new int[2];
                                cellLayout.getLocationInWindow(loc);
                                // Target x is the page's window x plus the cell offset plus twice
                                // the side padding; with loc[0] = 0, x = 2, a cell width of 200
                                // and a padding of 16, this gives 0 + 400 + 32 = 432.
                                float x = loc[0] + item.getX() * cellLayout.getCellWidth() + LauncherSettings.getInstance().getSidePaddingByColumns() * 2;
                                // Target y adds the column spacing once; with loc[1] = 300, y = 1,
                                // a cell height of 250 and a spacing of 20, this gives 570.
                                float y = loc[1] + item.getY() * cellLayout.getCellHeight() + LauncherSettings.getInstance().getColumnSpacing();
                                Home home = Home.instance;
                                if (home != null) {
                                    ((ItemOptionView) home.views.itemOptionView).animateDropBack(v, x, y);
                                }
                            }
                        }
                        // Reset whether or not a free cell was found or the tag was an Item, so an
                        // unplaceable view is not retried on the next clearPending.
                        desktop.lastItemView = null;
                        desktop.lastItemPage = -1;
                    }
                }

                FolderView folderView = (FolderView) Home.instance.views.folderView;
                // A held folder view is restored only when a view is recorded, its page is
                // non-negative and the adapter still has that page.
                if (folderView.lastView != null && folderView.lastPage >= 0 && folderView.pagerAdapter.getCount() > folderView.lastPage) {
                    if (folderView.lastView.getTag() instanceof Item item) {
                        int pg = folderView.lastPage;
                        // The adapter's pages list is indexed by the folder page number recorded
                        // as lastPage.
                        CellLayout cellLayout = (CellLayout) folderView.pagerAdapter.pages.get(pg);
                        Point point = cellLayout.findFreeCell(item.getSpanX(), item.getSpanY());
                        if (point != null) {
                            item.setPage(pg);
                            item.setX(point.x);
                            item.setY(point.y);
                            // Folder location with InFolder state, the same pair the folder branch
                            // of onMoveItem sets on a drop.
                            item.setLocation(ItemLocation.Folder);
                            item.setState(AppVisibility.InFolder);

                            DatabaseManager.get().saveItem(item);

                            // flyover
                            var v = folderView.lastView;
                            v.setAlpha(0);
                            cellLayout.addViewInCell(v, point.x, point.y, item.getSpanX(), item.getSpanY());
                            int[] loc = new int[2];
                            cellLayout.getLocationInWindow(loc);
                            // In the folder, twice cellSize serves as the x padding and
                            // cellPadding as the y padding; with loc = (100, 200), cell 60 by 70
                            // at x = 1, y = 2, cellSize 10 and cellPadding 8, the target is (180,
                            // 348).
                            float x = loc[0] + item.getX() * cellLayout.getCellWidth() + folderView.cellSize * 2;
                            float y = loc[1] + item.getY() * cellLayout.getCellHeight() + folderView.cellPadding;
                            Home home = Home.instance;
                            if (home != null) {
                                ((ItemOptionView) home.views.itemOptionView).animateDropBack(v, x, y);
                            }
                            // The folder save task is queued with 2 here, while a drop in
                            // onMoveItem queues it with 1.
                            TaskRunner.execute(new FolderSaveTask(folderView, 2));
                        }
                    }
                    // Cleared even when no free cell was found or the tag was not an Item.
                    folderView.lastView = null;
                    folderView.lastPage = -1;
                }

                Dock dock = (Dock) Home.instance.views.dock;
                // For the dock no free cell is searched; the view is re-added and its target point
                // is computed from the item's stored x and y, which this branch leaves unchanged.
                if (dock.lastItemView != null) {
                    dock.lastItemView.setAlpha(0);
                    dock.addView(dock.lastItemView);

                    if (dock.lastItemView.getTag() instanceof Item item) {
                        int[] dockTargetLoc = new int[2];
                        dock.getLocationInWindow(dockTargetLoc);
                        // Same formula as the desktop with the dock's cell size, dock-column side
                        // padding and dock padding; with loc[0] = 0, x = 3, a cell width of 150
                        // and a padding of 12, the target x is 474.
                        float x = dockTargetLoc[0] + item.getX() * dock.getCellWidth() + LauncherSettings.getInstance().getSidePaddingByDockColumns() * 2;
                        float y = dockTargetLoc[1] + item.getY() * dock.getCellHeight() + LauncherSettings.getInstance().getDockPadding();
                        Home home = Home.instance;
                        if (home != null) {
                            ((ItemOptionView) home.views.itemOptionView).animateDropBack(dock.lastItemView, x, y);
                        }
                    } else {
                        // Without an Item tag there is no target to animate to, so the view is
                        // just made visible again.
                        dock.lastItemView.setAlpha(1);
                    }
                    // Cleared in both cases so a later clearPending does not add the same view a
                    // second time.
                    dock.lastItemView = null;
                }

                SlideMenu slideMenu = (SlideMenu) Home.instance.views.slideMenu;
                // Both the restore and the compaction below run only when the slide menu binding
                // exists.
                if (slideMenu.binding != null) {
                    if (slideMenu.lastItem != null) {
                        // Read from the same tag that the loop below updates, so its x and y are
                        // the new cell by the time the target point is computed.
                        Item item = (Item) slideMenu.lastItem.getTag();
                        slideMenu.lastItem.setAlpha(0);

                        var v = slideMenu.lastItem;
                        if (v.getTag() instanceof Item slideItem) {
                            // Adds one row at a time until findFreeCell finds room for the span;
                            // the loop exits only through the break, so it depends on addRow
                            // eventually making room.
                            while (true) {
                                Point p = ((CellContainerScroll) slideMenu.binding.y).findFreeCell(slideItem.getSpanX(), slideItem.getSpanY());
                                if (p != null) {
                                    slideItem.setX(p.x);
                                    slideItem.setY(p.y);
                                    // The slide menu is a single scrolling container, so the page
                                    // is always 0.
                                    slideItem.setPage(0);
                                    slideItem.setLocation(ItemLocation.SM);

                                    DatabaseManager.get().saveItem(slideItem);

                                    // flyover
                                    ((CellContainerScroll) slideMenu.binding.y).addViewInCell(v, slideItem.getX(), slideItem.getY(), slideItem.getSpanX(), slideItem.getSpanY());
                                    break;
                                } else {
                                    slideMenu.addRow();
                                }
                            }
                        }
                        int[] loc = new int[2];
                        ((CellContainerScroll) slideMenu.binding.y).getLocationInWindow(loc);
                        // Target point uses portrait side padding for x and row spacing for y;
                        // with loc[0] = 0, x = 1, a cell width of 180 and a padding of 20, the
                        // target x is 220.
                        float x = loc[0] + item.getX() * ((CellContainerScroll) slideMenu.binding.y).getCellWidth() + LauncherSettings.getInstance().getSidePaddingPortrait() * 2;
                        float y = loc[1] + item.getY() * ((CellContainerScroll) slideMenu.binding.y).getCellHeight() + LauncherSettings.getInstance().getRowSpacing();
                        Home home = Home.instance;
                        if (home != null) {
                            ((ItemOptionView) home.views.itemOptionView).animateDropBack(slideMenu.lastItem, x, y);
                        }

                        slideMenu.lastItem = null;
                    }
                    // Runs on every clearPending with a bound slide menu, including when nothing
                    // was held, so rows added by the loop above are run through trimEmptyRows.
                    slideMenu.compactCells();
                    slideMenu.trimEmptyRows();
                }
                // The auto-arrange preference defaults to false; the maintenance runnable is
                // posted to the desktop, so it runs on the UI thread after the current work, once
                // the restores above are done.
                if (LauncherSettings.getInstance().get(R.string.pref_key__auto_arrange_drop, false)) {
                    ((Desktop) Home.instance.views.desktop).post(new MaintenanceRunnable(3));
                }
                break;
        }
    }

    /**
     * Empty: highlights and held views are reset only by cancelPending and clearPending.
     */
    @Override
    public final void onDragEnd() {
    }

    /**
     * Empty: highlighting starts with the first onMove call.
     */
    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onMove(PointF pos) {
        // Each branch first checks which surfaces are visible and that the item option view has a
        // drag item, so only the surface on top reacts to a move.
        switch (type) {
            case 0:
                // Only react while neither the folder nor the slide menu is open.
                if (((FolderView) Home.instance.views.folderView).getVisibility() != View.VISIBLE
                        && ((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE
                        && ((ItemOptionView) Home.instance.views.itemOptionView).getDragItem() != null) {
                    AppLibraryHolder holder = Home.instance.views;
                    Desktop desktop = (Desktop) holder.desktop;
                    int x = (int) pos.x;
                    int y = (int) pos.y;
                    Item dragItem = ((ItemOptionView) holder.itemOptionView).getDragItem();
                    CellLayout page = desktop.getCurrentPage();
                    // resolveDrop writes the resolved cell into desktop.emptyPoint and returns a
                    // code; ResizeMode.fromResult maps it to 1 to highlight that cell or 0 to
                    // round the icon there, and any other value does nothing.
                    int result = page.resolveDrop(x, y, dragItem, desktop.emptyPoint);
                    // Clear the previous rounded-icon preview when the drop
                    // point moves into a different cell.
                    if (!desktop.emptyPoint.equals(desktop.tempPoint)) {
                        desktop.resetIconRounding();
                    }
                    // tempPoint keeps the last resolved cell so the next move can tell whether the
                    // cell changed; for example, moving from (1, 2) to (2, 2) resets the rounding
                    // and then stores (2, 2).
                    desktop.tempPoint.set(desktop.emptyPoint.x, desktop.emptyPoint.y);
                    switch (ResizeMode.fromResult(result)) {
                        case 1:
                            desktop.getCurrentPage().highlightCellAt(desktop.emptyPoint);
                            break;
                        case 0:
                            // Clear every page highlight, then round the icon under the finger.
                            for (CellLayout cell : (ArrayList<CellLayout>) desktop.pages) {
                                cell.clearHighlight();
                            }
                            Item it = dragItem;
                            // Rounding is shown only when the dragged item is an app or shortcut,
                            // and only the current page is searched for the view under it.
                            if (it.getType() == ItemKind.APP || it.getType() == ItemKind.SHORTCUT) {
                                var viewUnderDrop = desktop.getCurrentPage().getViewAt(desktop.emptyPoint);
                                // Only an AppItemView is rounded; invalidate makes it redraw with
                                // the new shape.
                                if (viewUnderDrop instanceof AppItemView) {
                                    ((AppItemView) viewUnderDrop).setRound(true);
                                    viewUnderDrop.invalidate();
                                }
                            }

                            break;
                    }
                }
                break;
            case 1:
                // Near the top or bottom edge, keep scrolling the slide menu while
                // dragging; the scroll runnable is re-armed on every move.
                if (((SlideMenu) Home.instance.views.slideMenu).getVisibility() == View.VISIBLE
                        && ((ItemOptionView) Home.instance.views.itemOptionView).getDragItem() != null) {
                    AppLibraryHolder holder = Home.instance.views;
                    SlideMenu slideMenu = (SlideMenu) holder.slideMenu;
                    int x = (int) pos.x;
                    int y = (int) pos.y;
                    Item dragItem = ((ItemOptionView) holder.itemOptionView).getDragItem();
                    // One shared scroll runnable is removed on every move and re-posted only when
                    // needed, so at most one instance from this path is pending.
                    Runnable scrollRunnable = slideMenu.runnable;

                    slideMenu.removeCallbacks(scrollRunnable);
                    // The edge zones are the top and bottom 8% of the scroll view; with a height
                    // of 1240 px, y below 99.2 sets currentPage to -20, y above 1140.8 sets it to
                    // 20, and anything between sets 0.
                    if (y < ((ScrollViewExt) slideMenu.binding.C).getHeight() * .08f) {
                        slideMenu.currentPage = -((ScrollViewExt) slideMenu.binding.C).getHeight() / 62;
                    } else if (y > ((ScrollViewExt) slideMenu.binding.C).getHeight() * .92f) {
                        slideMenu.currentPage = +((ScrollViewExt) slideMenu.binding.C).getHeight() / 62;
                    } else {
                        slideMenu.currentPage = 0;
                    }

                    // For a value of 0 nothing is re-posted, so moving back into the middle zone
                    // stops the scrolling that the removal above cancelled.
                    if (slideMenu.currentPage != 0) {
                        slideMenu.post(scrollRunnable);
                    }

                    // offset Y relative to the cell container for resolveDrop
                    y = y - ((StatusView) slideMenu.binding.B).getHeight() - ViewFinder.dpToPx(slideMenu.getContext(), 24);
                    CellLayout cellContainer = (CellContainerScroll) slideMenu.binding.y;
                    // With y = 600, a StatusView height of 60 px and 24 dp at density 2.0 (48 px),
                    // resolveDrop gets y = 492. The result is written into slideMenu.targetCell.
                    int result = cellContainer.resolveDrop(x, y, dragItem, slideMenu.targetCell);
                    // Code 1 highlights targetCell and code 0 clears the container highlight; the
                    // slide menu does no icon rounding.
                    switch (ResizeMode.fromResult(result)) {
                        case 1:
                            ((CellContainerScroll) slideMenu.binding.y).highlightCellAt(slideMenu.targetCell);
                            break;
                        case 0:
                            ((CellContainerScroll) slideMenu.binding.y).clearHighlight();
                            break;
                    }
                }
                break;
            case 2:
                // Only reacts while neither the folder nor the slide menu is open and something is
                // being dragged.
                if (((FolderView) Home.instance.views.folderView).getVisibility() != View.VISIBLE
                        && ((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE
                        && ((ItemOptionView) Home.instance.views.itemOptionView).getDragItem() != null) {
                    AppLibraryHolder holder = Home.instance.views;
                    Dock dock = (Dock) holder.dock;
                    int x = (int) pos.x;
                    int y = (int) pos.y;
                    Item dragItem = ((ItemOptionView) holder.itemOptionView).getDragItem();
                    // Same flow as the desktop case, but it uses the dock's own grid, emptyPoint
                    // and tempPoint fields.
                    int result = dock.resolveDrop(x, y, dragItem, dock.emptyPoint);
                    // Clear the previous rounded-icon preview when the drop
                    // point moves into a different cell.
                    if (!dock.emptyPoint.equals(dock.tempPoint)) {
                        dock.resetRoundIcon();
                    }
                    dock.tempPoint.set(dock.emptyPoint.x, dock.emptyPoint.y);
                    switch (ResizeMode.fromResult(result)) {
                        case 1:
                            dock.highlightCellAt(dock.emptyPoint);
                            break;
                        case 0:
                            // Clear the dock highlight, then round the icon under the finger.
                            dock.clearHighlight();
                            Item it = dragItem;
                            if (it.getType() == ItemKind.APP || it.getType() == ItemKind.SHORTCUT) {
                                var viewUnderDrop = dock.getViewAt(dock.emptyPoint);
                                if (viewUnderDrop instanceof AppItemView) {
                                    ((AppItemView) viewUnderDrop).setRound(true);
                                    viewUnderDrop.invalidate();
                                }
                            }

                            break;
                    }
                }
                break;
            default:
                // Hovering inside the open folder - highlight the slot under
                // the finger while the folder content is fully opaque.
                if (((FolderView) Home.instance.views.folderView).getVisibility() == View.VISIBLE
                        && ((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE
                        && ((ItemOptionView) Home.instance.views.itemOptionView).getDragItem() != null) {
                    AppLibraryHolder holder = Home.instance.views;
                    FolderView folderView = (FolderView) holder.folderView;
                    int x = (int) pos.x;
                    int y = (int) pos.y;
                    Item dragItem = ((ItemOptionView) holder.itemOptionView).getDragItem();
                    // Highlighting and paging happen only when the folder layout alpha is exactly
                    // 1; any other alpha skips both.
                    if (((RelativeLayout) folderView.binding.layout).getAlpha() == 1) {
                        CellLayout cellLayout = folderView.getCurrentPage();
                        // Without a current page there is nothing to resolve against, so the
                        // method returns before the paging code.
                        if (cellLayout == null) {
                            return;
                        }
                        int result = cellLayout.resolveDrop(x, y, dragItem, folderView.emptyPoint);
                        // Code 1 highlights the free slot on the current page; code 0 clears
                        // highlights on all folder pages, and the folder does no icon rounding.
                        switch (ResizeMode.fromResult(result)) {
                            case 1:
                                cellLayout.highlightCellAt(folderView.emptyPoint);
                                break;
                            case 0:
                                // Clear every folder page highlight.
                                for (CellLayout cell : (ArrayList<CellLayout>) folderView.pagerAdapter.pages) {
                                    cell.clearHighlight();
                                }
                                break;
                        }
                        // Near the left or right edge, flip the folder pager at most
                        // once a second; moving past the last page adds a new one.
                        if (System.currentTimeMillis() - folderView.lastOpenTime >= 1000) {
                            int currentPage = ((ViewPager) folderView.binding.pager).getCurrentItem();
                            // The left zone runs from 0 to twice cellSize, for example 0 to 80 for
                            // a cellSize of 40; on the first page nothing happens and lastOpenTime
                            // is not updated.
                            if (x >= 0 && x <= folderView.cellSize * 2) {
                                if (currentPage > 0) {
                                    folderView.lastOpenTime = System.currentTimeMillis();
                                    currentPage--;
                                    ((ViewPager) folderView.binding.pager).setCurrentItem(currentPage, true);
                                }
                            } else if (x <= ((ViewPager) folderView.binding.pager).getWidth() && x >= ((ViewPager) folderView.binding.pager).getWidth() - folderView.cellSize * 2) {
                                folderView.lastOpenTime = System.currentTimeMillis();
                                currentPage++;
                                // Moving past the last page adds a page and notifies the adapter
                                // before setCurrentItem, so the pager already knows the new index
                                // when it is asked to show it.
                                if (currentPage >= ((ViewPager) folderView.binding.pager).getAdapter().getCount()) {
                                    folderView.pagerAdapter.addPage();
                                    folderView.pagerAdapter.notifyDataSetChanged();
                                    View indicator = (PagerIndicator) folderView.binding.indicator;
                                    // The pager indicator is updated through a runnable posted to
                                    // it, which runs after the adapter change.
                                    indicator.post(new androidx.activity.ActionRunnable(27, indicator));
                                }
                                ((ViewPager) folderView.binding.pager).setCurrentItem(currentPage, true);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onMoveItem(PointF pos, Item item) {
        // Each branch lands the dragged item on its surface; a successful drop clears the held
        // fields that clearPending would otherwise restore, and then saves the item.
        switch (type) {
            case 0:
                // A drop on the desktop is handled only while neither the folder nor the slide
                // menu is visible.
                if (((FolderView) Home.instance.views.folderView).getVisibility() != View.VISIBLE
                        && ((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE) {
                    int x = (int) pos.x, y = (int) pos.y;
                    Desktop desktop = (Desktop) Home.instance.views.desktop;

                    // get drop layout params from current page
                    PageLayoutParams lp = desktop.getCurrentPage().findDropLayout((int) pos.x, (int) pos.y, item.getSpanX(), item.getSpanY());
                    boolean dropped = false;
                    if (lp != null) {
                        // a free slot was found under the finger: create a view
                        // for the item, place it on the desktop and fly it there
                        var view = ItemViews.createItemView(desktop.getContext(), desktop, item, LauncherSettings.getInstance().isDesktopLabelShown());
                        if (view != null) {
                            item.setLocation(ItemLocation.Desktop);
                            item.setX(lp.x);
                            item.setY(lp.y);
                            // The item's page is the desktop's current page index.
                            item.setPage(desktop.getCurrentItem());
                            item.setLocation(ItemLocation.Desktop);
                            item.setState(AppVisibility.Visible);

                            // The found layout params place the view in the free cell; it is added
                            // at alpha 0 and appears through animateDropBack.
                            view.setLayoutParams(lp);
                            view.setAlpha(0);
                            desktop.getCurrentPage().addView(view);

                            int[] loc = new int[2];
                            desktop.getCurrentPage().getLocationInWindow(loc);
                            // Same target formula as the desktop restore in clearPending, so
                            // dropped and restored views fly to matching points.
                            float targetX = loc[0] + item.getX() * desktop.getCurrentPage().getCellWidth() + LauncherSettings.getInstance().getSidePaddingByColumns() * 2;
                            float targetY = loc[1] + item.getY() * desktop.getCurrentPage().getCellHeight() + LauncherSettings.getInstance().getColumnSpacing();
                            Home home = Home.instance;
                            if (home != null) {
                                ((ItemOptionView) home.views.itemOptionView).animateDropBack(view, targetX, targetY);
                            }
                            dropped = true;
                        }
                    }
                    if (dropped) {
                        // Drop landed in a free slot - clear the held item on the
                        // desktop and dock and save the item.
                        ((Desktop) Home.instance.views.desktop).clearLastItem();
                        ((Dock) Home.instance.views.dock).lastItemView = null;
                        DatabaseManager.get().saveItemAsync(item);
                    } else {
                        // no free cell at the drop point - try dropping onto the item there
                        var point = ((Desktop) Home.instance.views.desktop).getCurrentPage().findCellAt(false, x, y, item.getSpanX(), item.getSpanY());
                        var v = ((Desktop) Home.instance.views.desktop).getCurrentPage().getViewAt(point);
                        if (v != null && v.getTag() instanceof Item) {
                            // The held fields are cleared only when confirmDrop returns true;
                            // otherwise they stay set, so clearPending can restore the dragged
                            // view.
                            if (AlertDialogs.confirmDrop(item, v, ((Desktop) Home.instance.views.desktop).getCurrentPage(), ((Desktop) Home.instance.views.desktop).getCurrentItem(), ItemLocation.Desktop, (Desktop) Home.instance.views.desktop)) {
                                ((Desktop) Home.instance.views.desktop).clearLastItem();
                                ((Dock) Home.instance.views.dock).lastItemView = null;
                            }
                        }
                    }
                }
                break;
            case 1:
                // The slide menu has no occupied-cell fallback; when no slot is found, lastItem
                // stays set for clearPending.
                if (((SlideMenu) Home.instance.views.slideMenu).getVisibility() == View.VISIBLE) {
                    SlideMenu slideMenu = (SlideMenu) Home.instance.views.slideMenu;
                    int x = (int) pos.x, y = (int) pos.y;
                    PageLayoutParams lp = ((CellContainerScroll) slideMenu.binding.y).findDropLayout(x, y, item.getSpanX(), item.getSpanY());
                    boolean dropped = false;
                    if (lp != null) {
                        var view = ItemViews.createItemView(slideMenu.getContext(), slideMenu, item, true);
                        if (view != null) {
                            item.setX(lp.x);
                            item.setY(lp.y);
                            // Page is always 0 for the single slide menu container, as in
                            // clearPending.
                            item.setPage(0);
                            item.setLocation(ItemLocation.SM);
                            item.setState(AppVisibility.Visible);

                            view.setLayoutParams(lp);
                            view.setAlpha(0);
                            ((CellContainerScroll) slideMenu.binding.y).addView(view);

                            int[] loc = new int[2];
                            ((CellContainerScroll) slideMenu.binding.y).getLocationInWindow(loc);
                            float targetX = loc[0] + item.getX() * ((CellContainerScroll) slideMenu.binding.y).getCellWidth() + LauncherSettings.getInstance().getSidePaddingPortrait() * 2;
                            float targetY = loc[1] + item.getY() * ((CellContainerScroll) slideMenu.binding.y).getCellHeight() + LauncherSettings.getInstance().getRowSpacing();
                            Home home = Home.instance;
                            if (home != null) {
                                ((ItemOptionView) home.views.itemOptionView).animateDropBack(view, targetX, targetY);
                            }
                            dropped = true;
                        }
                    }
                    if (dropped) {
                        ((SlideMenu) Home.instance.views.slideMenu).lastItem = null;
                        DatabaseManager.get().saveItemAsync(item);
                    }
                }
                break;
            case 2:
                if (((FolderView) Home.instance.views.folderView).getVisibility() != View.VISIBLE
                        && ((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE) {
                    int x = (int) pos.x, y = (int) pos.y;
                    boolean dropped = false;
                    // The dock only takes 1x1 items that are not widgets.
                    Dock dock = (Dock) Home.instance.views.dock;
                    // WGC and WIDGET items and anything not 1x1 are never placed in a free dock
                    // cell; they go straight to the occupied-cell branch, where a 2x1 item, for
                    // example, is checked against the view under its span.
                    if (item.getType() != ItemKind.WGC && item.getType() != ItemKind.WIDGET && item.getSpanX() == 1 && item.getSpanY() == 1) {
                        PageLayoutParams lp = dock.findDropLayout((int) pos.x, (int) pos.y, item.getSpanX(), item.getSpanY());
                        if (lp != null) {
                            // Dock views are created without labels.
                            var view = ItemViews.createItemView(dock.getContext(), dock, item, false);
                            if (view != null) {
                                item.setLocation(ItemLocation.Dock);
                                item.setX(lp.x);
                                item.setY(lp.y);
                                item.setPage(0);
                                item.setLocation(ItemLocation.Dock);
                                item.setState(AppVisibility.Visible);

                                view.setLayoutParams(lp);
                                view.setAlpha(0);
                                dock.addView(view);

                                int[] loc = new int[2];
                                dock.getLocationInWindow(loc);
                                // Same target formula as the dock restore in clearPending.
                                float targetX = loc[0] + item.getX() * dock.getCellWidth() + LauncherSettings.getInstance().getSidePaddingByDockColumns() * 2;
                                float targetY = loc[1] + item.getY() * dock.getCellHeight() + LauncherSettings.getInstance().getDockPadding();
                                Home home = Home.instance;
                                if (home != null) {
                                    ((ItemOptionView) home.views.itemOptionView).animateDropBack(view, targetX, targetY);
                                }
                                dropped = true;
                            }
                        }
                    }
                    if (dropped) {
                        ((Desktop) Home.instance.views.desktop).clearLastItem();
                        ((Dock) Home.instance.views.dock).lastItemView = null;
                        DatabaseManager.get().saveItemAsync(item);
                    } else {
                        // no free dock cell - try dropping onto the item there
                        var point = dock.findCellAt(false, x, y, item.getSpanX(), item.getSpanY());
                        var v = dock.getViewAt(point);
                        if (v != null && v.getTag() instanceof Item) {
                            // The dock serves as both the container and the parent, with page 0
                            // and the Dock location.
                            if (AlertDialogs.confirmDrop(item, v, dock, 0, ItemLocation.Dock, dock)) {
                                ((Desktop) Home.instance.views.desktop).clearLastItem();
                                ((Dock) Home.instance.views.dock).lastItemView = null;
                            }
                        }
                    }
                }
                break;
            default:
                // The folder branch acts only while the folder is visible and the slide menu is
                // not.
                if (((FolderView) Home.instance.views.folderView).getVisibility() == View.VISIBLE
                        && ((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE) {
                    FolderView folderView = (FolderView) Home.instance.views.folderView;
                    boolean dropped = false;
                    // only 1x1 items go into a folder
                    if (item.getSpanX() == 1 && item.getSpanY() == 1) {
                        CellLayout current = folderView.getCurrentPage();
                        if (current != null) {
                            PageLayoutParams lp = current.findDropLayout((int) pos.x, (int) pos.y, item.getSpanX(), item.getSpanY());
                            if (lp != null) {
                                var view = ItemViews.createItemView(folderView.getContext(), folderView, item, true);
                                if (view != null) {
                                    item.setX(lp.x);
                                    item.setY(lp.y);
                                    // The item's page is the pager's current index, which may be a
                                    // page added by edge paging in onMove.
                                    item.setPage(((ViewPager) folderView.binding.pager).getCurrentItem());
                                    item.setLocation(ItemLocation.Folder);
                                    item.setState(AppVisibility.InFolder);

                                    view.setLayoutParams(lp);
                                    view.setAlpha(0);
                                    current.addView(view);

                                    int[] loc = new int[2];
                                    current.getLocationInWindow(loc);
                                    float targetX = loc[0] + item.getX() * current.getCellWidth() + folderView.cellSize * 2;
                                    float targetY = loc[1] + item.getY() * current.getCellHeight() + folderView.cellPadding;
                                    Home home = Home.instance;
                                    if (home != null) {
                                        ((ItemOptionView) home.views.itemOptionView).animateDropBack(view, targetX, targetY);
                                    }

                                    // The folder save task with 1 is queued before the item itself
                                    // is saved at the end of this branch.
                                    TaskRunner.execute(new FolderSaveTask(folderView, 1));
                                    dropped = true;
                                }
                            }
                        }
                    }
                    if (dropped) {
                        FolderView openFolder = (FolderView) Home.instance.views.folderView;
                        // Clearing lastView and lastPage keeps cancelPending and clearPending from
                        // moving this view again; the desktop and dock held fields are left
                        // unchanged.
                        openFolder.lastView = null;
                        openFolder.lastPage = -1;
                        DatabaseManager.get().saveItemAsync(item);
                    }
                }
                break;
        }
    }

    /**
     * Empty: no work is deferred, because each drop saves and animates at the moment it happens.
     */
    @Override
    public final void postPending() {
    }
}
