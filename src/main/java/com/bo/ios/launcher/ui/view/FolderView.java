/*
 * Shows an opened folder as an overlay. open builds the view hierarchy once, loads the folder's
 * child items into grid pages held by the pager adapter, and reveals the panel with a posted
 * runnable. close removes empty pages, saves a changed name and animates the panel back onto the
 * folder icon. open sets folderItem, folderIcon and listener, which close, collapseIfSmall and
 * acceptsItem later read. Drag and drop goes through the ItemDropTarget methods: acceptsItem
 * places a one-by-one item on a given page, and setLastItem detaches a dragged view and records
 * its page.
 */
package com.bo.ios.launcher.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.ActionRunnable;
import androidx.appcompat.widget.AnimationEndActionListener;
import androidx.viewpager.widget.ViewPager;

import app.home.actions.HomeActionClickListener;
import app.home.actions.PagerListener;
import app.launcher.listener.ClickActionListener;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import app.drop.ItemDropTarget;
import app.drop.ScreenDropTarget;
import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.utils.CommonUtils;
import app.weather.TaskRunnable;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.PagerIndicator;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;

import tasks.TaskRunner;

import util.ViewFinder;
import app.home.view.ItemViews;

import java.util.Iterator;

import bindings.FolderViewBinding;

import homescreen.FolderPagerAdapter;
import homescreen.FolderSaveTask;

import logging.Logger2;

import app.panel.DebugFlags;

/**
 * Overlay that shows an open folder's children on pages of CellLayout inside a ViewPager and accepts
 * drops into them. Each page is a 3 by 3 grid; coordinates of 3 or more are treated as invalid
 * when the folder opens.
 */
public class FolderView extends FrameLayout implements ItemDropTarget {

    public static final int NO_PAGE = 0;

    // Views
    public FolderViewBinding binding;
    /**
     * Rebuilt on each open. Its pages list holds CellLayout instances that are cast on every
     * access. It stays null until the first open, which getCurrentPage and close check for.
     */
    public FolderPagerAdapter pagerAdapter;
    /**
     * Written only by setLastItem: the pager page that was showing when a view was dragged out,
     * and that view.
     */
    public int lastPage;
    public View lastView;

    // Sizes and positions used by the opening animation
    public int cellSize = 0;
    /**
     * Row spacing from the settings, halved in compact layout. Also used as vertical padding in
     * the panel height.
     */
    public float cellPadding = 0.0f;
    /**
     * Screen position of the folder icon, offset by its getPaddingLR and getPaddingTB values. open
     * fills it, and close uses it as the x/y target of the shrinking animation.
     */
    public final int[] location = new int[2];
    public final Point emptyPoint = new Point(-1, -1);
    public long lastOpenTime = 0;

    // State of the currently opened folder
    public Item folderItem;
    public AppItemView folderIcon;
    public ItemDropTarget listener;
    public float iconScaleX; // Scale of the icon used in animation
    public float iconScaleY; // Scale of the icon used in animation

    public FolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Closes the folder view and saves changes.
     *
     * @return True if the folder was open and is now closed, false otherwise.
     */
    public final boolean close() {
        // A hidden folder counts as already closed: nothing is pruned, saved or animated, and the
        // caller gets false.
        if (getVisibility() == GONE) {
            return false;
        }
        // Pruning only runs when there is more than one page, so a folder that shows a single
        // empty page keeps it.
        if (folderIcon != null && pagerAdapter != null && pagerAdapter.pages.size() > 1) {
            boolean changed = false;
            // remove all empty pages
            for (int i = 0; i < pagerAdapter.pages.size(); ) {
                // i only advances when the page at i is kept, because a removal shifts the next
                // page into index i. Example: pages [A, empty, empty, B] → remove at 1 → [A,
                // empty, B] → remove at 1 again → [A, B] → B kept, loop ends.
                if (pagerAdapter.pages.size() > i && ((CellLayout) pagerAdapter.pages.get(i)).getChildCount() == 0) {
                    pagerAdapter.pages.remove(i);
                    PagerIndicator indicator = (PagerIndicator) binding.indicator;
                    indicator.post(new ActionRunnable(27, indicator));
                    pagerAdapter.notifyDataSetChanged();
                    changed = true;
                    continue;
                }
                i++;
            }

            // A single save task is queued after all removals, not one per removed page.
            if (changed) {
                TaskRunner.execute(
                        new FolderSaveTask(this, 0));
            }
        }

        if (folderIcon != null) {
            try {
                final Item item = (Item) folderIcon.getTag();
                // The new name comes from the name field. Empty text, or text equal to the stored
                // label, leaves the label untouched. Any exception from the casts, the database
                // update or setLabel is logged and swallowed, so the close animation still starts.
                String s = ((EditTextExt) binding.ext).getText().toString();
                if (!TextUtils.isEmpty(s) && !s.equals(item.getLabel())) {
                    item.setLabel(s);
                    DatabaseManager.get().updateItemLabel(item);
                    folderIcon.setLabel(s);
                }
            } catch (Exception e) {
                Logger2.logError(e);
            }
            // Redraws the icon even when the label did not change or the rename failed.
            folderIcon.invalidate();
        }

        // The name field may still hold focus and the keyboard from editing the label.
        CommonUtils.hideKeyboard(getContext(), (EditTextExt) binding.ext);

        // Below, the pivot moves to the panel's top-left corner. Scaling by iconScaleX/iconScaleY
        // while moving x/y to location then shrinks the panel onto the icon's own top-left corner.
        DebugFlags.setFlags(false, true);
        ((RelativeLayout) binding.layout).setPivotX(0);
        ((RelativeLayout) binding.layout).setPivotY(0);

        ((RelativeLayout) binding.layout)
                .animate()
                .scaleX(iconScaleX)
                .scaleY(iconScaleY)
                .x(location[0])
                .y(location[1])
                .alpha(0)
                .setListener(
                        new AnimationEndActionListener(10, this))
                .start();
        ((EditTextExt) binding.ext).animate().alpha(0).setListener(null).start();
        // Returns as soon as the animations start. The view is still visible at this point, and
        // the end of the panel animation goes to the listener attached above.
        return true;
    }

    /**
     * Walks every cell on every page. In Home edit mode each cell gets a shake animation built
     * from its tag; otherwise any running animation is cancelled and cleared. It may be called
     * before the first open.
     */
    public final void refreshAnimations() {
        if (binding == null) return;
        // Before the first open the pager has no FolderPagerAdapter, so there is nothing to walk.
        if (!(((ViewPager) binding.pager).getAdapter() instanceof FolderPagerAdapter)) return;
        for (final Object part : ((FolderPagerAdapter) ((ViewPager) binding.pager).getAdapter()).pages) {
            for (View cell : ((CellLayout) part).getAllCells()) {
                if (Home.instance != null && Home.instance.editMode) {
                    cell.startAnimation(CommonUtils.getItemShakeAnimation(cell.getTag()));
                } else {
                    // cancel stops the running animation, and clearAnimation then detaches it from
                    // the view.
                    if (cell.getAnimation() != null) cell.getAnimation().cancel();
                    cell.clearAnimation();
                }
                cell.invalidate();
            }
        }
    }

    public final void open(final Item item, final AppItemView appItemView, final ItemDropTarget topController, final boolean dragFolder) {
        /* Create layout if not created */
        if (binding == null) {
            // Start time, used only for the debug log of how long building the view took.
            long l = System.currentTimeMillis();
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.view_folder, null, false);
            // Look up the child views in order, remembering the first one that is missing
            int missingId = R.id.pagerIndicator;
            // The lookups are nested so they stop at the first missing child, leaving missingId
            // naming it. A complete layout ends with a non-null pager. Example: if rlContent is
            // absent, layout stays null and the exception names rlContent.
            PagerIndicator indicator = (PagerIndicator) ViewFinder.findChildViewById(view, R.id.pagerIndicator);
            RelativeLayout layout = null;
            EditTextExt ext = null;
            ViewPager pager = null;
            if (indicator != null) {
                missingId = R.id.rlContent;
                layout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlContent);
                if (layout != null) {
                    missingId = R.id.tvName;
                    ext = (EditTextExt) ViewFinder.findChildViewById(view, R.id.tvName);
                    if (ext != null) {
                        missingId = R.id.vp;
                        pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.vp);
                    }
                }
            }
            if (pager == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                // Fails at once rather than going on with null child views.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            binding = new FolderViewBinding((RelativeLayout) view, indicator, layout, ext, pager, 10);
            // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole
            // FrameLayout.
            this.addView(binding.getRoot(), new LayoutParams(-1, -1));
            ((PagerIndicator) binding.indicator).setViewPager((ViewPager) binding.pager);
            ((ViewPager) binding.pager).addOnPageChangeListener(new PagerListener(this, 3));

            ((RelativeLayout) binding.layout).setOnClickListener(new HomeActionClickListener(8));
            // The content panel and the overlay get separate listeners, so clicks inside the panel
            // are handled apart from clicks on the surrounding area.
            setOnClickListener(new ClickActionListener(17, this));

            // Size the content panel
            this.cellSize = LauncherSettings.getInstance().getSidePaddingPortrait(); // Get size from settings
            this.cellPadding = LauncherSettings.getInstance().getRowSpacing(); // Get padding from settings
            // Compact layout halves both the side padding and the row spacing before any panel
            // size is derived from them.
            if (Application.instance.compactLayout) {
                this.cellSize /= 2;
                this.cellPadding /= 2;
            }

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((RelativeLayout) binding.layout).getLayoutParams();
            // Width is eight side paddings plus three icons, one per grid column. Example:
            // cellSize 20, icon 100 → 160 + 300 = 460.
            lp.width = cellSize * 8 + LauncherSettings.getInstance().getIconSize() * 3; // Calculate new width
            // Row height is icon plus label offset plus twice the padding. The padding is
            // truncated to int before doubling, so 7.5 gives 14. The height is three rows plus the
            // pager indicator.
            int n = LauncherSettings.getInstance().getIconSize() + (int) LauncherSettings.getInstance().getLabelOffset() + (int) cellPadding * 2;
            lp.height = n * 3 + getResources().getDimensionPixelSize(R.dimen.pager_indicator_height); // Calculate new height
            ((RelativeLayout) binding.layout).setLayoutParams(lp);

            // Calculate scale for animation
            this.iconScaleX = (float) LauncherSettings.getInstance().getIconSize() / lp.width;
            // The icon-to-panel ratio, so a panel scaled by these factors matches the icon.
            // Example: 100 / 460 ≈ 0.217 horizontally.
            this.iconScaleY = (float) LauncherSettings.getInstance().getIconSize() / lp.height;

            // Set initial state for animation
            ((RelativeLayout) binding.layout).setPivotX(0);
            ((RelativeLayout) binding.layout).setPivotY(0);
            ((RelativeLayout) binding.layout).setAlpha(0);
            ((RelativeLayout) binding.layout).setScaleX(iconScaleX);
            ((RelativeLayout) binding.layout).setScaleY(iconScaleY);
            ((EditTextExt) binding.ext).setAlpha(0);
            Logger2.debug("init folderView " + (System.currentTimeMillis() - l));
            ((ItemOptionView) Home.instance.views.itemOptionView).addDragListener(new ScreenDropTarget(3));
        }

        // This runs on every call, even when the folder is already visible.
        DebugFlags.setFlags(true, true);
        // An already visible folder keeps its current folderItem, icon and pages. Only the first
        // open builds the layout.
        if (getVisibility() == VISIBLE) return;

        // Assign folderItem and folderIcon
        this.folderItem = item;
        this.folderIcon = appItemView;
        this.listener = topController;

        // Calculate location for animation
        appItemView.getLocationOnScreen(location);
        location[0] += appItemView.getPaddingLR();
        location[1] += appItemView.getPaddingTB();


        ((EditTextExt) binding.ext).setText(item.getLabel());
        // A fresh adapter per open, so pages from a previously opened folder are never reused.
        pagerAdapter = new FolderPagerAdapter(this);
        final Iterator<Item> iterator = item.getChildItems().iterator();
        boolean deleted = false;

        // Fill the pages with the folder's items.
        while (iterator.hasNext()) {
            final Item next = iterator.next();

            // Delete the item if its package has been removed.
            if (AppManager.get().findApp(next.getPackageName()) == null) {
                iterator.remove();
                DatabaseManager.get().deleteItem(next, false);
                DatabaseManager.get().saveItem(item);
                deleted = true;
            } else {
                // Reset the item if it does not fit the folder grid.
                if (next.getLocation() != ItemLocation.Folder || next.getState() == AppVisibility.Visible || next.getX() >= 3 || next.getY() >= 3) {
                    next.setX(-1);
                    next.setY(-1);
                    next.setPage(-1);
                    next.setLocation(ItemLocation.Folder);
                    next.setState(AppVisibility.InFolder);
                    continue;
                }

                final int x = next.getX();
                final int y = next.getY();
                final int page = next.getPage();
                // Pages are appended up to the item's page. Example: with one page and page 2
                // requested, two pages are added.
                if (x >= 0 && y >= 0 && page >= 0) {
                    while (pagerAdapter.pages.size() <= page) {
                        pagerAdapter.addPage();
                    }

                    View applicationView = ItemViews.createItemView(getContext(), this, next, true);
                    // With no view, the item keeps its coordinates but nothing is shown for it.
                    if (applicationView == null) continue;
                    CellLayout cellPage = (CellLayout) pagerAdapter.pages.get(page);
                    Point pos = new Point(next.getX(), next.getY());
                    // When the cell is already taken by an earlier child, this child is unplaced
                    // and left for the second loop.
                    if (cellPage.isAreaOccupied(next.getSpanX(), next.getSpanY(), pos)) {
                        next.setX(-1);
                        next.setY(-1);
                        next.setPage(-1);
                        continue;
                    }
                    cellPage.addViewInCell(applicationView, next.getX(), next.getY(), next.getSpanX(), next.getSpanY());
                }
            }
        }

        // Second pass: each child with any negative coordinate scans pages from index 0 for the
        // first free cell. A page is appended when the scan reaches the end, and the position
        // found is stored and saved.
        for (final Item folderItem : item.getChildItems()) {
            final int x = folderItem.getX();
            final int y = folderItem.getY();
            final int page = folderItem.getPage();
            if (x < 0 || y < 0 || page < 0) {
                int pos = 0;
                Point point;
                CellLayout cellPage;
                while (true) {
                    if (pos == pagerAdapter.pages.size()) {
                        pagerAdapter.addPage();
                    }
                    cellPage = (CellLayout) pagerAdapter.pages.get(pos);
                    point = cellPage.findFreeCell(folderItem.getSpanX(), folderItem.getSpanY());
                    if (point != null) break;
                    ++pos;
                }

                View applicationView = ItemViews.createItemView(getContext(), this, folderItem, true);
                // If no view can be created, the item keeps its -1 coordinates and is not saved.
                if (applicationView == null) continue;
                cellPage.addViewInCell(applicationView, point.x, point.y, folderItem.getSpanX(), folderItem.getSpanY());
                folderItem.setX(point.x);
                folderItem.setY(point.y);
                folderItem.setPage(pos);
                // Only items positioned in this pass are saved here. Items placed in the first
                // pass keep their stored values.
                DatabaseManager.get().saveItem(folderItem);
            }
        }
        ((ViewPager) binding.pager).setAdapter(pagerAdapter);
        ((PagerIndicator) binding.indicator).setViewPager((ViewPager) binding.pager);
        // Cells built while Home is in edit mode need the shake animation started on them.
        if (Home.instance != null && Home.instance.editMode) {
            refreshAnimations();
        }

        // The folder becomes visible before the opening runnable is posted; that runnable receives
        // dragFolder.
        setVisibility(VISIBLE);

        // Start animation
        ((RelativeLayout) binding.layout).post(new TaskRunnable(1, this, dragFolder));
        // Missing apps were removed, so a folder left with zero or one child may be dissolved
        // before the toast explains the change.
        if (deleted) {
            collapseIfSmall();
            Toast.makeText(getContext(), R.string.toast_update_folder_due_to_missing_items, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Intentionally empty: the folder does nothing when asked to move an item.
     */
    @Override
    public final void moveItem(Item item, boolean dropOnRemove, boolean removeFromEnd) {}

    /**
     * Collapses the folder if the number of child items in the folder is 0 or 1.
     * <p>
     * If the {@link FolderView} contains 0 child items, the folder is deleted and the deletion is notified to the {@link #listener}.
     * If the {@link FolderView} contains 1 child item, the child item is placed in the same position as the folder and the folder is deleted, and the deletion is notified to the {@link #listener}.
     * If the {@link FolderView} contains 2 or more child items, a background task is run for the folder.
     */
    public final void collapseIfSmall() {
        // Reads folderItem and listener set by open. With one child, the child takes the folder's
        // x, y, page and location and is saved before the folder is deleted. The listener then
        // gets the folder's removal followed by the child on the folder's page.
        if (folderItem.getChildItems().size() == 0) {
            DatabaseManager.get().deleteItem(folderItem, true);
            if (listener != null) {
                listener.moveItem(folderItem, false, false);
            }
        } else if (folderItem.getChildItems().size() == 1) {
            final Item firstItem = folderItem.getChildItems().get(0);
            firstItem.setX(folderItem.getX());
            firstItem.setY(folderItem.getY());
            firstItem.setLocation(folderItem.getLocation());
            firstItem.setState(AppVisibility.Visible);
            firstItem.setPage(folderItem.getPage());
            DatabaseManager.get().saveItem(firstItem);
            DatabaseManager.get().deleteItem(folderItem, false);
            if (listener != null) {
                listener.moveItem(folderItem, false, false);
                listener.acceptsItem(firstItem, firstItem.getPage());
            }
        } else {
            // Two or more children keep the folder, and a save task is queued for it.
            TaskRunner.execute(
                    new FolderSaveTask(this, 3));
        }
    }

    @Override
    public final boolean acceptsItem(final Item item, final int position) {
        // Only single-cell items are taken. position is a page index, and pages are never added
        // here. Example: with two pages, position 2 returns false.
        if (item.getSpanX() == 1 && item.getSpanY() == 1) {
            if (position < 0) return false;
            if (pagerAdapter.pages.size() <= position) return false;
            CellLayout cellPage = (CellLayout) pagerAdapter.pages.get(position);
            Point pos = new Point(item.getX(), item.getY());
            if (cellPage.isAreaOccupied(item.getSpanX(), item.getSpanY(), pos)) {
                Logger2.warn("folder addItemToPage đã có item không add được " + item);
                return false;
            }
            final View view = ItemViews.createItemView(getContext(), this, item, true);
            if (view == null) return false;
            // The page is only written once a view exists, so a rejected item keeps its old page.
            item.setPage(position);
            ((CellLayout) pagerAdapter.pages.get(position)).addViewInCell(view, item.getX(),
                    item.getY(), item.getSpanX(), item.getSpanY());
            return true;
        }
        return false;
    }

    public CellLayout getCurrentPage() {
        // Returns null before the first open; otherwise the CellLayout at the pager's current
        // index.
        return pagerAdapter != null ? (CellLayout) pagerAdapter.pages.get(((ViewPager) binding.pager).getCurrentItem()) : null;
    }

    @Override
    public void setLastItem(View view) {
        // If it's not an item, don't do anything.
        if (!(view.getTag() instanceof Item)) return;
        // Stores the page the view was dragged from and detaches the view from its CellLayout. Views
        // whose tag is not an Item are ignored.
        lastPage = ((ViewPager) binding.pager).getCurrentItem();
        lastView = view;
        // Removing the view from its CellLayout frees the cell it occupied on that page.
        if (lastView.getParent() != null) {
            if (lastView.getParent() instanceof CellLayout) {
                ((CellLayout) lastView.getParent()).removeView(lastView);
            }
        }
    }
}
