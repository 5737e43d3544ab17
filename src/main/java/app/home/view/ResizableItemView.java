package app.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.ScrollViewExt;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseTypeface;

import androidx.core.content.ContextCompat;
import app.home.weather.CellView;
import app.launcher.model.AnimConstants;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import app.drop.ItemDropTarget;
import app.launcher.listener.ClickActionListener;
import app.drag.ResizeMode;
import util.ViewFinder;

/**
 * Wraps one desktop or slide-menu item and draws its label below the content. In edit mode it
 * draws a selection frame whose edge handles resize the item one grid cell at a time.
 */
public final class ResizableItemView extends FrameLayout {
    /**
     * Always 0. It is only read by ConsumeLongClickListener.
     */
    public static final int STATE_IDLE;
    public final Paint borderPaint;
    /**
     * Cached by onDraw and cleared by resetSelection, which forces it to be rebuilt for the
     * current size.
     */
    public RectF borderRect;
    public final float cellHeight;
    public float cellTop;
    public int cellLeft;
    public CellLayout parentPage;
    public String label;
    public final Item item;
    public final ItemFrameTask hideWidgetTask;
    public final ItemFrameTask longPressTask;
    public final TextPaint labelPaint = new TextPaint(1);
    public final Paint selectionPaint = new Paint(1);
    public final Rect textBounds = new Rect();
    public final Paint dotPaint = new Paint(1);
    public final View contentView;
    public float downX;
    public float downY;
    public boolean inEditMode = false;
    /**
     * Inset of the selection frame and radius of the handle dots. The handle touch zones in
     * onTouchEvent are multiples of it.
     */
    public final int handleInset;
    public final ItemDropTarget callback;
    /**
     * Selection edges in view pixels. -1 means unset, and dispatchDraw then falls back to the view
     * bounds.
     */
    public int selectTop;
    public int selectBottom;
    public int selectLeft;
    public int selectRight;
    // 0 = none, 1 = left, 2 = top, 3 = right, 4 = bottom resize handle
    public int dragMode;
    public boolean showLabel;

    public ResizableItemView(Context context, FrameLayout frameLayout, Item item, ItemDropTarget dropTarget, boolean withLabel) {
        super(context);
        this.handleInset = ViewFinder.dpToPx(getContext(), 6);
        this.selectLeft = -1;
        this.selectTop = -1;
        this.selectRight = -1;
        this.selectBottom = -1;
        this.borderPaint = new Paint(1);
        this.borderRect = null;
        this.hideWidgetTask = new ItemFrameTask(this, 0);
        this.longPressTask = new ItemFrameTask(this, 1);
        this.showLabel = true;
        this.dragMode = 0;
        setWillNotDraw(false);
        // Compact mode hides the label regardless of withLabel.
        if (Application.config.compactMode) {
            this.showLabel = false;
        } else {
            this.showLabel = withLabel;
        }
        this.item = item;
        if (item.getLocation() == ItemLocation.Desktop) {
            this.cellLeft = LauncherSettings.getInstance().getSidePaddingByColumns();
            this.cellTop = LauncherSettings.getInstance().getColumnSpacing();
        } else {
            this.cellLeft = LauncherSettings.getInstance().getSidePaddingPortrait();
            this.cellTop = LauncherSettings.getInstance().getRowSpacing();
        }
        this.cellHeight = LauncherSettings.getInstance().getLabelOffset();
        // Compact mode shrinks the padding. For example, cellLeft 24 becomes 10 (24 / 2.4) and
        // cellTop 36 becomes 10 (36 / 3.6).
        if (Application.config.compactMode) {
            this.cellLeft = (int) (this.cellLeft / 2.4f);
            this.cellTop /= 3.6f;
        }
        this.callback = dropTarget;
        this.contentView = frameLayout;
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // The content's own padding is subtracted so it is not added on top of the cell padding.
        // The bottom margin also reserves cellHeight for the label.
        layoutParams.setMargins(this.cellLeft - frameLayout.getPaddingLeft(), (int) this.cellTop - frameLayout.getPaddingTop(), this.cellLeft - frameLayout.getPaddingRight(), (int) ((this.cellTop + this.cellHeight) - frameLayout.getPaddingBottom()));
        addView(frameLayout, layoutParams);
        this.labelPaint.setColor(-1);
        this.labelPaint.setTypeface(BaseTypeface.getRegular());
        this.labelPaint.setTextSize(LauncherSettings.getInstance().getLabelSpacing());
        this.labelPaint.setShadowLayer(10.0f, 0.0f, 0.0f, -16777216);
        this.selectionPaint.setColor(-1);
        this.selectionPaint.setStrokeWidth(ViewFinder.dpToPx(getContext(), 1));
        this.borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.white60));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(ViewFinder.dpToPx(getContext(), 2));
        // The framework long click is swallowed; dispatchTouchEvent times the long press instead.
        setOnLongClickListener(new ConsumeLongClickListener());
        setOnClickListener(new ClickActionListener(27, item));
    }

    public final void resetSelection(boolean redraw) {
        this.selectLeft = -1;
        this.selectTop = -1;
        this.selectRight = -1;
        this.selectBottom = -1;
        this.borderRect = null;
        if (redraw) {
            invalidate();
        }
    }

    // Moves/resizes the item to the given cells if they are free; returns whether it happened
    public final boolean tryMove(int x, int y, int spanX, int spanY) {
        CellLayout cellLayout;
        Item item = this.item;
        if (item.getLocation() == ItemLocation.Desktop) {
            cellLayout = ((Desktop) Home.instance.views.desktop).getCurrentPage();
        } else {
            cellLayout = (CellContainerScroll) ((SlideMenu) Home.instance.views.slideMenu).binding.y;
        }
        // The item's own cells are freed first so they do not block the check. On failure they are
        // marked occupied again before returning false.
        cellLayout.markOccupied(false, (PageLayoutParams) getLayoutParams());
        if (!cellLayout.isAreaOccupied(spanX, spanY, new Point(x, y))) {
            item.setX(x);
            item.setY(y);
            item.setSpanX(spanX);
            item.setSpanY(spanY);
            // The new layout params are built from the updated item, then the widget size options
            // are refreshed and the item is saved.
            PageLayoutParams pageLayoutParams = new PageLayoutParams(item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
            cellLayout.markOccupied(true, pageLayoutParams);
            setLayoutParams(pageLayoutParams);
            updateWidgetOptions(item);
            DatabaseManager.get().saveItem(item);
            if (this.contentView instanceof CellView) {
                ((CellView) this.contentView).onResized();
            }
            return true;
        }
        cellLayout.markOccupied(true, (PageLayoutParams) getLayoutParams());
        return false;
    }

    /**
     * Reports the new size to the app widget manager, for widgets only. Width is spanX * cellWidth
     * minus both side paddings, e.g. 2 * 200 - 2 * 24 = 352. Height is spanY * cellHeight - (2 *
     * cellTop - cellHeight), e.g. 2 * 220 - (40 - 30) = 430. Min and max are equal, so one fixed
     * size is sent.
     */
    public final void updateWidgetOptions(Item item) {
        int cellWidth;
        int cellHeight;
        if (item.getType() != ItemKind.WIDGET) {
            return;
        }
        if (item.getLocation() == ItemLocation.Desktop) {
            if (((Desktop) Home.instance.views.desktop).getCurrentPage() != null) {
                cellWidth = ((Desktop) Home.instance.views.desktop).getCurrentPage().getCellWidth();
                cellHeight = ((Desktop) Home.instance.views.desktop).getCurrentPage().getCellHeight();
            } else {
                cellWidth = 0;
                cellHeight = 0;
            }
        } else {
            cellWidth = ((CellContainerScroll) ((SlideMenu) Home.instance.views.slideMenu).binding.y).getCellWidth();
            cellHeight = ((CellContainerScroll) ((SlideMenu) Home.instance.views.slideMenu).binding.y).getCellHeight();
        }
        // If there is no current page or the cells have zero size, nothing is sent.
        if (cellWidth < 1 || cellHeight < 1) {
            return;
        }
        Bundle updateAppWidgetOptions = new Bundle();
        updateAppWidgetOptions.putInt("appWidgetMinWidth", (item.getSpanX() * cellWidth) - (this.cellLeft * 2));
        updateAppWidgetOptions.putInt("appWidgetMaxWidth", (item.getSpanX() * cellWidth) - (this.cellLeft * 2));
        updateAppWidgetOptions.putInt("appWidgetMinHeight", (item.getSpanY() * cellHeight) - ((int) ((this.cellTop * 2.0f) - this.cellHeight)));
        updateAppWidgetOptions.putInt("appWidgetMaxHeight", (item.getSpanY() * cellHeight) - ((int) ((this.cellTop * 2.0f) - this.cellHeight)));
        WidgetManager.get().getAppWidgetManager().updateAppWidgetOptions(item.getWidgetValue(), updateAppWidgetOptions);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.showLabel && !TextUtils.isEmpty(getLabel())) {
            TextPaint textPaint = this.labelPaint;
            textPaint.getTextBounds(getLabel(), 0, getLabel().length(), this.textBounds);
            // Keeps 8 px of margin on each side. Longer labels are ellipsized and drawn from x =
            // 8; shorter ones are centered. The baseline sits cellTop above the bottom.
            int width = getWidth() - 16;
            if (this.textBounds.width() > width) {
                canvas.drawText(TextUtils.ellipsize(getLabel(), textPaint, width, TextUtils.TruncateAt.END).toString(), 8.0f, getHeight() - this.cellTop, textPaint);
            } else {
                canvas.drawText(getLabel(), (getWidth() - this.textBounds.width()) / 2.0f, getHeight() - this.cellTop, textPaint);
            }
        }
        Home home = Home.instance;
        Item item = this.item;
        if (home != null && home.editMode) {
            if (item.getType() != ItemKind.WIDGET && item.getType() != ItemKind.WGC) {
                return;
            }
            // Minus badge in the top-left corner of the widget
            float iconSize = LauncherSettings.getInstance().getIconSize() / 5.0f;
            float contentInset = (getWidth() - this.contentView.getWidth()) / 2.0f;
            float badgeOffset = iconSize * 0.44f;
            // The badge radius is a fifth of the icon size, e.g. 60 gives 12. The centre is
            // clamped to at least the radius so the circle stays inside the view.
            float centerX = Math.max(contentInset + badgeOffset, iconSize);
            float centerY = Math.max(this.cellLeft + badgeOffset, iconSize);
            Paint paint = this.dotPaint;
            paint.setColor(ContextCompat.getColor(getContext(), R.color.white90));
            canvas.drawCircle(centerX, centerY, iconSize, paint);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.black50));
            float barHalfWidth = iconSize * 0.52f;
            // The minus bar is 3.2 px tall and spans 1.04 radii.
            canvas.drawRect(centerX - barHalfWidth, centerY - 1.6f, centerX + barHalfWidth, centerY + 1.6f, paint);
        }
        if (this.inEditMode) {
            // Unset edges default to the full view bounds.
            if (this.selectLeft == -1) {
                this.selectLeft = 0;
            }
            if (this.selectTop == -1) {
                this.selectTop = 0;
            }
            if (this.selectRight == -1) {
                this.selectRight = getWidth();
            }
            if (this.selectBottom == -1) {
                this.selectBottom = getHeight();
            }
            Paint paint = this.selectionPaint;
            paint.setStyle(Paint.Style.STROKE);
            int inset = this.handleInset;
            canvas.drawRect(this.selectLeft + inset, this.selectTop + inset, this.selectRight - inset, this.selectBottom - inset, paint);
            // Handles are drawn only while no edge is being dragged.
            if (this.dragMode == 0) {
                // Resize handles on the edges
                paint.setStyle(Paint.Style.FILL);
                float radius = inset;
                canvas.drawCircle(radius, getHeight() / 2.0f, radius, paint);
                // Slide-menu items have no top handle, matching onTouchEvent, which never starts a
                // top drag for them.
                if (item.getLocation() != ItemLocation.SM) {
                    canvas.drawCircle(getWidth() / 2.0f, radius, radius, paint);
                }
                canvas.drawCircle(getWidth() - inset, getHeight() / 2.0f, radius, paint);
                canvas.drawCircle(getWidth() / 2.0f, getHeight() - inset, radius, paint);
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Times the long press here, before children see the event, so it works even when the
        // content consumes touches. The task fires at twice the system timeout. It is cancelled on
        // up, on cancel, or on a move of smallOffset or more on either axis.
        switch (motionEvent.getAction()) {
            case 0:
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                if (!this.inEditMode) {
                    ItemFrameTask longPressTask = this.longPressTask;
                    removeCallbacks(longPressTask);
                    // Any pending task is removed first so repeated downs do not stack.
                    postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout() * 2L);
                }
                break;
            case 1:
                removeCallbacks(this.longPressTask);
                break;
            case 2:
                float x = motionEvent.getX() - this.downX;
                float y = motionEvent.getY() - this.downY;
                if (!(Math.abs(x) < AnimConstants.smallOffset) || !(Math.abs(y) < AnimConstants.smallOffset)) {
                    removeCallbacks(this.longPressTask);
                    break;
                }
                break;
            case 3:
                removeCallbacks(this.longPressTask);
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public String getLabel() {
        // The label is fetched from the item lazily. An empty label is fetched again on every
        // call.
        if (TextUtils.isEmpty(this.label)) {
            this.label = this.item.getLabel();
        }
        return this.label;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Home.instance != null && Home.instance.editMode && (this.item.getType() == ItemKind.WIDGET || this.item.getType() == ItemKind.WGC)) {
            // Built once and reused, so a size change needs resetSelection to rebuild it.
            if (this.borderRect == null) {
                float strokeWidth = this.borderPaint.getStrokeWidth() / 2.0f;
                this.borderRect = new RectF(this.cellLeft - strokeWidth, this.cellTop - strokeWidth, getWidth() - this.cellLeft + strokeWidth, getHeight() - this.cellTop - this.cellHeight + strokeWidth);
            }
            canvas.drawRect(this.borderRect, this.borderPaint);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While editing, children never receive touches; this view handles all of them.
        if (Home.instance.editMode || this.inEditMode) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.inEditMode) {
            // The parent must be a CellLayout. It is looked up on the first edit-mode touch.
            if (this.parentPage == null) {
                this.parentPage = (CellLayout) getParent();
            }
            int action = motionEvent.getAction();
            ItemLocation slideMenuLocation = ItemLocation.SM;
            ItemFrameTask itemFrameTask = this.hideWidgetTask;
            int inset = this.handleInset;
            Item item = this.item;
            switch (action) {
                case 0: {
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    // Top and bottom zones lie within 3 insets of the horizontal centre and 4
                    // insets of the edge. At an 18 px inset that is a 108 x 72 px area.
                    float handleHalfWidth = inset * 3.0f;
                    if (this.downX >= getWidth() / 2.0f - handleHalfWidth && this.downX <= getWidth() / 2.0f + handleHalfWidth) {
                        float handleHeight = inset * 4.0f;
                        if (this.downY <= handleHeight && item.getLocation() != slideMenuLocation) {
                            this.dragMode = 2;
                        }
                        // This check runs after the top one, so on a very short view the bottom
                        // handle wins.
                        if (this.downY >= getHeight() - handleHeight) {
                            this.dragMode = 4;
                            if (item.getLocation() == slideMenuLocation) {
                                // Make room below the item so it can grow downwards
                                SlideMenu slideMenu = (SlideMenu) Home.instance.views.slideMenu;
                                int nextRow = item.getY() + item.getSpanY();
                                // A row is added when the item ends on the last row or the next
                                // row has items. Every item at or below nextRow then shifts down
                                // one row.
                                if (nextRow >= ((CellContainerScroll) slideMenu.binding.y).cellCountY || slideMenu.getItemsInRow(nextRow).size() != 0) {
                                    slideMenu.addRow();
                                    for (View cell : ((CellContainerScroll) slideMenu.binding.y).getAllCells()) {
                                        if (cell.getTag() instanceof Item) {
                                            Item tag = (Item) cell.getTag();
                                            if (tag.getY() >= nextRow) {
                                                ((CellContainerScroll) slideMenu.binding.y).removeView(cell);
                                                tag.setY(tag.getY() + 1);
                                                ((CellContainerScroll) slideMenu.binding.y)
                                                        .addViewInCell(cell, tag.getX(), tag.getY(), tag.getSpanX(), tag.getSpanY());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Side zones lie within 4 insets of the vertical centre and 6 insets of the
                    // side. They are checked last, so they win where zones overlap.
                    float handleHalfHeight = inset * 4.0f;
                    if (this.downY >= getHeight() / 2.0f - handleHalfHeight && this.downY <= getHeight() / 2.0f + handleHalfHeight) {
                        float handleWidth = inset * 6.0f;
                        if (this.downX <= handleWidth) {
                            this.dragMode = 1;
                        }
                        if (this.downX >= getWidth() - handleWidth) {
                            this.dragMode = 3;
                        }
                    }
                    // A handle hit cancels the pending frame hide and consumes the gesture.
                    if (this.dragMode != 0) {
                        removeCallbacks(itemFrameTask);
                        return true;
                    }
                    break;
                }
                case 1:
                case 3:
                    resetSelection(true);
                    Home.instance.ready = false;
                    // The frame leaves 4 s after lifting unless a new handle hit cancels the task
                    // first.
                    postDelayed(itemFrameTask, 4000L);
                    if (this.dragMode != 0 && item.getLocation() == slideMenuLocation) {
                        ((SlideMenu) Home.instance.views.slideMenu).compactCells();
                        ((SlideMenu) Home.instance.views.slideMenu).trimEmptyRows();
                    }
                    this.dragMode = 0;
                    break;
                case 2:
                    if (this.dragMode != 0) {
                        Home.instance.ready = true;
                        // Maps the raw screen position to a grid column, e.g. (530 - 20) / 170 =
                        // 3. The row subtracts the top inset and 16 dp, and adds the scroll offset
                        // in the slide menu.
                        int column = (((int) motionEvent.getRawX()) - this.cellLeft) / this.parentPage.getCellWidth();
                        int rawY = ((int) motionEvent.getRawY()) - LauncherSettings.getInstance().getInsetsTop() - ViewFinder.dpToPx(getContext(), 16);
                        if (item.getLocation() == slideMenuLocation) {
                            rawY += ((ScrollViewExt) ((SlideMenu) Home.instance.views.slideMenu).binding.C).getScrollY();
                        }
                        int row = rawY / this.parentPage.getCellHeight();
                        int offset = 0;
                        // The cases handle the left, top, right and bottom edges, in that order.
                        switch (ResizeMode.ordinal(this.dragMode)) {
                            case 0: {
                                // The left edge is clamped between 0 and the item's last column,
                                // so at least one column remains and the right edge stays put. For
                                // example, x 2 with span 3 dragged to column 1 becomes x 1 with
                                // span 4.
                                int newX = Math.max(0, Math.min(column, item.getX() + item.getSpanX() - 1));
                                if (newX != item.getX()) {
                                    int newSpanX = item.getX() + item.getSpanX() - newX;
                                    if (tryMove(newX, item.getY(), newSpanX, item.getSpanY())) {
                                        resetSelection(false);
                                        // getWidth still reports the old size here. The offset
                                        // adds the width change so the frame edge stays under the
                                        // finger after relayout.
                                        offset = item.getSpanX() * this.parentPage.getCellWidth() - getWidth();
                                    }
                                }
                                // The edge follows the finger but stays between -inset and two
                                // insets short of the right side.
                                this.selectLeft = Math.min(getWidth() - inset * 2, Math.max(-inset, (int) motionEvent.getX() + offset - inset));
                                break;
                            }
                            case 1: {
                                // Same rule as the left edge, applied to rows.
                                int newY = Math.max(0, Math.min(row, item.getY() + item.getSpanY() - 1));
                                if (newY != item.getY()) {
                                    int newSpanY = item.getY() + item.getSpanY() - newY;
                                    if (tryMove(item.getX(), newY, item.getSpanX(), newSpanY)) {
                                        resetSelection(false);
                                        offset = item.getSpanY() * this.parentPage.getCellHeight() - getHeight();
                                    }
                                }
                                this.selectTop = Math.min(getHeight() - inset * 2, Math.max(-inset, (int) motionEvent.getY() + offset - inset));
                                break;
                            }
                            case 2: {
                                // The right edge is clamped between x and the grid's last column,
                                // and span = last - x + 1. For example, x 1 with column 4 gives
                                // span 4.
                                int lastColumn = Math.max(item.getX(), Math.min(column, this.parentPage.cellCountX - 1));
                                if (lastColumn != item.getSpanX() + item.getX() - 1
                                        && tryMove(item.getX(), item.getY(), lastColumn - item.getX() + 1, item.getSpanY())) {
                                    resetSelection(false);
                                }
                                this.selectRight = Math.max(inset * 2, Math.min(getWidth() + inset, (int) motionEvent.getX() + inset));
                                break;
                            }
                            case 3: {
                                // The bottom edge is clamped between y and the grid's last row,
                                // and span = last - y + 1.
                                int lastRow = Math.max(item.getY(), Math.min(row, this.parentPage.cellCountY - 1));
                                if (lastRow != item.getSpanY() + item.getY() - 1
                                        && tryMove(item.getX(), item.getY(), item.getSpanX(), lastRow - item.getY() + 1)) {
                                    resetSelection(false);
                                }
                                // The edge follows the finger but stays within two insets of the
                                // top and one inset past the bottom.
                                this.selectBottom = Math.max(inset * 2, Math.min(getHeight() + inset, (int) motionEvent.getY() + inset));
                                break;
                            }
                        }
                        invalidate();
                    }
                    break;
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setLabel(String str) {
        this.label = str;
    }

    static {
        STATE_IDLE = 0;
    }
}
