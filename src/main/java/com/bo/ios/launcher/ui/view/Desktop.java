/*
 * Runs the home-screen pager: a ViewPager whose pages are CellLayout grids kept in the pages list,
 * which places, reinserts, replaces and removes item views and creates pages through
 * DesktopPagerAdapter. Stored items become views in createItemViews, which also deletes app,
 * shortcut and folder-child entries whose package AppManager no longer finds. Touch handling
 * records a down point and time, locks a drag to horizontal or vertical, and drags the SlideMenu
 * in from the left on the first page, the AppLibrary in from the right on the last page, or
 * SearchHome down from the top. While it drags it scales and fades the content and blurs the
 * wallpaper, then on release a speed or position test decides which DebugFlags show or hide call
 * runs. Page scrolling also pushes a 0..1 wallpaper offset to WallpaperManager and to TaskRunner.
 */
package com.bo.ios.launcher.ui.view;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.appcompat.widget.SixViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MoveItemEndRunnable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.AppResultAdapter;
import app.adapter.CategoryAdapter;
import databinding.SearchViewHolder;
import app.task.GenericHandler;
import app.compat.ErrorLogger;
import app.desktop.AppLibraryClickListener;
import applibrary.AppLibraryAction;
import homescreen.DesktopPagerAdapter;
import homescreen.SlideMenuShow;
import homescreen.WallpaperOffsetEvent;
import core.AppContext;
import app.drop.ItemDropTarget;
import app.library.AppLibraryHolder;
import app.home.actions.HomeActionClickListener;
import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.utils.CommonUtils;
import app.launcher.model.AnimConstants;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;
import logging.Logger2;
import app.panel.DebugFlags;
import scroll.ScrollUtils;
import tasks.TaskRunner;
import util.ViewFinder;
import app.home.view.ItemViews;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.ItemExt;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.FastScrollView;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;
import com.bo.ios.launcher.ui.view.widget.ScrollViewExt;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

import java.util.ArrayList;
import java.util.Iterator;
import org.greenrobot.eventbus.EventBus;

/**
 * The ItemDropTarget side is acceptsItem, moveItem and setLastItem; the other public methods are
 * called on this pager directly, and several of them reach back into Home.instance for the page
 * indicator, edit mode and overlay views.
 */
public final class Desktop extends ViewPager implements ItemDropTarget {
    public static final int PAGE_NONE = 0;
    /**
     * Holds the pages in pager order and is cast to CellLayout on every read, so an item's page
     * number is its index here; addPage and removeEmptyPages change it through
     * adapter.desktop.pages, while the other methods read it through this field.
     */
    public final ArrayList pages;
    /**
     * Must be set before any page can be created: addPage logs an error and returns false while it
     * is null, and addItem queues items in pendingItems instead of placing them.
     */
    public DesktopPagerAdapter adapter;
    /**
     * Scratch point handed to getViewAt in resetIconRounding; it is created as (0,0) and never
     * reassigned in this class.
     */
    public final Point tempPoint;
    /**
     * Items that addItem could not place because no page or adapter existed yet; this class only
     * appends to the list and never drains it.
     */
    public final ArrayList pendingItems;
    public final Point emptyPoint;
    // 0 = undecided, 1 = horizontal drag, 2 = vertical drag
    public int gestureDirection;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by both onInterceptTouchEvent and
     * onTouchEvent; later moves measure dx and dy from them.
     */
    public float downX;
    public float downY;
    /**
     * Wall-clock milliseconds of the last ACTION_DOWN; the release code divides the travelled
     * distance by the elapsed time to get a speed in pixels per millisecond.
     */
    public long downTime;
    /**
     * View and target page remembered by setLastItem; clearLastItem resets them to null and -1.
     */
    public View lastItemView;
    public int lastItemPage;

    /**
     * lastItemPage is not set here, so it starts at Java's default 0 and only becomes -1 after
     * clearLastItem runs.
     */
    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new ArrayList();
        Point point = new Point();
        tempPoint = point;
        pendingItems = new ArrayList();
        emptyPoint = new Point(-1, -1);
        gestureDirection = 0;
        downTime = 0;
    }

    /**
     * Places a new item by searching for room from the last page onward and returns the page it
     * went to. With three pages the search starts at index 2. It returns -1 when the item was only
     * queued because no page or adapter existed yet.
     */
    public final int addItem(Item item) {
        ArrayList pages = this.pages;
        if (pages.size() == 0 || adapter == null) {
            pendingItems.add(item);
            return -1;
        } else {
            // Math.max keeps the start index at 0 or above, although this branch only runs when at
            // least one page exists.
            return placeItemFrom(item, Math.max(0, pages.size() - 1));
        }
    }

    /**
     * Returns the page the item was put on, or -1. Pages are first created until startPage exists.
     * Then each page from startPage onward is asked for a free area of the item's span. The item's
     * page, cell, location and visibility are set and saved before acceptsItem builds and adds its
     * view.
     */
    public final int placeItemFrom(Item item, int startPage) {
        ArrayList pages = this.pages;
        // Example: with 2 pages and startPage 5, four pages are added so that index 5 exists; -1
        // comes back only if addPage fails, which happens when the adapter is null.
        while (startPage >= pages.size()) {
            if (!addPage(false)) {
                return -1;
            }
        }
        while (startPage < pages.size()) {
            // findFreeCell returns null when the page has no free area of spanX by spanY cells.
            Point dest = ((CellLayout) pages.get(startPage)).findFreeCell(item.getSpanX(), item.getSpanY());
            AppVisibility visibility = AppVisibility.Visible;
            if (dest != null) {
                item.setPage(startPage);
                item.setX(dest.x);
                item.setY(dest.y);
                item.setLocation(ItemLocation.Desktop);
                item.setState(visibility);
                DatabaseManager.get().saveItem(item);
                acceptsItem(item, startPage);
                return startPage;
            }
            // When the last page is also full, a fresh page is appended and the item goes to its
            // top-left cell (0,0), so a full desktop grows by one page instead of refusing the
            // item.
            if (startPage == pages.size() - 1) {
                addPage(false);
                item.setPage(pages.size() - 1);
                item.setX(0);
                item.setY(0);
                item.setPage(pages.size() - 1);
                item.setLocation(ItemLocation.Desktop);
                item.setState(visibility);
                DatabaseManager.get().saveItem(item);
                acceptsItem(item, pages.size() - 1);
                return pages.size() - 1;
            }
            startPage++;
        }
        return -1;
    }

    /**
     * Puts an existing view back at the page and cell already stored in its Item, adding pages
     * until that page index exists. It returns false, without moving anything, if the target cells
     * are taken. Unlike placeItemFrom it does not save the item.
     */
    public final boolean reinsertItem(ItemExt item) {
        Item itemInfo = item.getItem();
        View view = item.getView();
        ArrayList pages = this.pages;
        while (itemInfo.getPage() >= pages.size()) {
            addPage(false);
        }
        CellLayout layout = (CellLayout) pages.get(itemInfo.getPage());
        // isAreaOccupied checks the whole spanX by spanY rectangle whose top-left corner is the
        // stored x,y.
        if (layout.isAreaOccupied(itemInfo.getSpanX(), itemInfo.getSpanY(), new Point(itemInfo.getX(), itemInfo.getY()))) {
            return false;
        } else {
            ((CellLayout) pages.get(itemInfo.getPage())).addViewInCell(view, itemInfo.getX(), itemInfo.getY(), itemInfo.getSpanX(), itemInfo.getSpanY());
            return true;
        }
    }

    /**
     * Appends one empty page and returns true, or returns false if no adapter is set. With
     * userAction true the pager also jumps to the new last page; the other callers in this class
     * pass false and keep the current page.
     */
    public final boolean addPage(boolean userAction) {
        DesktopPagerAdapter adapter = this.adapter;
        if (adapter == null) {
            Logger2.error(new RuntimeException("_adapter null"));
            return false;
        }
        // The adapter builds the page, and notifyDataSetChanged must follow so that ViewPager
        // picks up the new page count before setCurrentItem targets the new index.
        adapter.desktop.pages.add(adapter.createPage());
        adapter.notifyDataSetChanged();
        Home instance = Home.instance;
        // In edit mode the page animations are refreshed for the page the adapter's owner
        // currently shows, so the new page joins the edit-mode state.
        if (instance != null && instance.editMode) {
            instance.updatePageAnimations(adapter.owner.getCurrentItem());
        }
        if (userAction) {
            setCurrentItem(pages.size() - 1);
        }
        Home instance2 = Home.instance;
        if (instance2 != null) {
            PagerIndicatorHome pagerIndicatorHome = (PagerIndicatorHome) instance2.views.pagerIndicatorHome;
            // The indicator update is posted to the indicator's own message queue, so it runs
            // after the current layout pass instead of inside it.
            pagerIndicatorHome.post(new androidx.activity.ActionRunnable(28, pagerIndicatorHome));
        }
        return true;
    }

    /**
     * Passes the edit-mode flag to compactItems on every page, with null as the second argument.
     */
    public final void setPagesEditMode(boolean pEditMode) {
        Iterator it2 = pages.iterator();
        while (it2.hasNext()) {
            CellLayout layout = (CellLayout) it2.next();
            layout.compactItems(pEditMode, null);
        }
    }

    /**
     * Looks at one cell per page, the one at tempPoint, and turns off rounding on it if it holds
     * an AppItemView; invalidate is needed so the icon is redrawn without rounding.
     */
    public final void resetIconRounding() {
        Iterator it = pages.iterator();
        while (it.hasNext()) {
            View view = ((CellLayout) it.next()).getViewAt(tempPoint);
            if (view instanceof AppItemView) {
                AppItemView iconView = (AppItemView) view;
                iconView.setRound(false);
                iconView.invalidate();
            }
        }
    }

    /**
     * A single page is always kept, even if it is empty. An empty page is one with no child views.
     * After a removal the index is not advanced, because the next page slides into the freed slot.
     * Example: with pages [empty, full, empty], index 0 is removed, the full page moves to 0 and
     * is kept, then the new index 1 is removed, leaving one page.
     */
    public final void removeEmptyPages() {
        ArrayList pages = this.pages;
        if (pages.size() <= 1) {
            return;
        }
        boolean lastItem = false;
        int index = 0;
        while (index < pages.size()) {
            boolean pageEmpty = true;
            if (pages.size() <= index || ((CellLayout) pages.get(index)).getChildCount() != 0) {
                pageEmpty = false;
            }
            if (pageEmpty) {
                // The adapter is taken from getAdapter here, not from the field, and the removal
                // goes through the adapter's desktop.pages list.
                DesktopPagerAdapter adapter = (DesktopPagerAdapter) getAdapter();
                adapter.desktop.pages.remove(index);
                Home instance = Home.instance;
                // The adapter notification and the edit-mode refresh only run while a Home
                // instance exists; without it the page is dropped from the list but ViewPager is
                // not told.
                if (instance != null) {
                    PagerIndicatorHome pagerIndicatorHome = (PagerIndicatorHome) instance.views.pagerIndicatorHome;
                    pagerIndicatorHome.post(new androidx.activity.ActionRunnable(28, pagerIndicatorHome));
                    adapter.notifyDataSetChanged();
                    Home instance2 = Home.instance;
                    if (instance2.editMode) {
                        instance2.updatePageAnimations(adapter.owner.getCurrentItem());
                    }
                }
                lastItem = true;
                continue;
            }
            index++;
        }
        if (lastItem) {
            // If at least one page was removed, an ActionRunnable wrapping this pager is handed to
            // TaskRunner once, after the loop instead of once per removed page.
            TaskRunner.execute(new androidx.activity.ActionRunnable(17, this));
        }
        // When every page was empty they are all removed, so one new page is added and the desktop
        // never ends up with zero pages.
        if (pages.size() == 0) {
            addPage(false);
        }
        Home home = Home.instance;
        if (home != null) {
            PagerIndicatorHome pagerIndicatorHome = (PagerIndicatorHome) home.views.pagerIndicatorHome;
            pagerIndicatorHome.post(new androidx.activity.ActionRunnable(28, pagerIndicatorHome));
        }
    }

    /**
     * -1 marks that no page is reserved for a pending item.
     */
    public final void clearLastItem() {
        lastItemView = null;
        lastItemPage = -1;
    }

    /**
     * True on the only page of a one-page desktop, where that page is also page 0. With an empty
     * list it compares the current item to -1 and returns false.
     */
    public final boolean isOnLastPage() {
        return getCurrentItem() == pages.size() - 1;
    }

    /**
     * Turns stored items into ItemExt pairs of item and view, and prunes stale entries on the way.
     * App and shortcut items whose package AppManager cannot find are deleted by package name and
     * skipped. Folders lose children that cannot be found. A folder left with one child or none is
     * deleted; a single child takes the folder's place. Items of any other kind are not checked.
     */
    public final ArrayList createItemViews(ArrayList items) {
        ArrayList views = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Item item = (Item) it.next();
            if (item.getType() == ItemKind.APP || item.getType() == ItemKind.SHORTCUT) {
                if (AppManager.get().findApp(item.getPackageName()) == null) {
                    DatabaseManager.get().deleteItem(item.getPackageName());
                    continue;
                }
            } else if (item.getType() == ItemKind.FOLDER) {
                // Iterator.remove is used because removing from the child list inside a for-each
                // would throw ConcurrentModificationException.
                Iterator childrenIt = item.getChildItems().iterator();
                while (childrenIt.hasNext()) {
                    Item child = (Item) childrenIt.next();
                    if (AppManager.get().findApp(child.getPackageName()) == null) {
                        DatabaseManager.get().deleteItem(child.getPackageName());
                        childrenIt.remove();
                    }
                }
                Item folder = item;
                // Example: a folder with 3 children, 2 of which are not found, keeps 1 child, so
                // the folder is deleted and that child inherits the folder's x, y, location and
                // page. A folder with 0 children is deleted and nothing is added for it.
                if (folder.getChildItems().size() <= 1) {
                    DatabaseManager.get().deleteItem(folder, true);
                    if (folder.getChildItems().size() == 1) {
                        Item child2 = (Item) folder.getChildItems().get(0);
                        child2.setX(folder.getX());
                        child2.setY(folder.getY());
                        child2.setLocation(folder.getLocation());
                        child2.setState(AppVisibility.Visible);
                        child2.setPage(folder.getPage());
                        // The promoted child gets its own view and is saved at the folder's old
                        // position; the folder itself gets no view.
                        View view2 = ItemViews.createItemView(getContext(), this, child2, LauncherSettings.getInstance().isDesktopLabelShown());
                        views.add(new ItemExt(child2, view2));
                        DatabaseManager.get().saveItem(child2);
                    }
                    continue;
                }
                // Only folders that still hold two or more children reach this point and get
                // rearranged before their view is built.
                folder.autoArrange();
            }
            // A view is added even if createItemView returns null; acceptsItem and replaceItem
            // check for null, but this list does not.
            View view = ItemViews.createItemView(getContext(), this, item, LauncherSettings.getInstance().isDesktopLabelShown());
            views.add(new ItemExt(item, view));
        }
        return views;
    }

    /**
     * Clears leftover transforms before switching transformers, because a transformer only sets
     * properties and never resets them. With disable true the default transformer is used;
     * otherwise the transformer chosen in LauncherSettings is applied.
     */
    public final void resetPageTransform(boolean disable) {
        resetPageViews();
        if (disable) {
            setPageTransformer(false, PageTransformerType.DefaultTransformer.pickTransformer());
        } else {
            setPageTransformer(false, LauncherSettings.getInstance().getPageTransformer());
        }
    }

    /**
     * Swaps an item for a new one in the same spot. The new item copies the old one's cell, page
     * and span. If no view can be built for it, the only action is removing the new item's widget
     * and the old item stays. Otherwise the old view is removed before the new one is added,
     * because addViewInCell needs those cells free.
     */
    public final void replaceItem(Item newItem, Item oldItem, View oldView) {
        ArrayList pages = this.pages;
        newItem.setX(oldItem.getX());
        newItem.setY(oldItem.getY());
        newItem.setPage(oldItem.getPage());
        newItem.setSpanX(oldItem.getSpanX());
        newItem.setSpanY(oldItem.getSpanY());
        newItem.setLocation(ItemLocation.Desktop);
        newItem.setState(AppVisibility.Visible);
        View view2 = ItemViews.createItemView(getContext(), this, newItem, LauncherSettings.getInstance().isDesktopLabelShown());
        if (view2 != null) {
            try {
                ((CellLayout) pages.get(oldItem.getPage())).removeView(oldView);
            } catch (Exception e) {
                Logger2.error(e);
            }
            WidgetManager.get().removeWidget(oldItem.getWidgetValue());
            DatabaseManager.get().deleteItem(oldItem, false);
            ((CellLayout) pages.get(oldItem.getPage())).addViewInCell(view2, newItem.getX(), newItem.getY(), newItem.getSpanX(), newItem.getSpanY());
            DatabaseManager.get().saveItemAsync(newItem);
        } else {
            WidgetManager.get().removeWidget(newItem.getWidgetValue());
        }
    }

    /**
     * Puts every page back to an untransformed state: full alpha, no translation, scale or
     * rotation, pivot at the centre and visible. Camera distance is copied from the pager so 3D
     * rotations look the same on all pages. An exception on one page is logged and the loop goes
     * on to the next.
     */
    public final void resetPageViews() {
        Iterator it = pages.iterator();
        while (it.hasNext()) {
            CellLayout layout = (CellLayout) it.next();
            try {
                if (layout.getCameraDistance() != getCameraDistance()) {
                    layout.setCameraDistance(getCameraDistance());
                }
                layout.setAlpha(1.0f);
                layout.setTranslationX(0.0f);
                layout.setTranslationY(0.0f);
                // The pivot is computed with integer division of the current size, so an odd width
                // of 1081 gives a pivot of 540.
                layout.setPivotX(layout.getWidth() / 2);
                layout.setPivotY(layout.getHeight() / 2);
                layout.setScaleX(1.0f);
                layout.setScaleY(1.0f);
                layout.setRotation(0.0f);
                layout.setRotationX(0.0f);
                layout.setRotationY(0.0f);
                layout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    }

    /**
     * Adds a view for an item whose x, y and span are already set. It returns false for a page
     * index past the end, for cells that are already taken, or when no view can be built. The
     * item's page and location are updated, but the item is not saved here.
     */
    @Override
    public final boolean acceptsItem(Item item, int page) {
        ArrayList pages = this.pages;
        if (pages.size() <= page) {
            return false;
        }
        if (((CellLayout) pages.get(page)).isAreaOccupied(item.getSpanX(), item.getSpanY(), new Point(item.getX(), item.getY()))) {
            return false;
        }
        View view = ItemViews.createItemView(getContext(), this, item, LauncherSettings.getInstance().isDesktopLabelShown());
        if (view == null) {
            return false;
        }
        item.setPage(page);
        item.setLocation(ItemLocation.Desktop);
        ((CellLayout) pages.get(page)).addViewInCell(view, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
        return true;
    }

    @Override
    public final synchronized void moveItem(Item item, boolean animate, boolean fromBackup) {
        ArrayList pages = this.pages;
        if (item.getPage() >= pages.size()) {
            return;
        }
        setCurrentItem(item.getPage(), false);
        CellLayout layout = (CellLayout) pages.get(item.getPage());
        for (View view : layout.getAllCells()) {
            if (view.getTag() instanceof Item && ((Item) view.getTag()).equals(item)) {
                layout.removeViewAnimated(view, animate, new MoveItemEndRunnable(this, fromBackup, view));
            }
        }
    }

    /**
     * Returns null instead of throwing when the current index is past the end of the list, for
     * example while no page exists yet.
     */
    public CellLayout getCurrentPage() {
        ArrayList pages = this.pages;
        if (pages.size() > getCurrentItem()) {
            return (CellLayout) pages.get(getCurrentItem());
        }
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Home home = Home.instance;
        if (home == null) {
            return false;
        }
        if (home.ready) {
            return false;
        }
        int action = ev.getAction();
        // The action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    if (Math.abs(ev.getRawY() - downY) >= AnimConstants.mediumOffset) {
                        return true;
                    }
                } else if (action == 3) {
                    gestureDirection = 0;
                }
            } else {
                gestureDirection = 0;
            }
        } else {
            downX = ev.getRawX();
            downY = ev.getRawY();
            downTime = System.currentTimeMillis();
            // The direction lock is cleared on every down, up and cancel, so each gesture decides
            // its direction afresh.
            gestureDirection = 0;
        }
        try {
            // Exceptions from ViewPager's intercept logic are swallowed and treated as not
            // intercepting.
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Home home = Home.instance;
        if (home == null) {
            return false;
        }
        if (home.ready) {
            return false;
        }
        int action = ev.getAction();
        gesture:
        {
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        // Positive dx means the finger moved right and positive dy means it moved
                        // down, both measured from the down point.
                        float dx = ev.getRawX() - downX;
                        float dy = ev.getRawY() - downY;
                        // The direction is locked the first time a move crosses mediumOffset, and
                        // horizontal is tested first. With a threshold of 30, a move of dx 40 and
                        // dy 50 therefore locks horizontal.
                        if (gestureDirection == 0) {
                            if (Math.abs(dx) >= AnimConstants.mediumOffset) {
                                gestureDirection = 1;
                            } else if (Math.abs(dy) >= AnimConstants.mediumOffset) {
                                gestureDirection = 2;
                            }
                        }
                        int direction = gestureDirection;
                        if (direction == 1) {
                            boolean consumed;
                            horizontal:
                            {
                                // First page with the App Library hidden: a rightward drag past
                                // the threshold pulls the slide menu in from the left.
                                if (((AppLibrary) Home.instance.views.appLibrary).getVisibility() == View.GONE
                                        && ((Desktop) Home.instance.views.desktop).getCurrentItem() == 0) {
                                    float slop = AnimConstants.mediumOffset;
                                    if (!(dx <= slop)) {
                                        // The content shrinks by 14% for each full screen width
                                        // dragged past the threshold. With a threshold of 30 and
                                        // width 1080, dx 570 gives 1 - 540 * 0.14 / 1080 = 0.93.
                                        // The NaN and infinity check guards against a zero screen
                                        // width.
                                        float scale = 1.0F - (dx - slop) * 0.13999999F / AppContext.instance.getScreenWidth();
                                        if (!Float.isNaN(scale) && !Float.isInfinite(scale)) {
                                            ((ConstraintLayout) Home.instance.views.clContent).setScaleX(scale);
                                            ((ConstraintLayout) Home.instance.views.clContent).setScaleY(scale);
                                        }
                                        // The blur becomes fully opaque after half a screen width
                                        // past the threshold and is not clamped: with width 1080
                                        // and 540 pixels past the threshold the alpha is 1, and
                                        // the content alpha is its complement.
                                        float blurAlpha = (dx - AnimConstants.mediumOffset) / (AppContext.instance.getScreenWidth() / 2.0F);
                                        if (((BlurViewWallpaper) Home.instance.views.bvHome).getVisibility() != View.VISIBLE) {
                                            ((BlurViewWallpaper) Home.instance.views.bvHome).showBlurredBackground();
                                        }
                                        ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(blurAlpha);
                                        ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0F - blurAlpha);
                                        if (((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE) {
                                            SlideMenu slideMenu = (SlideMenu) Home.instance.views.slideMenu;
                                            // The slide menu is inflated once, on its first
                                            // reveal, while its binding is null. Each child is
                                            // looked up in order, and missingId always holds the
                                            // id being checked, so the exception thrown below
                                            // names the first child that was not found.
                                            slideMenuInit:
                                            if (slideMenu.binding == null) {
                                                long startTime = System.currentTimeMillis();
                                                View view = ((LayoutInflater) slideMenu.getContext()
                                                        .getSystemService("layout_inflater"))
                                                        .inflate(R.layout.view_sm, null, false);
                                                int missingId;
                                                bind:
                                                {
                                                    missingId = R.id.ccS;
                                                    CellContainerScroll scroll = (CellContainerScroll) ViewFinder.findChildViewById(view, R.id.ccS);
                                                    if (scroll == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.llAll;
                                                    LinearLayout llAll = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llAll);
                                                    if (llAll == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.progressBar;
                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
                                                    if (progressBar == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.statusView;
                                                    StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, R.id.statusView);
                                                    if (statusView == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.sv;
                                                    ScrollViewExt scrollViewExt = (ScrollViewExt) ViewFinder.findChildViewById(view, R.id.sv);
                                                    if (scrollViewExt == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.tvEdit;
                                                    TextViewExt tvEdit = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvEdit);
                                                    if (tvEdit == null) {
                                                        break bind;
                                                    }
                                                    FrameLayout root = (FrameLayout) view;
                                                    slideMenu.binding = new SixViewBinding(root, scroll, llAll, progressBar,
                                                            statusView, scrollViewExt, tvEdit, 2);
                                                    // Phones give the menu the full screen; on tablets
                                                    // it gets two columns and half the screen width plus
                                                    // the side padding, with -1 as MATCH_PARENT height.
                                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                                    if (Application.instance.isTablet) {
                                                        slideMenu.columnCount = 2;
                                                        int halfWidth = AppContext.instance.getScreenWidth() / 2;
                                                        int width = LauncherSettings.getInstance().getSidePaddingPortrait() + halfWidth;
                                                        params = new FrameLayout.LayoutParams(width, -1);
                                                    }
                                                    SixViewBinding binding = slideMenu.binding;
                                                    FrameLayout menuRoot;
                                                    switch (binding.w) {
                                                        case 1:
                                                            menuRoot = (FrameLayout) binding.x;
                                                            break;
                                                        default:
                                                            menuRoot = (FrameLayout) binding.x;
                                                            break;
                                                    }
                                                    slideMenu.addView(menuRoot, params);
                                                    SixViewBinding binding1 = slideMenu.binding;
                                                    ((CellContainerScroll) binding1.y).setSvParentView((ScrollViewExt) binding1.C);
                                                    ((TextViewExt) slideMenu.binding.D).setOnClickListener(new HomeActionClickListener(12));
                                                    // The new menu starts a full screen width to the
                                                    // left of its normal position, so it does not flash
                                                    // on screen before the drag sets its translation.
                                                    slideMenu.setTranslationX(-AppContext.instance.getScreenWidth());
                                                    Logger2.debug("init sm " + (System.currentTimeMillis() - startTime));
                                                    // SlideMenuShow runs through TaskRunner after the
                                                    // binding and listeners are in place.
                                                    TaskRunner.execute(new SlideMenuShow(slideMenu, 0));
                                                    break slideMenuInit;
                                                }
                                                throw new NullPointerException("Missing required view with ID: "
                                                        .concat(view.getResources().getResourceName(missingId)));
                                            }
                                            slideMenu.setVisibility(View.VISIBLE);
                                        }
                                        // The menu's left edge follows the finger. At dx equal to
                                        // the threshold it sits at -width and is hidden, and it
                                        // reaches 0 when dx equals width plus the threshold.
                                        float translation = -AppContext.instance.getScreenWidth() + dx - AnimConstants.mediumOffset;
                                        ((SlideMenu) Home.instance.views.slideMenu).setTranslationX(translation);
                                        consumed = true;
                                        break horizontal;
                                    }
                                    ((ConstraintLayout) Home.instance.views.clContent).setScaleX(1.0F);
                                    ((ConstraintLayout) Home.instance.views.clContent).setScaleY(1.0F);
                                    ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0F);
                                    // Reached when the slide-menu branch did not apply. Content
                                    // scale and alpha have just been restored; the blur is hidden
                                    // and its bitmap dropped, and the menu is parked off-screen
                                    // and gone.
                                    if (((BlurViewWallpaper) Home.instance.views.bvHome).getVisibility() != View.GONE) {
                                        ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(0.0F);
                                        BlurViewWallpaper blurView = (BlurViewWallpaper) Home.instance.views.bvHome;
                                        blurView.setVisibility(View.GONE);
                                        blurView.blurredBitmap = null;
                                        blurView.invalidate();
                                    }
                                    SlideMenu slideMenu = (SlideMenu) Home.instance.views.slideMenu;
                                    slideMenu.setTranslationX(-AppContext.instance.getScreenWidth());
                                    slideMenu.setVisibility(View.GONE);
                                }
                                // Evaluated after the slide-menu block, so on a one-page desktop
                                // both checks run on the same move. It needs the App Library
                                // preference, which defaults to true, and the desktop must not be
                                // in edit mode.
                                if (((Desktop) Home.instance.views.desktop).isOnLastPage()
                                        && LauncherSettings.getInstance().get(R.string.pref_key__app_library, Boolean.TRUE).booleanValue()
                                        && !Home.instance.editMode) {
                                    float slop = AnimConstants.mediumOffset;
                                    // Only a leftward drag beyond the threshold, meaning dx below
                                    // -mediumOffset, reveals the library.
                                    if (!(dx >= -slop)) {
                                        try {
                                            // slop + dx is the distance past the threshold: with a
                                            // threshold of 30 and dx -570 it is 540, so on a 1080
                                            // wide screen the scale is 0.93, as on the slide-menu
                                            // side.
                                            float scale = 1.0F - Math.abs(slop + dx) * 0.13999999F / AppContext.instance.getScreenWidth();
                                            ((ConstraintLayout) Home.instance.views.clContent).setScaleX(scale);
                                            ((ConstraintLayout) Home.instance.views.clContent).setScaleY(scale);
                                        } catch (Exception e) {
                                            Logger2.error(e);
                                        }
                                        float blurAlpha = Math.abs(AnimConstants.mediumOffset + dx) / (AppContext.instance.getScreenWidth() / 2.0F);
                                        if (((BlurViewWallpaper) Home.instance.views.bvHome).getVisibility() != View.VISIBLE) {
                                            ((BlurViewWallpaper) Home.instance.views.bvHome).showBlurredBackground();
                                        }
                                        ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(blurAlpha);
                                        ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0F - blurAlpha);
                                        if (((AppLibrary) Home.instance.views.appLibrary).getVisibility() != View.VISIBLE) {
                                            AppLibrary library = (AppLibrary) Home.instance.views.appLibrary;
                                            libraryInit:
                                            if (library.binding == null) {
                                                long startTime = System.currentTimeMillis();
                                                View view = ((LayoutInflater) library.getContext()
                                                        .getSystemService("layout_inflater"))
                                                        .inflate(R.layout.view_al, null, false);
                                                int missingId;
                                                bind:
                                                {
                                                    missingId = R.id.ccScroll;
                                                    CellContainerScroll scroll = (CellContainerScroll) ViewFinder.findChildViewById(view, R.id.ccScroll);
                                                    if (scroll == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.etSearch;
                                                    EditTextExt etSearch = (EditTextExt) ViewFinder.findChildViewById(view, R.id.etSearch);
                                                    if (etSearch == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.fastScrollView;
                                                    FastScrollView fastScrollView = (FastScrollView) ViewFinder.findChildViewById(view, R.id.fastScrollView);
                                                    if (fastScrollView == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.flHeader;
                                                    FrameLayout flHeader = (FrameLayout) ViewFinder.findChildViewById(view, R.id.flHeader);
                                                    if (flHeader == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.flPanel;
                                                    FrameLayout flPanel = (FrameLayout) ViewFinder.findChildViewById(view, R.id.flPanel);
                                                    if (flPanel == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.ivSearch;
                                                    if ((ImageView) ViewFinder.findChildViewById(view, R.id.ivSearch) == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.llContent;
                                                    LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llContent);
                                                    if (llContent == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.llMask;
                                                    LinearLayout llMask = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llMask);
                                                    if (llMask == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.llPanel;
                                                    LinearLayout llPanel = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llPanel);
                                                    if (llPanel == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.progressBar;
                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
                                                    if (progressBar == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.rcView;
                                                    RecyclerView rcView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcView);
                                                    if (rcView == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.rlHeader;
                                                    RelativeLayout rlHeader = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlHeader);
                                                    if (rlHeader == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.rlSearch;
                                                    RelativeLayout rlSearch = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlSearch);
                                                    if (rlSearch == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.scrollView;
                                                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scrollView);
                                                    if (scrollView == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.search_ivDelete;
                                                    ImageView searchIvDelete = (ImageView) ViewFinder.findChildViewById(view, R.id.search_ivDelete);
                                                    if (searchIvDelete == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.statusView;
                                                    if ((StatusView) ViewFinder.findChildViewById(view, R.id.statusView) == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.tvCancel;
                                                    TextViewExt tvCancel = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvCancel);
                                                    if (tvCancel == null) {
                                                        break bind;
                                                    }
                                                    missingId = R.id.tvCategoryName;
                                                    TextViewExt tvCategoryName = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvCategoryName);
                                                    if (tvCategoryName == null) {
                                                        break bind;
                                                    }
                                                    FrameLayout root = (FrameLayout) view;
                                                    library.binding = new SearchViewHolder(root, scroll, etSearch, fastScrollView,
                                                            flHeader, flPanel, llContent, llMask,
                                                            llPanel, progressBar, rcView, rlHeader, rlSearch,
                                                            scrollView, searchIvDelete, tvCancel, tvCategoryName);
                                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                                    library.addView(library.binding.root, params);
                                                    ScrollUtils.setupScrollView(library.binding.scrollView);
                                                    // Header side margins: twice the side padding on
                                                    // phones, and on tablets five paddings plus two icon
                                                    // sizes. With padding 16 and icon size 60 that is 32
                                                    // on a phone and 200 on a tablet.
                                                    int margin = LauncherSettings.getInstance().getSidePaddingPortrait() * 2;
                                                    if (Application.instance.isTablet) {
                                                        margin = LauncherSettings.getInstance().getSidePaddingPortrait() * 5 + LauncherSettings.getInstance().getIconSize() * 2;
                                                    }
                                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) library.binding.rlHeader.getLayoutParams();
                                                    layoutParams.leftMargin = margin;
                                                    layoutParams.rightMargin = margin;
                                                    library.binding.rlHeader.setLayoutParams(layoutParams);
                                                    library.setOnClickListener(new HomeActionClickListener(7));
                                                    library.getContext();
                                                    (library.appsAdapter = new CategoryAdapter()).listener = new GenericHandler(19, library);
                                                    library.changeAdapterCategory();
                                                    library.getContext();
                                                    library.searchAdapter = new AppResultAdapter();
                                                    library.binding.fastScrollView.setFastScrollViewListener(new AppLibraryHolder(21, library));
                                                    library.binding.folderView.setOnClickListener(new AppLibraryClickListener(library, 0));
                                                    library.binding.llPanel.setOnClickListener(new AppLibraryClickListener(library, 1));
                                                    library.binding.searchBarCollapsed.setOnClickListener(new AppLibraryClickListener(library, 2));
                                                    library.binding.searchIvDelete.setOnClickListener(new AppLibraryClickListener(library, 3));
                                                    library.binding.cancelButton.setOnClickListener(new AppLibraryClickListener(library, 4));
                                                    library.binding.searchInput.addTextChangedListener(new SearchTextWatcher(library, 4));
                                                    if (LauncherSettings.getInstance().isDarkMode()) {
                                                        library.binding.searchBarCollapsed.setBackgroundResource(R.drawable.al_header_bg_dark);
                                                    }
                                                    // EventBus throws if the same subscriber registers
                                                    // twice, hence the check.
                                                    if (!EventBus.getDefault().isRegistered(library)) {
                                                        EventBus.getDefault().register(library);
                                                    }
                                                    // Parked a full width to the right until the drag
                                                    // moves it.
                                                    library.setTranslationX(AppContext.instance.getScreenWidth());
                                                    library.binding.tvCategoryName.setPadding(LauncherSettings.getInstance().getSidePaddingPortrait() * 2, 0, 0, 0);
                                                    library.binding.recyclerView.setPadding(0,
                                                            ViewFinder.dpToPx(library.getContext(), 20), 0,
                                                            LauncherSettings.getInstance().getInsetsBottom());
                                                    Logger2.debug("init al " + (System.currentTimeMillis() - startTime));
                                                    // AppLibraryAction runs through TaskRunner after
                                                    // setup finishes.
                                                    TaskRunner.execute(new AppLibraryAction(library, 2));
                                                    break libraryInit;
                                                }
                                                throw new NullPointerException("Missing required view with ID: "
                                                        .concat(view.getResources().getResourceName(missingId)));
                                            }
                                            library.setVisibility(View.VISIBLE);
                                        }
                                        // The library's left edge tracks the finger from the
                                        // right. It sits at +width when dx equals -threshold and
                                        // reaches 0 when dx equals -(width + threshold).
                                        float translation = AppContext.instance.getScreenWidth() + dx + AnimConstants.mediumOffset;
                                        ((AppLibrary) Home.instance.views.appLibrary).setTranslationX(translation);
                                        consumed = true;
                                    } else {
                                        ((ConstraintLayout) Home.instance.views.clContent).setScaleX(1.0F);
                                        ((ConstraintLayout) Home.instance.views.clContent).setScaleY(1.0F);
                                        ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0F);
                                        if (((BlurViewWallpaper) Home.instance.views.bvHome).getVisibility() != View.GONE) {
                                            ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(0.0F);
                                            BlurViewWallpaper blurView = (BlurViewWallpaper) Home.instance.views.bvHome;
                                            blurView.setVisibility(View.GONE);
                                            blurView.blurredBitmap = null;
                                            blurView.invalidate();
                                        }
                                        // The drag is not a library reveal, so the library is
                                        // parked off-screen and hidden. consumed is false, so the
                                        // move goes on to ViewPager and pages normally.
                                        AppLibrary library = (AppLibrary) Home.instance.views.appLibrary;
                                        library.setTranslationX(AppContext.instance.getScreenWidth());
                                        library.setVisibility(View.GONE);
                                        consumed = false;
                                    }
                                } else {
                                    consumed = false;
                                }
                            }
                            // A consumed move returns before super.onTouchEvent, so the pager
                            // stays still while an overlay follows the finger.
                            if (consumed) {
                                return true;
                            }
                            break gesture;
                        }
                        // A vertical drag opens search only outside edit mode and only while the
                        // search preference, which defaults to true, is on.
                        if (direction == 2 && !Home.instance.editMode) {
                            boolean consumed;
                            if (LauncherSettings.getInstance().get(R.string.pref_key__search_home, Boolean.TRUE).booleanValue()) {
                                if (!(dy <= AnimConstants.mediumOffset)) {
                                    if (((BlurViewWallpaper) Home.instance.views.bvHome).getVisibility() != View.VISIBLE) {
                                        ((BlurViewWallpaper) Home.instance.views.bvHome).showBlurredBackground();
                                    }
                                    // The pull is capped at largeOffset, so the blur alpha runs
                                    // from 0 to 1 and the content slides down by at most
                                    // largeOffset while fading out.
                                    float pull = Math.min(AnimConstants.largeOffset, dy - AnimConstants.mediumOffset);
                                    float blurAlpha = pull / AnimConstants.largeOffset;
                                    ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(blurAlpha);
                                    ((ConstraintLayout) Home.instance.views.clContent).setTranslationY(pull);
                                    ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0F - blurAlpha);
                                    // initViews runs whenever the search view is not visible.
                                    if (((SearchHome) Home.instance.views.searchHome).getVisibility() != View.VISIBLE) {
                                        ((SearchHome) Home.instance.views.searchHome).initViews();
                                    }
                                    SearchHome searchHome = (SearchHome) Home.instance.views.searchHome;
                                    float searchPull = dy - AnimConstants.mediumOffset;
                                    float revealStart = AnimConstants.mediumDistance;
                                    // The search panel stays hidden until the pull passes
                                    // mediumDistance. Over the next -negativeOffset pixels it
                                    // fades in and slides from negativeOffset to 0, and past that
                                    // it moves at a fifth of the finger's speed. With a
                                    // negativeOffset of -100, an offset of 50 gives alpha 0.5 at
                                    // -50, and an offset of 150 gives alpha 1 at 10.
                                    if (searchPull <= revealStart) {
                                        searchHome.setTranslationY(AnimConstants.negativeOffset);
                                        searchHome.setAlpha(0.0F);
                                    } else {
                                        float offset = searchPull - revealStart;
                                        float progress = offset / -AnimConstants.negativeOffset;
                                        if (progress > 1.0F) {
                                            searchHome.setAlpha(1.0F);
                                            searchHome.setTranslationY((offset + AnimConstants.negativeOffset) * 0.2F);
                                        } else {
                                            searchHome.setAlpha(progress);
                                            searchHome.setTranslationY(offset + AnimConstants.negativeOffset);
                                        }
                                    }
                                    // The keyboard opens only when the panel is fully opaque and
                                    // closes below 0.2 alpha; between the two it is left as it is,
                                    // so small jitters do not toggle it.
                                    if (searchHome.getAlpha() >= 1.0F) {
                                        CommonUtils.showKeyboard(searchHome.getContext(), searchHome.views.searchInput);
                                    } else if (searchHome.getAlpha() < 0.2F) {
                                        CommonUtils.hideKeyboard(searchHome.getContext(), searchHome.views.searchInput);
                                    }
                                    consumed = true;
                                } else {
                                    // The drag went back above the threshold, so the blur, the
                                    // content offset and the search panel are all reset.
                                    if (((BlurViewWallpaper) Home.instance.views.bvHome).getVisibility() != View.GONE) {
                                        ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(0.0F);
                                        BlurViewWallpaper blurView = (BlurViewWallpaper) Home.instance.views.bvHome;
                                        blurView.setVisibility(View.GONE);
                                        blurView.blurredBitmap = null;
                                        blurView.invalidate();
                                    }
                                    ((ConstraintLayout) Home.instance.views.clContent).setTranslationY(0.0F);
                                    ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0F);
                                    SearchHome searchHome = (SearchHome) Home.instance.views.searchHome;
                                    searchHome.setTranslationY(AnimConstants.negativeOffset);
                                    searchHome.setAlpha(0.0F);
                                    searchHome.setVisibility(View.GONE);
                                    SearchHome searchHome2 = (SearchHome) Home.instance.views.searchHome;
                                    // views is checked because it may still be null if the panel
                                    // was never initialised.
                                    if (searchHome2.views != null) {
                                        CommonUtils.hideKeyboard(searchHome2.getContext(), ((SearchHome) Home.instance.views.searchHome).views.searchInput);
                                    }
                                    consumed = false;
                                }
                            } else {
                                consumed = false;
                            }
                            if (consumed) {
                                return true;
                            }
                            break gesture;
                        }
                        break gesture;
                    }
                    // An up (1) and a cancel (3) both fall through to the settle code below; any
                    // other action skips it.
                    if (action != 3) {
                        break gesture;
                    }
                }
                Home current = Home.instance;
                // Any pending long-press callback is cancelled on release so it cannot fire after
                // the finger is up.
                Handler handler = current.mainHandler;
                if (handler != null) {
                    handler.removeCallbacks(current.pendingLongPress);
                }
                current.pendingLongPress = null;
                // Speed is pixels per millisecond, and more than 1 counts as a fling: 300 pixels
                // in 200 ms gives 1.5. The first-page test only measures rightward speed and the
                // last-page test only leftward speed.
                long timeGesture = System.currentTimeMillis() - downTime;
                int direction = gestureDirection;
                if (direction == 1) {
                    boolean isSwipeToLibrary;
                    boolean isSwipeToShow;
                    if (getCurrentItem() == 0 && ((SlideMenu) Home.instance.views.slideMenu).getVisibility() == View.VISIBLE) {
                        isSwipeToShow = (ev.getRawX() - downX) / timeGesture > 1.0F;
                        isSwipeToLibrary = false;
                    } else {
                        isSwipeToLibrary = isOnLastPage() && ((AppLibrary) Home.instance.views.appLibrary).getVisibility() == View.VISIBLE
                                && (downX - ev.getRawX()) / timeGesture > 1.0F;
                        isSwipeToShow = false;
                    }
                    if (getCurrentItem() == 0 || isOnLastPage()) {
                        if (((SlideMenu) Home.instance.views.slideMenu).getVisibility() == View.VISIBLE
                                && ((Desktop) Home.instance.views.desktop).getCurrentItem() == 0) {
                            // The slide menu settles open on a rightward fling or when its
                            // translation is at least -3/5 of the width, meaning at least 40% of
                            // it is on screen; otherwise it closes. With width 1000 the cut-off is
                            // -600, so a slow release at -700 closes it.
                            if (!isSwipeToShow
                                    && !(((SlideMenu) Home.instance.views.slideMenu).getTranslationX() >= -AppContext.instance.getScreenWidth() * 3.0F / 5.0F)) {
                                DebugFlags.hideSlideMenu();
                            } else {
                                DebugFlags.showSlideMenu();
                            }
                        }
                        if (((AppLibrary) Home.instance.views.appLibrary).getVisibility() == View.VISIBLE && ((Desktop) Home.instance.views.desktop).isOnLastPage()
                                && LauncherSettings.getInstance().get(R.string.pref_key__app_library, Boolean.TRUE).booleanValue()) {
                            // Mirror of the menu rule: the library opens on a leftward fling or
                            // when its translation is at most 3/5 of the width, meaning at least
                            // 40% of it is on screen.
                            if (!isSwipeToLibrary
                                    && !(((AppLibrary) Home.instance.views.appLibrary).getTranslationX() <= AppContext.instance.getScreenWidth() * 3.0F / 5.0F)) {
                                DebugFlags.hideAppLibrary();
                            } else {
                                DebugFlags.showAppLibrary();
                            }
                        }
                    }
                } else if (direction == 2) {
                    // Search stays open on a downward fling faster than 1 pixel per millisecond or
                    // when its alpha has reached 0.2; otherwise it is hidden.
                    boolean isSwipeToShow = (ev.getRawY() - downY) / timeGesture > 1.0F;
                    if (((SearchHome) Home.instance.views.searchHome).getVisibility() == View.VISIBLE) {
                        if (!isSwipeToShow && !(((SearchHome) Home.instance.views.searchHome).getAlpha() >= 0.2F)) {
                            DebugFlags.hideSearchHome();
                        } else {
                            DebugFlags.showSearchHome();
                        }
                    }
                }
                gestureDirection = 0;
            } else {
                // A down starts a new gesture and records the origin and time used by later moves
                // and by the fling test.
                downX = ev.getRawX();
                downY = ev.getRawY();
                downTime = System.currentTimeMillis();
                gestureDirection = 0;
            }
        }
        // Events not consumed above reach ViewPager; exceptions from it are swallowed and the
        // event is reported as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onPageScrolled(int xMax, float rate, int xMin) {
        float num = Math.min(Math.max(((float) xMax + rate) / (float) Math.max(pages.size() - 1, 1), 0f), 1f);
        try {
            // The vertical offset is always 0; a failure from WallpaperManager is logged and does
            // not stop the scroll.
            WallpaperManager.getInstance(getContext()).setWallpaperOffsets(getWindowToken(), num, 0f);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("setWallpaperOffsets "));
        }

        // The same offset is handed to TaskRunner as a WallpaperOffsetEvent. The super call keeps
        // ViewPager's own scroll callbacks working.
        TaskRunner.execute(new WallpaperOffsetEvent(num));
        super.onPageScrolled(xMax, rate, xMin);
    }

    @Override
    public void setLastItem(View view) {
        if (view.getTag() instanceof Item) {
            lastItemView = view;
            if (lastItemView.getParent() != null) {
                if (lastItemView.getParent() instanceof CellLayout) {
                    ((CellLayout) lastItemView.getParent()).removeView(lastItemView);
                }
            }

            lastItemPage = getCurrentItem();
            Item item = (Item) view.getTag();
            Point point = null;

            // Example: current page 1 of 3, page 1 full, page 2 with room, gives lastItemPage 2.
            // The loop stops at the list end with point still null when no page fits.
            while (lastItemPage < pages.size() && (point = ((CellLayout) pages.get(lastItemPage)).findFreeCell(item.getSpanX(), item.getSpanY())) == null) {
                lastItemPage++;
            }

            // When no page has room a new page is added and chosen as the target, so the item
            // always has a page to go to.
            if (point == null) {
                new Point(0, 0);
                addPage(false);
                lastItemPage = pages.size() - 1;
            }
        }
    }
}
