/*
 * A cell layout that takes dropped one-by-one items and keeps its item and folder views in step
 * with changes made elsewhere. Its height is fixed to one icon plus dock padding. acceptsItem and
 * placeItem both need a free 1x1 cell and set the item's page to 0 and its location to Dock before
 * adding the view. The folder methods remove matching children and then act on how many remain.
 * With several left they redraw the icon; with none they delete the folder; with one they replace
 * the folder by that child in the same cell and persist it through DatabaseManager.
 */
package com.bo.ios.launcher.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import app.drop.ItemDropTarget;
import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;

import app.home.view.ItemViews;

import java.util.Iterator;

public final class Dock extends CellLayout implements ItemDropTarget {

    public static final int DEFAULT_TYPE = 0;

    /**
     * The last view passed to setLastItem, detached from its CellLayout parent at that point.
     */
    public View lastItemView;

    /**
     * Cell coordinates that resetRoundIcon looks up.
     */
    public final Point tempPoint = new Point();
    public final Point emptyPoint = new Point(-1, -1);

    public Dock(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iconSize = LauncherSettings.getInstance().getIconSize();
        // The height ignores the parent's spec: icon size 60 and dock padding 10 give 60 + 2*10 =
        // 80 px. The width follows the spec.
        int paddingHeight = iconSize + 2* LauncherSettings.getDockPadding();
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, paddingHeight);
    }

    /**
     * Uses the item's own x and y. It rejects anything bigger than 1x1, an occupied cell, or an
     * item whose view cannot be created.
     */
    @Override
    public final boolean acceptsItem(final Item item, final int type) {
        if (item.getSpanX() == 1 && item.getSpanY() == 1) {
            Point point = new Point(item.getX(), item.getY());
            if (isAreaOccupied(item.getSpanX(), item.getSpanY(), point)) {
                return false;
            }
            View child = ItemViews.createItemView(getContext(), this, item, false);
            if (child == null) return false;
            // Page and location change only after every check passes, so a rejected item keeps its
            // previous placement.
            item.setPage(0);
            item.setLocation(ItemLocation.Dock);
            addViewInCell(child, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
            return true;
        }
        return false;
    }

    @Override
    public final synchronized void moveItem(final Item drop, final boolean animation, final boolean isMultiSelect) {
        for (View v : getAllCells()) {
            if ((v.getTag() instanceof Item) && ((Item) v.getTag()).equals(drop)) {
                removeViewAnimated(v, animation, null);
            }
        }
    }

    @Override
    public void setLastItem(View lastItem) {
        lastItemView = lastItem;
        // Taking the view out of its CellLayout lets it be attached elsewhere. A view with no such
        // parent is only stored.
        if (lastItemView.getParent() != null && lastItemView.getParent() instanceof CellLayout) {
            CellLayout parent = (CellLayout) lastItemView.getParent();
            parent.removeView(lastItemView);
        }
    }

    /**
     * Rebuilds the view of each folder that holds itemInFolder by removing it without animation
     * and placing a fresh view at the folder's own cell.
     */
    public final synchronized void refreshFoldersContaining(Item itemInFolder) {
        for (View v : getAllCells()) {
            if (v.getTag() instanceof Item) {
                Item item = (Item) v.getTag();
                if (item.getType() == ItemKind.FOLDER) {
                    boolean popIsExists = false;
                    for (Item popItem : item.getChildItems()) {
                        if (popItem.equals(itemInFolder)) {
                            popIsExists = true;
                            break;
                        }
                    }
                    if (popIsExists) {
                        moveItem(item, false, false);
                        placeItem(item.getX(), item.getY(), item);
                    }
                }
            }
        }
    }

    /**
     * Only AppItemView cells tagged with an Item are checked. Folders lose the children from the
     * package, and plain items from the package are removed with animation.
     */
    public final synchronized void removeItemsByPackage(final String packageName) {
        for (View v : getAllCells()) {
            if (!(v instanceof AppItemView)) continue;

            if (!(v.getTag() instanceof Item)) continue;

            Item item = (Item) v.getTag();
            if (item.getType() == ItemKind.FOLDER) {
                if (item.getChildItems() == null) continue;
                boolean needRearrangeFolders = false;
                Iterator<Item> iterator = item.getChildItems().iterator();
                while (iterator.hasNext()) {
                    Item popItem = iterator.next();
                    if (popItem.getPackageName().equals(packageName)) {
                        iterator.remove();
                        needRearrangeFolders = true;
                    }
                }
                if (needRearrangeFolders) {
                    // The remaining count decides the outcome. Several children keep the folder,
                    // rearranged and saved; zero deletes it; exactly one unwraps it. For example,
                    // a folder of three losing two keeps one child, which takes over the folder's
                    // cell.
                    if (item.getChildItems().size() > 1) {
                        item.autoArrange();
                        ((AppItemView) v).setIcon(item.getIconIT(true));
                        v.invalidate();
                        DatabaseManager.get().saveItemAsync(item);
                    } else if (item.getChildItems().size() == 0) {
                        DatabaseManager.get().deleteItem(item, false);
                        removeView(v);
                    } else {
                        Item popItem = item.getChildItems().get(0);
                        DatabaseManager.get().deleteItem(item, false);
                        removeView(v);
                        // The survivor becomes a visible dock item on page 0 and is saved on its
                        // own.
                        popItem.setPage(0);
                        popItem.setLocation(ItemLocation.Dock);
                        popItem.setState(AppVisibility.Visible);
                        placeItem(item.getX(), item.getY(), popItem);
                        DatabaseManager.get().saveItemAsync(popItem);
                    }
                }
            } else {
                if (item.getPackageName().equals(packageName)) {
                    removeViewAnimated(v, true, null);
                }
            }
        }
    }

    /**
     * Clears the round state of the icon at tempPoint; a cell without an AppItemView is left
     * untouched.
     */
    public final void resetRoundIcon() {
        View view = this.getViewAt(tempPoint);
        if (view instanceof AppItemView) {
            ((AppItemView) view).setRound(false);
            view.invalidate();
        }
    }

    /**
     * Unlike acceptsItem it takes the target cell explicitly and writes x and y into the item.
     * Items bigger than 1x1, occupied cells and items without a view are ignored silently.
     */
    public final void placeItem( final int x, final int y, final Item item) {
        if ((item.getSpanX() == 1 && item.getSpanY() == 1)) {
            Point point = new Point(x, y);

            if (isAreaOccupied(item.getSpanX(), item.getSpanY(), point))
                return;

            View v = ItemViews.createItemView(getContext(), this, item, false);

            if (v == null) return;

            item.setLocation(ItemLocation.Dock);
            item.setX(x);
            item.setY(y);
            item.setPage(0);
            addViewInCell(v, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
        }
    }

    /**
     * Follows removeItemsByPackage, but matches children with equals. Auto-arrange after a removal
     * depends on isAutoArrangeRemove, and a folder that keeps several children is redrawn without
     * being saved here.
     */
    public final synchronized void removeItemFromFolders(Item item) {
        for (View v : getAllCells()) {
            if (!(v instanceof AppItemView)) continue;
            if (!(v.getTag() instanceof Item)) continue;
            Item folderItem = (Item) v.getTag();
            if (folderItem.getType() == ItemKind.FOLDER) {
                if (folderItem.getChildItems() == null) continue;
                boolean needDeleteItem = false;
                Iterator<Item> toRemoveFolderLoop = folderItem.getChildItems().iterator();
                while (toRemoveFolderLoop.hasNext()) {
                    Item buttonItem = toRemoveFolderLoop.next();
                    if (buttonItem.equals(item)) {
                        toRemoveFolderLoop.remove();
                        needDeleteItem = true;
                    }
                }
                if (needDeleteItem) {
                    if (folderItem.getChildItems().size() > 1) {
                        if (LauncherSettings.getInstance().isAutoArrangeRemove()) {
                            folderItem.autoArrange();
                        }
                        ((AppItemView) v).setIcon(folderItem.getIconIT(true));
                        v.invalidate();
                    } else if (folderItem.getChildItems().size() == 0) {
                        DatabaseManager.get().deleteItem(folderItem, false);
                        removeView(v);
                    } else {
                        Item popItem = folderItem.getChildItems().get(0);
                        DatabaseManager.get().deleteItem(folderItem, false);
                        removeView(v);
                        popItem.setPage(0);
                        popItem.setLocation(ItemLocation.Dock);
                        popItem.setState(AppVisibility.Visible);
                        placeItem(folderItem.getX(), folderItem.getY(), popItem);
                        DatabaseManager.get().saveItemAsync(popItem);
                    }
                }
            }
        }
    }
}
