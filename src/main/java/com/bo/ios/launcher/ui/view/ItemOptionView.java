/*
 * Runs the home screen's drag and drop: it holds the item being dragged, draws its bitmap under
 * the finger, and forwards the pointer to registered drop targets. startDrag snapshots the bitmap
 * and the start point and wakes every target. Later move events go to whichever active targets
 * contain the pointer. On release, handleDrop hands the item to the target under the finger. Every
 * callback gets the pointer converted into that target's own coordinates through the shared
 * dragOffset, and each target's ToggleState records whether it is still taking part and whether a
 * pending action has been posted. The animate methods fly the bitmap back to a cell or shrink it
 * into a folder slot, and window insets are recorded into the launcher settings.
 */
package com.bo.ios.launcher.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.future.ios.launcher.R;

import anim.DragFlyListener;

import core.AppContext;

import app.launcher.drawable.FolderPreviewDrawable;

import app.drop.HomeDragListener;

import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.home.view.ResizableItemView;

import logging.Logger2;

import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;

import homescreen.IconAnimationTask;
import homescreen.ToggleState;

import tasks.TaskRunner;

import app.utils.CommonUtils;

import util.ViewFinder;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ItemOptionView extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;
    // distance a drag has to travel from its start before it counts as exceeding the threshold
    public final float touchSlop;
    /**
     * Maps each registered HomeDragListener to its ToggleState. Entries whose `changed` flag is
     * true are skipped by the move and drop loops, and startDrag sets the flag to false for every
     * entry.
     */
    public final HashMap dragTargets;
    /**
     * Scratch buffer reused by isPointInView so hit tests during moves allocate nothing.
     */
    public final int[] viewLocation;
    /**
     * Last pointer position in this view's coordinates, set from intercepted touches before a drag
     * and from touch events during one. dispatchDraw treats (-1, -1) as "no position" and draws
     * nothing.
     */
    public final PointF dragLocation;
    /**
     * Pointer position copied at startDrag, used as the origin for the touchSlop test.
     */
    public final PointF downLocation;
    /**
     * Single reused point handed to listeners. It is overwritten by updateDragOffset before each
     * callback, so listeners must read it immediately rather than keep it.
     */
    public final PointF dragOffset;
    public final Paint dragPaint;
    public Bitmap dragBitmap;
    public boolean dragging;
    public boolean dragExceedThreshold;
    public Item dragItem;

    public ItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = 20f;
        this.dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dragTargets = new HashMap();
        this.viewLocation = new int[2];
        this.dragLocation = new PointF();
        this.downLocation = new PointF();
        this.dragOffset = new PointF();
        this.dragPaint.setFilterBitmap(true);
    }

    /**
     * Without a drag bitmap there is nothing to fly, so the target is simply made visible again.
     * Otherwise a bitmap-sized ImageView starts centred on the drag point and slides its top-left
     * corner to (endX, endY). DragFlyListener receives this view, the target and the temporary
     * view.
     */
    public final void animateDropBack(View targetView, float endX, float endY) {
        if (Home.instance == null)
            return;

        if (((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap() == null) {
            targetView.setAlpha(1);
            return;
        }

        ImageView iv = new ImageView(getContext());
        addView(iv, new LayoutParams(((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getWidth(), ((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getHeight()));
        iv.setImageBitmap(((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap());
        iv.setX(((ItemOptionView) Home.instance.views.itemOptionView).dragLocation.x - ((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getWidth() / 2f);
        iv.setY(((ItemOptionView) Home.instance.views.itemOptionView).dragLocation.y - ((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getHeight() / 2f);
        iv.animate().x(endX).y(endY).setListener(new DragFlyListener(this, targetView, iv)).start();
    }

    public final void animateDropIntoFolder(Item item, Item positionItem, CellLayout targetLayout, View targetView) {
        if (Home.instance == null)
            return;

        // With no bitmap, the icon already sitting at the item's cell is animated in place through
        // IconAnimationTask, and only when it is an AppItemView.
        if (((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap() == null) {
            View cellView = targetLayout.getViewAt(new Point(item.getX(), item.getY()));
            if (cellView instanceof AppItemView) {
                AppItemView appItemView = (AppItemView) cellView;
                TaskRunner.run(new IconAnimationTask(appItemView, 0));
            }
            return;
        }

        FolderPreviewDrawable dummyFolderDrawable = new FolderPreviewDrawable(item, false);
        int[] location = new int[2];
        targetLayout.getLocationInWindow(location);
        boolean isDock = item.getLocation() == ItemLocation.Dock;
        // Target is the top-left of the slot inside the folder preview: the layout's window
        // position, plus the target view's offset, plus side padding (dock or grid), plus a sixth
        // of the folder size, plus one icon pitch (icon size + 3dp) per column of positionItem.
        // endY follows the same rule with dock padding or column spacing.
        float endX = location[0] + targetView.getX() +
                (isDock ?
                        LauncherSettings.getInstance().getSidePaddingByDockColumns() :
                        LauncherSettings.getInstance().getSidePaddingByColumns()) +
                dummyFolderDrawable.getFolderSize() / 6
                + positionItem.getX() * (dummyFolderDrawable.getIconSize() + ViewFinder.dpToPx(AppContext.instance, 3));
        float endY = location[1] + targetView.getY() +
                (isDock ?
                        LauncherSettings.getInstance().getDockPadding() :
                        LauncherSettings.getInstance().getColumnSpacing()) + dummyFolderDrawable.getFolderSize() / 6
                + positionItem.getY() * (dummyFolderDrawable.getIconSize() + ViewFinder.dpToPx(AppContext.instance, 3));

        // Used only if the bitmap width lookup throws. Normally the scale is icon size over bitmap
        // width, e.g. a 30 px folder icon and a 150 px drag bitmap give 0.2.
        float scale = 0.2f;

        try {
            scale = (float) dummyFolderDrawable.getIconSize() / ((float) ((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getWidth());
        } catch (Exception e) {
            Logger2.error(e);
        }

        ImageView iv = new ImageView(getContext());
        addView(iv, new LayoutParams(((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getWidth(), ((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getHeight()));
        iv.setImageBitmap(((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap());
        iv.setX(((ItemOptionView) Home.instance.views.itemOptionView).dragLocation.x - ((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getWidth() / 2f);
        iv.setY(((ItemOptionView) Home.instance.views.itemOptionView).dragLocation.y - ((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap().getHeight() / 2f);
        // Pivot at the top-left so the shrink keeps the corner that is animated to (endX, endY)
        // aligned with the slot.
        iv.setPivotX(0);
        iv.setPivotY(0);
        iv.animate().x(endX).y(endY).scaleX(scale).scaleY(scale).setListener(new androidx.recyclerview.widget.DropAnimationListener(this, targetLayout, item, iv, 2)).start();
    }

    /**
     * Converts the drag point into targetView's local coordinates by adding the screen offset
     * between the two views. Example: this view at screen (0, 0), target at (0, 300), drag point
     * (120, 450) gives an offset of (120, 150).
     */
    public final void updateDragOffset(View targetView) {
        int[] myLocation = new int[2];
        int[] targetViewLocation = new int[2];
        this.getLocationOnScreen(myLocation);
        targetView.getLocationOnScreen(targetViewLocation);

        this.dragOffset.set(
                myLocation[0] - targetViewLocation[0] + this.dragLocation.x,
                myLocation[1] - targetViewLocation[1] + this.dragLocation.y
        );
    }

    public final void handleDrop() {
        // Cleared first so onInterceptTouchEvent and onTouchEvent stop consuming events once the
        // drop is handled.
        dragging = false;
        for (Map.Entry<HomeDragListener, ToggleState> entry : ((Set<Map.Entry<HomeDragListener, ToggleState>>) this.dragTargets.entrySet())) {
            if (!entry.getValue().changed) {
                // Every active target whose bounds contain the release point receives onMoveItem.
                // If targets overlap, more than one can receive it.
                if (this.isPointInView(entry.getKey().getTargetView(), (int) dragLocation.x, (int) dragLocation.y)) {
                    this.updateDragOffset(entry.getKey().getTargetView());
                    entry.getKey().onMoveItem(dragOffset, dragItem);
                }
            }
        }
        // Pending actions are cleared on every target, including ones skipped above because their
        // state was changed.
        for (Map.Entry<HomeDragListener, ToggleState> entry : ((Set<Map.Entry<HomeDragListener, ToggleState>>) this.dragTargets.entrySet())) {
            entry.getKey().clearPending();
        }

        if (Home.instance != null)
            ((Desktop) Home.instance.views.desktop).resetIconRounding();

        if (Home.instance != null)
            ((Dock) Home.instance.views.dock).resetRoundIcon();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (canvas != null && this.getDragBitmap() != null) {
            PointF dragPoint = this.dragLocation;
            // Draws the bitmap centred on the finger. The invalidate keeps a redraw loop running
            // for as long as dragging is true.
            if (!dragPoint.equals(-1.0F, -1.0F) && this.dragging) {
                float dragLeft = dragPoint.x;
                float dragTop = dragPoint.y;
                canvas.save();
                canvas.translate(dragLeft - (this.getDragBitmap().getWidth() / 2f), dragTop - (this.getDragBitmap().getHeight() / 2f));
                canvas.drawBitmap(this.getDragBitmap(), 0f, 0f, this.dragPaint);
                canvas.restore();
                this.invalidate();
            }
        }
    }

    /**
     * Hit test against the view's on-screen rectangle with inclusive edges. Example: a 50×50 view
     * at (100, 200) accepts x from 100 to 150 and y from 200 to 250.
     */
    public final boolean isPointInView(View view, int x, int y) {
        int[] location = this.viewLocation;
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        int width = view.getWidth();
        int height = view.getHeight();

        return x >= viewX && x <= viewX + width && y >= viewY && y <= viewY + height;
    }

    /**
     * HashMap.put gives an equal listener that is already registered a fresh ToggleState.
     */
    public final void addDragListener(HomeDragListener targetListener) {
        this.dragTargets.put(targetListener, new ToggleState());
    }

    /**
     * Builds the drag bitmap and notifies all targets. AppItemView gives a square iconSize bitmap,
     * falling back to the item's icon if the first attempt throws. If both throw, or the view is
     * another type, dragBitmap is left null.
     */
    public final void startDrag(Item item, View sourceView) {
        dragBitmap = null;
        if (sourceView instanceof AppItemView) {
            AppItemView appItemView = (AppItemView) sourceView;
            int iconSize = appItemView.getIconSize();
            try {
                dragBitmap = Bitmap.createScaledBitmap(CommonUtils.drawableToBitmap(appItemView.getIconAIV()), iconSize, iconSize, true);
            } catch (Exception e) {
                Logger2.error(e);
                try {
                    dragBitmap = Bitmap.createScaledBitmap(CommonUtils.drawableToBitmap(item.getIconIT(true)), iconSize, iconSize, true);
                } catch (Exception e2) {
                    Logger2.error(e2);
                }
            }
        } else if (sourceView instanceof ResizableItemView) {
            ResizableItemView resizableItemView = (ResizableItemView) sourceView;
            View contentContainer = resizableItemView.contentView;

            contentContainer.setDrawingCacheEnabled(true);
            Bitmap cachedBitmap = contentContainer.getDrawingCache();

            if (cachedBitmap != null && !cachedBitmap.isRecycled())
                dragBitmap = Bitmap.createBitmap(cachedBitmap);

            contentContainer.setDrawingCacheEnabled(false);
        }

        dragging = true;
        dragExceedThreshold = false;
        dragItem = item;
        // dragLocation still holds the last position recorded by onInterceptTouchEvent, so that
        // press point becomes the threshold origin.
        this.downLocation.set(this.dragLocation);

        for (Map.Entry<HomeDragListener, ToggleState> entry : ((Set<Map.Entry<HomeDragListener, ToggleState>>) this.dragTargets.entrySet())) {
            this.updateDragOffset(entry.getKey().getTargetView());
            this.isPointInView(entry.getKey().getTargetView(), (int) dragLocation.x, (int) dragLocation.y);
            entry.getKey().onDragStart();
            entry.getValue().changed = false;
        }

        // Triggers dispatchDraw, which starts drawing the bitmap under the finger.
        this.invalidate();
    }

    public Bitmap getDragBitmap() {
        return dragBitmap;
    }

    public final boolean getDragExceedThreshold() {
        return dragExceedThreshold;
    }

    public final Item getDragItem() {
        return dragItem;
    }

    public final PointF getDragLocation() {
        return dragLocation;
    }

    public final boolean getDragging() {
        return dragging;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Both insets are stored first, so the margin code below reads the values just written.
        int insetTop = insets.getSystemWindowInsetTop();
        int insetBottom = insets.getSystemWindowInsetBottom();
        LauncherSettings.getInstance().put(R.string.pref_key__insets_top, insetTop);
        LauncherSettings.getInstance().put(R.string.pref_key__insets_bottom, insetBottom);

        if (Home.instance != null) {
            if (LauncherSettings.getInstance().getInsetsTop() > 0) {
                ViewGroup.MarginLayoutParams desktopLayoutParams = (ViewGroup.MarginLayoutParams) ((Desktop) Home.instance.views.desktop).getLayoutParams();
                int startTopMargin = Home.instance.getResources().getDimensionPixelSize(R.dimen.home_desktop_margin);
                // The desktop's top margin becomes its base dimension plus the status-bar inset.
                // The dock's bottom margin below is extended by the bottom inset in the same way.
                desktopLayoutParams.topMargin = startTopMargin + LauncherSettings.getInstance().getInsetsTop();
                ((Desktop) Home.instance.views.desktop).setLayoutParams(desktopLayoutParams);
            }

            if (LauncherSettings.getInstance().getInsetsBottom() > 0) {
                ViewGroup.MarginLayoutParams dockLayoutParams = (ViewGroup.MarginLayoutParams) ((Dock) Home.instance.views.dock).getLayoutParams();
                int startBottomMargin = Home.instance.getResources().getDimensionPixelSize(R.dimen.home_dock_margin_bottom);
                dockLayoutParams.bottomMargin = startBottomMargin + LauncherSettings.getInstance().getInsetsBottom();
                ((Dock) Home.instance.views.dock).setLayoutParams(dockLayoutParams);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (insets.getDisplayCutout() != null) {
                for (Rect rect : insets.getDisplayCutout().getBoundingRects()) {
                    // A cutout touching the left edge stores its right edge as the left inset. One
                    // ending exactly at the screen width stores width − left as the right inset,
                    // e.g. 1080 − 1000 = 80. Cutouts in between, such as a centred notch, are
                    // ignored.
                    if (rect.left <= 0)
                        LauncherSettings.getInstance().put(R.string.pref_key__insets_left, rect.right);
                    else if (rect.right == AppContext.instance.getScreenWidth())
                        LauncherSettings.getInstance().put(R.string.pref_key__insets_right, AppContext.instance.getScreenWidth() - rect.left);
                }
            }
        }

        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops all drag state and registrations. Targets must call addDragListener again after
        // this view is reattached.
        this.dragging = false;
        this.dragItem = null;
        this.dragBitmap = null;
        this.dragTargets.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // On release the drop is handled before the dragging check, so the releasing event itself
        // is no longer intercepted.
        if (ev != null && ev.getActionMasked() == MotionEvent.ACTION_UP && dragging)
            handleDrop();

        if (dragging) {
            return true;
        }

        // When idle, the position of each intercepted event is remembered so that startDrag has a
        // press point to copy.
        if (ev != null)
            this.dragLocation.set(ev.getX(), ev.getY());

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (ev != null && dragging) {
            this.dragLocation.set(ev.getX(), ev.getY());

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    handleDrop();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Crossing the slop on either axis fires onDragEnd once per drag for the
                    // active targets. Example: from a press at (100, 100), a move to (115, 125)
                    // differs by 25 px in y, which is more than 20.
                    if (!this.dragExceedThreshold &&
                            (Math.abs(this.downLocation.x - this.dragLocation.x) > this.touchSlop || Math.abs(this.downLocation.y - this.dragLocation.y) > this.touchSlop)) {
                        this.dragExceedThreshold = true;
                        for (Map.Entry<HomeDragListener, ToggleState> entry : ((Set<Map.Entry<HomeDragListener, ToggleState>>) this.dragTargets.entrySet())) {
                            if (!entry.getValue().changed) {
                                this.updateDragOffset(entry.getKey().getTargetView());
                                entry.getKey().onDragEnd();
                            }
                        }
                    }

                    for (Map.Entry<HomeDragListener, ToggleState> entry : ((Set<Map.Entry<HomeDragListener, ToggleState>>) this.dragTargets.entrySet())) {
                        HomeDragListener listener = entry.getKey();
                        if (!entry.getValue().changed) {
                            this.updateDragOffset(entry.getKey().getTargetView());
                            if (this.isPointInView(entry.getKey().getTargetView(), (int) dragLocation.x, (int) dragLocation.y)) {
                                listener.onMove(this.dragOffset);
                                // `enabled` true means no pending action is outstanding. Entering
                                // a target posts one and clears the flag. Leaving it cancels the
                                // action and sets the flag again, so each target posts at most
                                // once per entry.
                                if (entry.getValue().enabled) {
                                    entry.getValue().enabled = false;
                                    entry.getKey().postPending();
                                }
                            } else if (!entry.getValue().enabled) {
                                entry.getValue().enabled = true;
                                entry.getKey().cancelPending();
                            }
                        }
                    }
                    break;
            }

            if (dragging) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

}
