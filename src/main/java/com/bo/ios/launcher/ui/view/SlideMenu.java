package com.bo.ios.launcher.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.CallbackRunnable;
import androidx.appcompat.widget.SixViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

import core.AppContext;

import app.drop.ItemDropTarget;

import app.home.view.ItemViews;

import java.util.ArrayList;

import homescreen.SlideMenuShow;
import homescreen.SlideMenuUpdate;

import logging.Logger2;

import app.home.view.CellLayout;
import app.home.view.ResizableItemView;

import app.panel.DebugFlags;

import app.launcher.model.AnimConstants;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;

public class SlideMenu extends FrameLayout implements ItemDropTarget {
    public SixViewBinding binding;
    public int columnCount = 4;
    public int rowCount = 0;
    public final CallbackRunnable runnable = new CallbackRunnable(23, this);
    public final Point targetCell = new Point(-1, -1);
    public View lastItem;
    // Signed scroll step in px that runnable applies while a drag hovers near the top or bottom edge; 0 stops it.
    public int currentPage = 0;
    
    // Touch tracking state
    public float downX;
    public float downY;
    public long downTime;
    public int direction = 0; // Direction (0: unknown, 1: horizontal, 2: vertical)
    public static final int NONE = 0;

    public SlideMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        
    }

    /**
     * Only WGC and WIDGET items are accepted, at their own X and Y. Accepting also places the view
     * and moves the item to page 0 in SM. The method returns false if the target cells are
     * occupied or no view can be built.
     */
    @Override // app.drop.ItemDropTarget
    public final boolean acceptsItem(Item item, int i) {
        if (item.getType() != ItemKind.WGC && item.getType() != ItemKind.WIDGET) {
            return false;
        }
        CellLayout cellContainerScroll = (CellContainerScroll) this.binding.y;
        Point p = new Point(item.getX(), item.getY());
        if (cellContainerScroll.isAreaOccupied(item.getSpanX(), item.getSpanY(), p)) {
            Logger2.log("SMChild addItemToPage đã có item không add được " + item);
            return false;
        }
        View V = ItemViews.createView(getContext(), this, item, true);
        if (V == null) {
            return false;
        }
        item.setPage(0);
        item.setLocation(ItemLocation.SM);
        ((CellContainerScroll) this.binding.y).addViewInCell(V,  item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
        return true;
    }

    /**
     * Every view whose tag equals obj is removed, animated or not. The notifyChange flag is passed
     * on to the SlideMenuUpdate callback.
     */
    @Override // app.drop.ItemDropTarget
    public final synchronized void moveItem(Item obj, boolean animate, boolean notifyChange) {
        if (this.binding == null) {
            return;
        }
        for (View view : ((CellContainerScroll)this.binding.y).getAllCells()) {
            if (view.getTag() instanceof Item && ((Item)view.getTag()).equals(obj)) {
                // Found the item, remove it
                ((CellContainerScroll)this.binding.y).removeViewAnimated(view, animate, new SlideMenuUpdate(0, this, notifyChange));
            }
        }
    }

    public final boolean placeItem(Item item) {
        // Lưới chưa được khởi tạo
        if (((CellContainerScroll)this.binding.y).occupied == null) {
            return false;
        }

        // Thử tìm vị trí trống, thêm hàng mới cho đến khi tìm được
        Point findFreePosition;
        // Rows are appended one at a time until findFreeCell reports a slot. Existing items are
        // never moved to make room.
        while (true) {
            findFreePosition = ((CellContainerScroll)this.binding.y).findFreeCell(item.getSpanX(), item.getSpanY());
            if (findFreePosition != null) {
                break;
            }

            addRow();
        }
        
        // Đặt item vào vị trí tìm thấy
        item.setPage(0);
        item.setX(findFreePosition.x);
        item.setY(findFreePosition.y);
        item.setLocation(ItemLocation.SM);
        item.setState(AppVisibility.Visible);
        
        // Lưu vào database
        DatabaseManager.get().saveItem(item);
        
        // Thêm vào grid
        addItemToCell(item.getX(), item.getY(), item);

        // The item is saved to the database before its view is added. The menu is shown again
        // after a 600 ms delay.
        this.postDelayed(new SlideMenuShow(this, 1), 600);
        
        return true;
    }
    public final void addItemToCell(int x, int y, Item item) {
        View view;
        // Types other than WGC and WIDGET, and occupied targets, are skipped silently. Nothing
        // here writes to the database.
        if (this.binding == null || !(item.getType() == ItemKind.WGC || item.getType() == ItemKind.WIDGET)) {
            return;
        }
        CellLayout cellLayout = (CellContainerScroll) this.binding.y;
        Point p = new Point(x, y);
        if (cellLayout.isAreaOccupied(item.getSpanX(), item.getSpanY(), p)) {
            Logger2.log("SMChild addItemToCell đã có item không add được " + item);
        } else if ((view = ItemViews.createView(getContext(), this, item, true)) != null) {
            item.setPage(0);
            item.setLocation(ItemLocation.SM);
            item.setX(x);
            item.setY(y);
            ((CellContainerScroll) this.binding.y).addViewInCell(view, item.getX(), item.getY(),item.getSpanX(), item.getSpanY());
        }
    }

    public final synchronized void removeItemsByPackage(String packageName) {
        // Kiểm tra binding đã sẵn sàng
        if (this.binding == null) {
            return;
        }

        // Track xem có item nào bị xóa không
        boolean hasRemoved = false;

        // Duyệt qua tất cả các view trong grid
        for (View view : ((CellContainerScroll)this.binding.y).getAllCells()) {
            if (view.getTag() instanceof Item && ((Item)view.getTag()).getPackageName().equals(packageName)) {
                // Xóa view khỏi grid
                ((CellContainerScroll)this.binding.y).removeView(view);
                hasRemoved = true;
            }
        }

        // Nếu có item bị xóa, dồn lại các hàng
        if (hasRemoved) {
            compactCells();
        }

        trimEmptyRows();
    }
    /**
     * Dồn các hàng trống lên và dồn các item từ dưới lên trên
     */
    public final void compactCells() {
        // Each pass finds the first empty row above the last one and moves the next non-empty row
        // below it into that gap, keeping each item's X. Passes repeat until no pass changes
        // anything, and every move is saved to the database.
        boolean changed;
        do {
            changed = false;

            // 1. Tìm hàng trống đầu tiên từ trên xuống
            int emptyRow = -1;
            // The last row is never treated as a gap, because there is nothing below it to pull
            // up.
            for (int y = 0; y < ((CellContainerScroll)this.binding.y).cellCountY - 1; y++) {
                boolean rowEmpty = true;
                for (int x = 0; x < ((CellContainerScroll)this.binding.y).cellCountX; x++) {
                    if (((CellContainerScroll)this.binding.y).occupied[x][y]) {
                        rowEmpty = false;
                        break;
                    }
                }
                if (rowEmpty) {
                    emptyRow = y;
                    break;
                }
            }

            // 2. Nếu có hàng trống, dồn các item từ dưới lên
            if (emptyRow != -1) {
                // Tìm hàng có item cần dồn lên
                for (int sourceRow = emptyRow + 1; sourceRow < ((CellContainerScroll)this.binding.y).cellCountY; sourceRow++) {
                    ArrayList<View> rowViews = getItemsInRow(sourceRow);
                    if (!rowViews.isEmpty()) {
                        // Chuyển tất cả items từ hàng này lên hàng target
                        for (View view : rowViews) {
                            // Xóa khỏi vị trí cũ
                            ((CellContainerScroll)this.binding.y).removeView(view);

                            // Đặt vào vị trí mới
                            Item item = (Item) view.getTag();
                            item.setY(emptyRow); // Dịch lên targetRow

                            // Giữ nguyên vị trí X
                            item.setPage(0);
                            item.setLocation(ItemLocation.SM);

                            // Lưu vào DB
                            DatabaseManager.get().saveItem(item);

                            // Thêm vào vị trí mới
                            ((CellContainerScroll)this.binding.y).addViewInCell(view, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
                        }
                        changed = true;
                        break;
                    }
                }
            }
        } while (changed); // Lặp lại cho đến khi không còn gì để dồn
    }
    /**
     * Lấy tất cả items trong một hàng cụ thể
     */
    public final ArrayList<View> getItemsInRow(int row) {
        ArrayList<View> rowItems = new ArrayList<>();
        ArrayList<Object> addedItemIds = new ArrayList<>();

        // The column count is taken from the occupied array's length, not from cellCountX.
        for (int x = 0; x < ((CellContainerScroll)this.binding.y).occupied.length; x++) {
            if (((CellContainerScroll)this.binding.y).occupied[x][row]) {
                Point p = new Point(x, row);
                View view = ((CellContainerScroll)this.binding.y).getViewAt(p);
                if (view instanceof ResizableItemView && view.getTag() instanceof Item) {
                    Item item = (Item) view.getTag();
                    // Mỗi item chỉ được thêm một lần dù chiếm nhiều ô
                    if (!addedItemIds.contains(item.getId())) {
                        addedItemIds.add(item.getId());
                        rowItems.add(view);
                    }
                }
            }
        }

        return rowItems;
    }

    public final void addRow() {
        // Lưu trạng thái hiện tại của occupied array
        boolean[][] savedOccupied = new boolean[((CellContainerScroll)this.binding.y).cellCountX][((CellContainerScroll)this.binding.y).cellCountY];
        for (int x = 0; x < ((CellContainerScroll)this.binding.y).cellCountX; x++) {
            for (int y = 0; y < ((CellContainerScroll)this.binding.y).cellCountY; y++) {
                // Lưu trạng thái của hàng cũ
                if (((CellContainerScroll)this.binding.y).occupied != null) {
                    savedOccupied[x][y] = ((CellContainerScroll)this.binding.y).occupied[x][y];
                } else {
                    savedOccupied[x][y] = false;
                }
            }
        }

        // Thêm một hàng mới
        ((CellContainerScroll)this.binding.y).cellCountY++;

        ((CellContainerScroll)this.binding.y).occupied = new boolean[((CellContainerScroll)this.binding.y).cellCountX][((CellContainerScroll)this.binding.y).cellCountY];

        // Khôi phục lại trạng thái đã lưu cho các hàng cũ
        for (int x = 0; x < ((CellContainerScroll)this.binding.y).cellCountX; x++) {
            for (int y = 0; y < ((CellContainerScroll)this.binding.y).cellCountY; y++) {
                // Khôi phục trạng thái cho các hàng cũ, đảm bảo hàng mới (cuối cùng) là false
                if (y == ((CellContainerScroll)this.binding.y).cellCountY-1) {
                    ((CellContainerScroll)this.binding.y).occupied[x][y] = false;
                } else {
                    ((CellContainerScroll)this.binding.y).occupied[x][y] = savedOccupied[x][y];
                }
            }
        }

        // Yêu cầu layout lại để vẽ lại
        ((CellContainerScroll)this.binding.y).requestLayout();
        this.requestLayout();
    }

    public final void replaceItem(Item fi, Item delItem, View oldView) {

        // The new item takes over the old item's cell, page and span.
        fi.setX(delItem.getX());
        fi.setY(delItem.getY());
        fi.setPage(delItem.getPage());
        fi.setSpanX(delItem.getSpanX());
        fi.setSpanY(delItem.getSpanY());
        fi.setLocation(ItemLocation.SM);
        fi.setState(AppVisibility.Visible);

        View w = ItemViews.createView(getContext(), this, fi, true);
        // The old view, its widget and its database record are removed only if a view for the new
        // item was created. Otherwise the new item's widget is released and the old item stays in
        // place.
        if (w != null) {
            ((CellContainerScroll)this.binding.y).removeView(oldView);
            WidgetManager.get().removeWidget(delItem.getWidgetValue());
            DatabaseManager.get().deleteItem(delItem, false);

            // Add vào SM grid tại logical position tương ứng
            ((CellContainerScroll)this.binding.y).addViewInCell(w, fi.getX(), fi.getY(), fi.getSpanX(), fi.getSpanY());

            // Lưu item mới vào database
            DatabaseManager.get().saveItem(fi);
        } else {
            WidgetManager.get().removeWidget(fi.getWidgetValue());
        }
    }

    /**
     * Xóa các hàng trống ở cuối grid
     */
    public final void trimEmptyRows() {
        // Kiểm tra kích thước mảng occupied
        if (((CellContainerScroll)this.binding.y).occupied==null) {
            return; // Not yet initialized
        }

        // Khởi tạo mảng tạm thời để lưu trạng thái hiện tại
        boolean[][] savedOccupied = new boolean[((CellContainerScroll)this.binding.y).cellCountX][((CellContainerScroll)this.binding.y).cellCountY];
        for (int x = 0; x < ((CellContainerScroll)this.binding.y).cellCountX; x++) {
            for (int y = 0; y < ((CellContainerScroll)this.binding.y).cellCountY; y++) {
                savedOccupied[x][y] = ((CellContainerScroll)this.binding.y).occupied[x][y];
            }
        }

        // Kiểm tra các hàng từ dưới lên để tìm hàng trống
        boolean emptyRow = true;
        // Trailing empty rows are dropped from the bottom, but at least one row is always kept.
        // For example, 5 rows with the last two empty become 3.
        while (emptyRow && ((CellContainerScroll)this.binding.y).cellCountY > 1) {
            // Kiểm tra hàng cuối cùng
            emptyRow = true;
            for (int x = 0; x < ((CellContainerScroll)this.binding.y).cellCountX; x++) {
                if (savedOccupied[x][((CellContainerScroll)this.binding.y).cellCountY-1]) {
                    emptyRow = false;
                    break;
                }
            }

            // Nếu hàng trống, giảm số hàng
            if (emptyRow) {
                ((CellContainerScroll)this.binding.y).cellCountY--;
            }
        }

        // Khởi tạo lại occupied với kích thước mới
        ((CellContainerScroll)this.binding.y).occupied = new boolean[((CellContainerScroll)this.binding.y).cellCountX][((CellContainerScroll)this.binding.y).cellCountY];

        // Khôi phục trạng thái đã lưu
        for (int x = 0; x < ((CellContainerScroll)this.binding.y).cellCountX; x++) {
            for (int y = 0; y < ((CellContainerScroll)this.binding.y).cellCountY; y++) {
                ((CellContainerScroll)this.binding.y).occupied[x][y] = savedOccupied[x][y];
            }
        }

        // Yêu cầu layout lại để vẽ lại
        ((CellContainerScroll)this.binding.y).requestLayout();
        this.requestLayout();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        Home home = Home.instance;
        if(home==null) return false;
        // While Home.ready is set, the menu ignores touches and leaves them to the children.
        if(home.ready) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                direction = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX2 = event.getRawX() - downX;
                event.getRawY();

                // Kiểm tra hướng di chuyển
                if (Math.abs(deltaX2) >= AnimConstants.mediumOffset) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                direction = 0;
                break;

            case MotionEvent.ACTION_CANCEL:
                direction = 0;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Home home = Home.instance;
        if (home == null) return false;
        if (home.ready) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Lưu lại vị trí khi chạm xuống
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                direction = 0; // Reset direction
                break;

            case MotionEvent.ACTION_MOVE:
                // Tính toán khoảng cách đã di chuyển
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;

                // Xác định hướng di chuyển nếu chưa xác định
                if (direction == 0) {
                    if (Math.abs(deltaX) >= AnimConstants.mediumOffset) {
                        direction = 1; // Horizontal movement
                    } else if (Math.abs(deltaY) >= AnimConstants.mediumOffset) {
                        direction = 2; // Vertical movement
                    }
                }

                // Vertical or still-undecided moves are consumed without animating, so only a
                // horizontal drag moves the menu.
                if (direction != 1) {
                    return true;
                }

                float offset = AnimConstants.mediumOffset;
                if (deltaX <= offset && deltaX >= -offset) {
                    // Chưa vượt ngưỡng: giữ trạng thái ban đầu
                    ((ConstraintLayout) Home.instance.views.clContent).setScaleX(0.86f);
                    ((ConstraintLayout) Home.instance.views.clContent).setScaleY(0.86f);

                    ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(1f);
                    ((ConstraintLayout) Home.instance.views.clContent).setAlpha(0);
                    ((SlideMenu) Home.instance.views.slideMenu).setTranslationX(0);
                } else if (deltaX > offset) {
                    // Vuốt sang phải: chỉ kéo nhẹ slide menu
                    ((SlideMenu) Home.instance.views.slideMenu).setTranslationX((deltaX - AnimConstants.mediumOffset) * 0.2f);
                } else if (deltaX < -offset) {
                    // Vuốt sang trái: phóng to màn hình chính và làm mờ dần nền blur
                    float scale = Math.abs(offset + deltaX) * 0.13999999f / AppContext.instance.getScreenWidth() + 0.86f;
                    ((ConstraintLayout) Home.instance.views.clContent).setScaleX(scale);
                    ((ConstraintLayout) Home.instance.views.clContent).setScaleY(scale);

                    // Blur alpha is 1.0 right at the threshold and falls linearly with the width
                    // dragged, reaching 0 after a full width. Home alpha is its complement, so it
                    // rises from 0 as the blur fades.
                    float blurAlpha = 1.0f - Math.abs(AnimConstants.mediumOffset + deltaX) / AppContext.instance.getScreenWidth();
                    ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(blurAlpha);
                    ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1.0f - blurAlpha);
                    ((SlideMenu) Home.instance.views.slideMenu).setTranslationX(deltaX + AnimConstants.mediumOffset);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Xử lý khi thả ngón tay
                if (direction == 1) {
                    long deltaTime = System.currentTimeMillis() - downTime;
                    // Velocity is in pixels per millisecond and is positive when the finger moved
                    // left. The menu hides on a fling faster than 1 px/ms or once it has been
                    // dragged left by two fifths of its width.
                    float velocityX = (downX - event.getRawX()) / deltaTime;
                    boolean shouldShowScreen = velocityX > 1f || getTranslationX() <= -getWidth() * 2/5f;

                    // Animate về vị trí ban đầu hoặc về trạng thái hiển thị màn hình
                    if (shouldShowScreen) {
                        DebugFlags.hideSlideMenu();
                    } else {
                        DebugFlags.showSlideMenu();
                    }
                }
                direction = 0; // Reset direction
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void setLastItem(View view) {
        this.lastItem = view;
        // The view is detached from any CellLayout parent so it can be added again elsewhere.
        if (this.lastItem.getParent() != null && (this.lastItem.getParent() instanceof CellLayout)) {
            ((CellLayout) this.lastItem.getParent()).removeView(this.lastItem);
        }
    }
}
