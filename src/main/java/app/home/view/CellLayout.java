/*
 * A grid-based ViewGroup that keeps a column-major occupancy table, occupied[x][y], for its cells
 * and places each child by the cell position and span in its PageLayoutParams. onLayout derives
 * the cell size from the available space and builds cellRects, which pixel-to-cell lookups such as
 * findCellAt need; before the first layout those lookups return null. While an item is dragged,
 * resolveDrop maps the pointer to a cell and may rearrange the page through compactItems,
 * reflowFrom or clearArea. Each of those moves one item at a time: it saves the new position with
 * DatabaseManager, updates occupancy at once, animates the view and then calls itself again. The
 * occupancy array must exist, through setGridSize or removeAllViews with known counts, before
 * views are added.
 */
package app.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import util.ViewFinder;
import app.launcher.model.ItemKind;
import app.launcher.model.LauncherSettings;
import logging.Logger2;
import attrs.LauncherStyleable;
import app.transition.ScaleOutListener;
import app.utils.CommonUtils;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.FolderView;
import com.bo.ios.launcher.ui.view.ItemOptionView;

import java.util.ArrayList;

public class CellLayout extends ViewGroup {
   /**
    * Indexed [column][row]. addView, removeView, markOccupied and the rearranging methods keep it
    * in step with the children's layout params; the static remove helpers leave it unchanged.
    */
   public boolean[][] occupied;
   /**
    * Last direction code worked out by resolveDrop. A rearrangement runs only when the new code
    * differs from this one, so holding the pointer still does not repeat it.
    */
   public int dragDirection;
   public int horizontalPadding;
   public int cellHeight;
   public float verticalOffset;
   /**
    * Pixel rectangle of each cell, indexed [column][row] and rebuilt on every onLayout. It stays
    * null until the first layout.
    */
   public Rect[][] cellRects;
   /**
    * Time of the last rearrangement started by resolveDrop. It spaces further ones at least 600 ms
    * apart.
    */
   public long lastDragTime;
   public int cellWidth;
   public final Paint dragPaint;
   public final Rect emptyRect;
   public int cellCountX;
   public int cellCountY;
   /**
    * Cell where onDraw paints the drag bitmap; (-1, -1) means no highlight.
    */
   public final Point highlightCell;
   public final Paint outlinePaint;
   public boolean animateOnAdd;
   /**
    * End action kept by removeViewAnimated. Each animated removal overwrites it.
    */
   public Runnable removeEndAction;
   /**
    * Picks which LauncherSettings values initLayout uses for padding and vertical offset.
    */
   public boolean useHomeConfig;

   public CellLayout(Context context) {
      super(context);
      this.highlightCell = new Point(-1, -1);
      this.dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.emptyRect = new Rect();
      this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.animateOnAdd = true;
      this.useHomeConfig = true;
      this.removeEndAction = null;
      this.animateOnAdd = true;
      this.useHomeConfig = true;
      this.initLayout();
   }

   /**
    * Same as the one-argument constructor except that useHomeConfig is false, so initLayout takes
    * the dock or column-based settings. The mode value is not read.
    */
   public CellLayout(Context context, int mode) {
      super(context);
      this.highlightCell = new Point(-1, -1);
      this.dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.emptyRect = new Rect();
      this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.animateOnAdd = true;
      this.useHomeConfig = true;
      this.removeEndAction = null;
      this.animateOnAdd = true;
      this.useHomeConfig = false;
      this.initLayout();
   }

   /**
    * Attribute index 1 sets animateOnAdd and index 0 sets useHomeConfig; a missing attribute keeps
    * the default true.
    */
   public CellLayout(Context context, AttributeSet attributes) {
      super(context, attributes);
      this.highlightCell = new Point(-1, -1);
      this.dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.emptyRect = new Rect();
      this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.animateOnAdd = true;
      this.useHomeConfig = true;
      this.removeEndAction = null;
      if (attributes != null) {
         TypedArray array = this.getContext().obtainStyledAttributes(attributes, LauncherStyleable.attrs);
         if (array.hasValue(1)) {
            this.animateOnAdd = array.getBoolean(1, true);
         }

         if (array.hasValue(0)) {
            this.useHomeConfig = array.getBoolean(0, true);
         }

         array.recycle();
      } else {
         this.animateOnAdd = true;
         this.useHomeConfig = true;
      }

      // initLayout reads useHomeConfig, so it must run after the flags above are settled.
      this.initLayout();
   }

   // Remove the child without clearing its cells in the occupancy grid
   public static void removeViewDirectly(CellLayout layout, View view) {
      layout.superRemoveView(view);
   }

   /**
    * Same bypass as removeViewDirectly: occupancy and running animations are left as they are.
    */
   public static void removeItemViewDirectly(CellLayout layout, AppItemView itemView) {
      layout.superRemoveView(itemView);
   }

   public static void detachItemView(CellLayout layout, AppItemView itemView) {
      layout.superRemoveView(itemView);
   }

   @Override
   public final void addView(View view) {
      // Cells are marked from the view's layout params before the view is attached, so those
      // params must be PageLayoutParams that lie inside the grid.
      this.markOccupied(true, (PageLayoutParams)view.getLayoutParams());
      super.addView(view);
      // The edit-mode check reads Home.instance, so that instance must be set whenever views are
      // added.
      if (this.animateOnAdd && Home.instance.editMode) {
         view.startAnimation(CommonUtils.getItemShakeAnimation(view.getTag()));
      }

   }

   public final void addViewInCell(View view, int x, int y, int spanX, int spanY) {
      view.setLayoutParams(new PageLayoutParams(x, y, spanX, spanY));
      this.addView(view);
   }

   /**
    * Fills holes by moving the first AppItemView after the first empty cell into that cell, one
    * item per call, then calls itself again. It stops when the page has no empty cell, when no
    * item follows the hole, or when the hole reaches endPoint.
    */
   public final void compactItems(boolean animate, Point endPoint) {
      Point emptyCell = this.findFirstEmptyCell();
      if (emptyCell == null) {
         return;
      }

      // Both coordinates are compared separately. With endPoint (2,1), a hole at (3,1) stops the
      // pass, but a hole at (0,2) does not, because 0 < 2.
      if (endPoint != null && emptyCell.y >= endPoint.y && emptyCell.x >= endPoint.x) {
         Logger2.log("vượt quá endPoint - return");
         return;
      }

      int start = emptyCell.y;
      int end = this.occupied[0].length;
      AppItemView itemView = null;

      // First item view after the empty cell, in row order
      searchLoop:
      for (int y = start; y < end; y++) {
         // Only the hole's own row starts at the hole's column; later rows are scanned from column
         // 0.
         int xStart = emptyCell.y == y ? emptyCell.x : 0;
         int xEnd = this.occupied.length;

         for (int x = xStart; x < xEnd; x++) {
            if (this.occupied[x][y]) {
               View view = this.getViewAt(new Point(x, y));
               if (view instanceof AppItemView && view.getTag() instanceof Item) {
                  itemView = (AppItemView) view;
                  break searchLoop;
               }
            }
         }
      }

      if (itemView == null) {
         return;
      }

      Item item = (Item) itemView.getTag();
      item.setX(emptyCell.x);
      item.setY(emptyCell.y);

      // The new position is saved before the view moves, so the stored layout is ahead of the
      // screen while the animation runs.
      DatabaseManager.get().saveItemAsync(item);

      if (animate) {
         int itemX = item.getX();
         // Pixel target of the new cell. For example, cellWidth 250, horizontalPadding 30 and
         // column 2 give 530. Rows use no padding, because initLayout sets the top padding to 0.
         float targetX = (itemX * this.cellWidth + this.horizontalPadding);

         int itemY = item.getY();
         float targetY = itemY * this.getCellHeight();

         PageLayoutParams oldParams = (PageLayoutParams) itemView.getLayoutParams();
         // Occupancy moves to the new cell right away, so the recursive call below already sees
         // the hole filled.
         this.markOccupied(false, oldParams);
         PageLayoutParams newParams = new PageLayoutParams(item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
         this.markOccupied(true, newParams);

         float curX = itemView.getX();
         float curY = itemView.getY();

         itemView.animate().x(targetX).y(targetY)
                 .setInterpolator(new LinearInterpolator())
                 .setListener(new AnimationEndListener(itemView, curX, curY, oldParams, item, 0))
                 .start();
      } else {
         // Without animation the view is detached and added again; removeView and addView update
         // occupancy and the layout params.
         this.removeView(itemView);
         this.addViewInCell(itemView, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
         itemView.setRound(false);
      }

      // Each pass fills one hole, so the number of passes is bounded by the number of empty cells.
      this.compactItems(animate, endPoint);
   }

   public final ArrayList<View> getAllCells() {
      ArrayList<View> list = new ArrayList<View>();
      int childCount = this.getChildCount();
      for (int i = 0; i < childCount; i++) {
         View view = this.getChildAt(i);
         list.add(view);
      }
      return list;
   }

   public int getCellHeight() {
      return this.cellHeight;
   }

   public final int getCellWidth() {
      return this.cellWidth;
   }

   /**
    * Cells outside the grid count as occupied. With 4 columns, a 2-wide area at column 3 gives 3 +
    * 2 > 4, so it returns true. The point must not be negative.
    */
   public final boolean isAreaOccupied(int spanX, int spanY, Point point) {
      if (point.x + spanX > this.occupied.length || point.y + spanY > this.occupied[0].length) {
         return true;
      }

      for (int y = point.y; y < point.y + spanY; y++) {
         for (int x = point.x; x < point.x + spanX; x++) {
            if (this.occupied[x][y]) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * The rect is in cell coordinates with right and bottom inclusive. Each Item view found inside
    * it is moved, one per call, to the first vacant spot in row order that does not overlap the
    * rect.
    */
   public final void clearArea(Rect rect) {
      for (int x = rect.left; x <= rect.right; x++) {
         int yStart = rect.top;
         int yEnd = rect.bottom;
         for (int y = yStart; y <= yEnd; y++) {
            if (this.occupied[x][y]) {
               View view = this.getViewAt(new Point(x, y));
               if (view != null && view.getTag() instanceof Item) {
                  Item item = (Item) view.getTag();
                  int spanX = item.getSpanX();
                  int spanY = item.getSpanY();

                  // Vacant origins are listed in forward row order, so items are moved toward the
                  // top-left of the page first.
                  ArrayList vacant = this.getVacantCells(spanX, spanY, false);
                  Point targetCell = null;

                  // First vacant spot that does not overlap the area being cleared
                  for (Object obj : vacant) {
                     Point p = (Point) obj;
                     // Inclusive overlap test between the candidate area and the rect. For a rect
                     // spanning columns 1–2 and rows 0–1, a 2x1 spot at (0,0) covers column 1 of
                     // row 0, so it is skipped.
                     if (p.x + spanX - 1 >= rect.left && p.x <= rect.right &&
                             p.y + spanY - 1 >= rect.top && p.y <= rect.bottom) {
                        continue;
                     }
                     targetCell = p;
                     break;
                  }

                  if (targetCell != null) {
                     item.setX(targetCell.x);
                     item.setY(targetCell.y);

                     DatabaseManager.get().saveItemAsync(item);

                     int itemX = item.getX();
                     float targetX = itemX * this.getCellWidth() + this.horizontalPadding;

                     int itemY = item.getY();
                     float targetY = itemY * this.getCellHeight();

                     PageLayoutParams oldParams = (PageLayoutParams) view.getLayoutParams();
                     this.markOccupied(false, oldParams);
                     this.markOccupied(true, new PageLayoutParams(item.getX(), item.getY(), item.getSpanX(), item.getSpanY()));

                     float curX = view.getX();
                     float curY = view.getY();

                     view.animate().x(targetX).y(targetY)
                             .setInterpolator(new LinearInterpolator())
                             .setListener(new AnimationEndListener(view, curX, curY, oldParams, item, 2))
                             .start();

                     // The moved item's old cells are already free, so the new scan finds the next
                     // item still inside the rect. An item with no target stays in place and the
                     // scan goes on past it.
                     this.clearArea(rect);
                     return;
                  }
               }
            }
         }
      }
   }

   public final void clearHighlight() {
      this.highlightCell.set(-1, -1);
      this.invalidate();
   }

   /**
    * Linear search over the children by each one's span. The first child in child order that
    * covers the point wins, whatever the occupancy table says.
    */
   public final View getViewAt(Point point) {
      if (point == null) {
         return null;
      }

      int count = this.getChildCount();
      for (int i = 0; i < count; ++i) {
         View child = this.getChildAt(i);
         PageLayoutParams lp = (PageLayoutParams) child.getLayoutParams();

         if (point.x >= lp.x &&
                 point.y >= lp.y &&
                 point.x < lp.x + lp.spanX &&
                 point.y < lp.y + lp.spanY) {
            return child;
         }
      }

      return null;
   }

   /**
    * Row-major scan, so (3,0) comes before (0,1). Returns null when every cell is taken.
    */
   public final Point findFirstEmptyCell() {
      for (int y = 0; y < this.occupied[0].length; y++) {
         for (int x = 0; x < this.occupied.length; x++) {
            if (!this.occupied[x][y]) {
               return new Point(x, y);
            }
         }
      }
      return null;
   }

   /**
    * Top-left cell of the first area of the given span that fits, in row-major order; null when
    * none fits.
    */
   public final Point findFreeCell(int spanX, int spanY) {
      for (int y = 0; y < this.occupied[0].length; y++) {
         for (int x = 0; x < this.occupied.length; x++) {
            if (!this.isAreaOccupied(spanX, spanY, new Point(x, y))) {
               return new Point(x, y);
            }
         }
      }
      return null;
   }

   /**
    * Picks a free origin whose span area contains the point. The vacant list is reversed, so
    * origins closer to the point are tried first. For example, with point (2,1) and span 2x2,
    * origin (2,1) is tried before (1,0).
    */
   public final Point findVacantCellAt(int spanX, int spanY, Point point) {
      if (point == null) {
         return null;
      }

      ArrayList list = this.getVacantCells(spanX, spanY, true);

      for(Object obj : list) {
         Point origin = (Point)obj;
         if (origin.x <= point.x && point.x <= origin.x + spanX - 1 &&
                 origin.y <= point.y && point.y <= origin.y + spanY - 1) {
            return origin;
         }
      }

      return null;
   }

   /**
    * Every cell is tried as the top-left of a span area. With reverse set, each hit is inserted at
    * the front, which yields bottom-right-first order.
    */
   public final ArrayList getVacantCells(int spanX, int spanY, boolean reverse) {
      ArrayList list = new ArrayList();
      for (int y = 0; y < this.occupied[0].length; y++) {
         for (int x = 0; x < this.occupied.length; x++) {
            if (!this.isAreaOccupied(spanX, spanY, new Point(x, y))) {
               if (reverse) {
                  list.add(0, new Point(x, y));
               } else {
                  list.add(new Point(x, y));
               }
            }
         }
      }
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (this.cellRects == null) {
         return;
      }

      Home home = Home.instance;
      // The bitmap is drawn only while a drag bitmap exists and the drag has passed its threshold
      // in the item option view.
      if (home != null && ((ItemOptionView) home.views.itemOptionView).getDragBitmap() != null && ((ItemOptionView) Home.instance.views.itemOptionView).getDragExceedThreshold()) {
         Point point = this.highlightCell;
         if (point.x != -1 && point.y != -1) {
            Rect rect = this.cellRects[point.x][point.y];
            // The bitmap goes at the cell's top-left, moved right by horizontalPadding and down by
            // verticalOffset.
            float left = rect.left + this.horizontalPadding;
            float top = rect.top + this.verticalOffset;
            canvas.drawBitmap(((ItemOptionView) Home.instance.views.itemOptionView).getDragBitmap(), left, top, dragPaint);
         }

      }
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      int contentWidth = (right - left - this.getPaddingLeft() - this.getPaddingRight());
      int contentHeight = (bottom - top - getPaddingTop() - getPaddingBottom());
      // Zero counts take defaults here: the dock or home column count from settings, and a single
      // row.
      if (this.cellCountX == 0) {
         if (this instanceof Dock) {
            this.cellCountX = LauncherSettings.getInstance().getDockColumnCount();
         } else {
            this.cellCountX = LauncherSettings.getInstance().getHomeColumnCount();
         }
      }

      if (this.cellCountY == 0) {
         this.cellCountY = 1;
      }

      // Integer division drops the remainder. For example, contentWidth 1003 with 4 columns gives
      // 250, and 3 pixels stay unused.
      cellWidth = contentWidth / this.cellCountX;
      this.cellHeight = contentHeight / this.cellCountY;
      int paddingStartX = this.getPaddingLeft();
      int paddingStartY = this.getPaddingTop();
      this.getPaddingRight();
      this.getPaddingBottom();
      cellRects = new Rect[this.cellCountX][this.cellCountY];

      // Build the rectangle of every cell, column by column
      int cellX = paddingStartX + this.cellWidth;
      int cellY = paddingStartY + this.getCellHeight();
      // Column i spans paddingLeft + i*cellWidth to paddingLeft + (i+1)*cellWidth, with rows built
      // the same way. Neighbouring rects share their edge coordinate.
      for (int i = 0; i < this.cellCountX; ++i) {
         if (i != 0) {
            paddingStartX += this.cellWidth;
            cellX += this.cellWidth;
         }

         int currentY = paddingStartY;

         for (int j = 0; j < this.cellCountY; ++j) {
            if (j != 0) {
               currentY += this.getCellHeight();
               cellY += this.getCellHeight();
            }

            Rect rect = new Rect(paddingStartX, currentY, cellX, cellY);
            this.cellRects[i][j] = rect;
         }

         // The running bottom edge is reset so that the next column starts again at the first row.
         cellY = paddingStartY + this.getCellHeight();
      }

      int childCount = this.getChildCount();
      if (this.cellRects != null) {
         for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != GONE) {
               PageLayoutParams lp = (PageLayoutParams) child.getLayoutParams();
               // Each child is sized to exactly its span.
               int widthSpec = View.MeasureSpec.makeMeasureSpec(lp.spanX * this.cellWidth, View.MeasureSpec.EXACTLY);
               // Measured sizes match the spans exactly, so a 2x1 child is measured at 2*cellWidth
               // by cellHeight.
               int heightSpec = View.MeasureSpec.makeMeasureSpec(lp.spanY * this.getCellHeight(), View.MeasureSpec.EXACTLY);
               child.measure(widthSpec, heightSpec);
               Rect startRect = this.cellRects[lp.x][lp.y];
               // endRect is taken only when the span ends inside the grid; otherwise it stays
               // emptyRect, a default Rect with all-zero coordinates.
               Rect endRect = emptyRect;
               if (lp.x + lp.spanX - 1 < this.cellCountX && lp.y + lp.spanY - 1 < this.cellCountY) {
                  endRect = this.cellRects[lp.x + lp.spanX - 1][lp.y + lp.spanY - 1];
               }

               // A child's bounds run from its first cell's top-left to its last cell's
               // bottom-right. For example, cellWidth 250, paddingLeft 30, column 1 and spanX 2
               // give left 280 and right 780.
               if (lp.spanX == 1 && lp.spanY == 1) {
                  child.layout(startRect.left, startRect.top, startRect.right, startRect.bottom);
               } else {
                  if (lp.spanX > 1 && lp.spanY > 1) {
                     child.layout(startRect.left, startRect.top, endRect.right, endRect.bottom);
                  } else if (lp.spanX > 1) {
                     child.layout(startRect.left, startRect.top, endRect.right, startRect.bottom);
                  } else if (lp.spanY > 1) {
                     child.layout(startRect.left, startRect.top, startRect.right, endRect.bottom);
                  }

               }
            }
         }
      }
   }

   public final void initLayout() {
      // A ViewGroup skips onDraw unless this is cleared, and the drag bitmap is painted there.
      this.setWillNotDraw(false);
      // -1 is opaque white in ARGB; alpha 100 out of 255 makes it translucent.
      this.dragPaint.setColor(-1);
      this.dragPaint.setAlpha(100);
      float strokeScale = ViewFinder.dipToPx(this.getContext(), 1);
      this.outlinePaint.setStrokeWidth(strokeScale);
      this.outlinePaint.setColor(-1);
      this.outlinePaint.setStyle(Paint.Style.STROKE);
      // The home config wins, then the dock check, then the column-based settings; the same order
      // decides both values below.
      boolean useHomeConfig = this.useHomeConfig;
      int horizontalPadding;
      if (useHomeConfig) {
         horizontalPadding = LauncherSettings.getInstance().getSidePaddingPortrait();
      } else if (this instanceof Dock) {
         horizontalPadding = LauncherSettings.getInstance().getSidePaddingByDockColumns();
      } else {
         horizontalPadding = LauncherSettings.getInstance().getSidePaddingByColumns();
      }

      float verticalOffset;
      if (useHomeConfig) {
         verticalOffset = LauncherSettings.getInstance().getRowSpacing();
      } else if (this instanceof Dock) {
         verticalOffset = LauncherSettings.getInstance().getDockPadding();
      } else {
         verticalOffset = LauncherSettings.getInstance().getColumnSpacing();
      }

      this.horizontalPadding = horizontalPadding;
      // The side padding becomes left and right padding, so onLayout's content width excludes it,
      // and the top and bottom padding are zero.
      this.setPadding(horizontalPadding, 0, horizontalPadding, 0);
      this.verticalOffset = verticalOffset;
   }

   /**
    * Opens the cell at the point by moving each AppItemView between it and the first free cell
    * after it forward one slot, one move per call. If no free cell follows, the last item on the
    * page fades out instead.
    */
   public final void reflowFrom(Point point) {
      Point first = null;

      // The label is on the if statement, so the break only ends the search. A null or out-of-grid
      // point leaves first null.
      outer:
      if (point != null && point.x < this.cellCountX && point.y < this.cellCountY) {
         for (int y = point.y; y < this.occupied[0].length; y++) {
            int xStart = point.y == y ? point.x : 0;
            for (int x = xStart; x < this.occupied.length; x++) {
               if (!this.isAreaOccupied(1, 1, new Point(x, y))) {
                  first = new Point(x, y);
                  break outer;
               }
            }
         }
      }

      if (first == null) {
         // No free cell after the point: fade out the last item on the page
         AppItemView itemView = null;

         outer2:
         for (int y = this.occupied[0].length - 1; y >= 0; y--) {
            for (int x = this.occupied.length - 1; x >= 0; x--) {
               if (this.occupied[x][y]) {
                  View view = this.getViewAt(new Point(x, y));
                  if (view instanceof AppItemView && view.getTag() instanceof Item) {
                     itemView = (AppItemView) view;
                     break outer2;
                  }
               }
            }
         }

         // A page on a Desktop and a page in a ViewPager while the folder view is visible pass
         // different mode values to the fade listener. Any other parent leaves the item untouched.
         if (this.getParent() instanceof Desktop) {
            if (itemView.getAnimation() != null) {
               itemView.getAnimation().cancel();
            }

            itemView.clearAnimation();
            PageLayoutParams lp = (PageLayoutParams) itemView.getLayoutParams();
            // Cells are freed before the fade starts, so other placements can use them during the
            // animation.
            this.markOccupied(false, lp);

            itemView.animate().alpha(0.0F)
                    .setListener(new FolderAnimationListener(this, itemView, point, 0))
                    .start();
         } else if (this.getParent() instanceof ViewPager && ((FolderView) Home.instance.views.folderView).getVisibility() == VISIBLE) {
            if (itemView.getAnimation() != null) {
               itemView.getAnimation().cancel();
            }

            itemView.clearAnimation();
            PageLayoutParams lp = (PageLayoutParams) itemView.getLayoutParams();
            this.markOccupied(false, lp);

            itemView.animate().alpha(0.0F)
                    .setListener(new FolderAnimationListener(this, itemView, point, 1))
                    .start();
         }

         return;
      }

      // The point itself is free, so nothing needs to move.
      if (first.equals(point)) {
         return;
      }

      if (first.equals(new Point(0, 0))) {
         return;
      }

      Point drop = point != null ? point : new Point(0, 0);

      int startY = first.y;
      int endY   = drop.y;

      // Move the nearest item before the free cell into it, then repeat
      outer3:
      for (int y = startY; y >= endY; y--) {
         // Walks backward in row order from the free cell to the point. The free cell's row starts
         // at the free column, other rows start at the last column, and the point's row ends at
         // the point's column.
         int startX = this.cellCountX - 1;
         if (y == first.y) {
            startX = first.x;
         }

         int endX = 0;
         if (y == drop.y) {
            endX = drop.x;
         }

         for (int x = startX; x >= endX; x--) {
            if (this.occupied[x][y]) {
               View view = this.getViewAt(new Point(x, y));
               if (view instanceof AppItemView && view.getTag() instanceof Item) {
                  View targetView = view;

                  Item item = (Item) targetView.getTag();
                  item.setX(first.x);
                  item.setY(first.y);
                  DatabaseManager.get().saveItemAsync(item);

                  int itemX = item.getX();
                  float targetX = itemX * this.getCellWidth() + this.horizontalPadding;

                  int itemY = item.getY();
                  float targetY = itemY * this.getCellHeight();
                  PageLayoutParams oldParams = (PageLayoutParams) targetView.getLayoutParams();

                  // Occupancy is updated before the recursive call, so the cell just emptied
                  // becomes that call's first free cell.
                  this.markOccupied(false, oldParams);
                  this.markOccupied(true, new PageLayoutParams(item.getX(), item.getY(), item.getSpanX(), item.getSpanY()));
                  float curX = targetView.getX();
                  float curY = targetView.getY();

                  targetView.animate().x(targetX).y(targetY).setInterpolator(new LinearInterpolator())
                          .setListener(new AnimationEndListener(targetView, curX, curY, oldParams, item, 1))
                          .start();

                  // Recursing with the same point shifts the next item. For example, with point
                  // (1,0), a free cell at (3,0) and items at (1,0) and (2,0): the item at (2,0)
                  // moves to (3,0), then the item at (1,0) moves to (2,0), then the free cell
                  // equals the point and the walk stops.
                  this.reflowFrom(point);
                  return;
               }
            }
         }
      }
   }

   /**
    * x and y are pixels. point carries the previous target cell in and the new one out. Returns 3
    * with point set to (-1,-1) when the dock gets a WGC or WIDGET item or no cell is under the
    * pointer. Otherwise it returns 2 when point names a free cell or a shift was started, and 1
    * when it does not.
    */
   public final int resolveDrop(int x, int y, Item item, Point point) {
      if (this instanceof Dock && (item.getType() == ItemKind.WGC || item.getType() == ItemKind.WIDGET)) {
         point.set(-1, -1);
         return 3;
      }

      Point cell = this.findCellAt(false, x, y, 1, 1);

      if (cell != null) {
         // Moving onto a different cell resets the direction, so that cell's edge zones can
         // trigger again.
         if (!cell.equals(point)) {
            this.dragDirection = 0;
         }

         // Single-cell items target the cell under the pointer; WGC and WIDGET items go to the
         // span logic further down.
         if (item.getType() != ItemKind.WGC && item.getType() != ItemKind.WIDGET) {
            point.set(cell.x, cell.y);

            if (this.occupied[point.x][point.y]) {
               // Rearrangements are spaced at least 600 ms apart using lastDragTime.
               if (System.currentTimeMillis() - this.lastDragTime > 600L) {
                  int direction = 3;

                  if (this.getViewAt(cell) instanceof AppItemView) {
                     // Which edge quarter of the cell the pointer is in
                     Rect rect = this.cellRects[cell.x][cell.y];
                     int width = rect.right - rect.left;
                     int height = rect.bottom - rect.top;

                     // Edge quarters are checked in the order left, right, top, bottom, so a
                     // corner counts as left or right. For a rect from 0 to 200 wide, x 0–50 gives
                     // 1 and x 150–200 gives 3; the centre gives 0.
                     if (x >= rect.left && x <= rect.left + width / 4) {
                        direction = 1;
                     } else if (x >= rect.right - width / 4 && x <= rect.right) {
                        direction = 3;
                     } else if (y >= rect.top && y <= rect.top + height / 4) {
                        direction = 2;
                     } else if (y >= rect.bottom - height / 4 && y <= rect.bottom) {
                        direction = 4;
                     } else {
                        direction = 0;
                     }
                  } else {
                     direction = 0;
                  }

                  // Only a change of zone acts, and zone 0 never rearranges.
                  if (this.dragDirection != direction) {
                     this.dragDirection = direction;
                     if (direction != 0) {
                        Point emptyCell = null;

                        // Looks for a free cell before the target in row order: whole rows above
                        // it and, on its own row, columns up to the target.
                        if (cell.x >= 0 && cell.y >= 0) {
                           outer:
                           for (int dropY = 0; dropY <= cell.y; dropY++) {
                              int dropX = 0;
                              if (cell.y == dropY) {
                                 dropX = cell.x;
                              } else {
                                 dropX = occupied.length - 1;
                              }

                              for (int dropX2 = 0; dropX2 <= dropX; dropX2++) {
                                 if (!this.isAreaOccupied(1, 1, new Point(dropX2, dropY))) {
                                    emptyCell = new Point(dropX2, dropY);
                                    break outer;
                                 }
                              }
                           }
                        }

                        // An earlier hole exists, so later items are pulled back into holes until
                        // the holes reach the target cell.
                        if (emptyCell != null) {
                           this.compactItems(true, cell);
                           this.lastDragTime = System.currentTimeMillis();
                           return 2;
                        }

                        // With no earlier hole, only the left and top zones push items forward to
                        // open the target cell. The right and bottom zones fall through and return
                        // 1.
                        if (direction == 2 || direction == 1) {
                           this.reflowFrom(cell);
                           this.lastDragTime = System.currentTimeMillis();
                           return 2;
                        }
                     }
                  }
               }

               return 1;
            }

            return 2;
         }

         // For a multi-cell item, a free area around the pointer's cell is taken first.
         Point vacant = this.findVacantCellAt(item.getSpanX(), item.getSpanY(), cell);

         if (vacant != null) {
            point.set(vacant.x, vacant.y);
            return 2;
         }

         if (System.currentTimeMillis() - this.lastDragTime > 600L) {
            int direction = 0;

            // Direction is worked out from movement against the previous cell. A previous row
            // below the new one gives 4 and a previous row above gives 2. On the same row, the
            // columns decide between 3 and 1, and an unchanged cell gives 0.
            int diff = point.y - cell.y;

            if (diff > 0) {
               direction = 4;
            } else if (diff < 0) {
               direction = 2;
            } else {
               diff = point.x - cell.x;
               if (diff > 0) {
                  direction = 3;
               } else if (diff < 0) {
                  direction = 1;
               }
            }

            if (this.dragDirection != direction) {
               this.dragDirection = direction;
               point.set(cell.x, cell.y);

               if (direction != 0) {
                  // Area the widget would cover, grown to include widgets it cuts through
                  Rect result = new Rect(0, 0, 0, 0);

                  // The area is centred on the cell where the span allows, then clamped into the
                  // grid. For example, with 4 columns, spanX 2 and cell column 3: the offset is 0
                  // and left is min(3, 4 - 2) = 2, so the area covers columns 2–3.
                  int spanOffsetX = (item.getSpanX() - 1) / 2;
                  int spanOffsetY = (item.getSpanY() - 1) / 2;

                  result.left = Math.min(Math.max(point.x - spanOffsetX, 0), this.cellCountX - item.getSpanX());
                  result.right = result.left + item.getSpanX() - 1;
                  result.top = Math.min(Math.max(point.y - spanOffsetY, 0), this.cellCountY - item.getSpanY());
                  result.bottom = result.top + item.getSpanY() - 1;

                  for (int xCur = result.left; xCur <= result.right; xCur++) {
                     View view = this.getViewAt(new Point(xCur, result.top));
                     if (view instanceof ResizableItemView && view.getTag() instanceof Item) {
                        // This reassigns the item parameter, so after these loops item no longer
                        // refers to the dragged item.
                        item = (Item) view.getTag();
                        if (item.getY() < result.top) {
                           result.top = item.getY();
                        }
                     }

                     view = this.getViewAt(new Point(xCur, result.bottom));
                     if (view instanceof ResizableItemView && view.getTag() instanceof Item) {
                        item = (Item) view.getTag();
                        if (item.getY() + item.getSpanY() - 1 > result.bottom) {
                           result.bottom = item.getY() + item.getSpanY() - 1;
                        }
                     }
                  }

                  for (int yCur = result.top; yCur <= result.bottom; yCur++) {
                     View view = this.getViewAt(new Point(result.left, yCur));
                     if (view instanceof ResizableItemView && view.getTag() instanceof Item) {
                        item = (Item) view.getTag();
                        if (item.getX() < result.left) {
                           result.left = item.getX();
                        }
                     }

                     view = this.getViewAt(new Point(result.right, yCur));
                     if (view instanceof ResizableItemView && view.getTag() instanceof Item) {
                        item = (Item) view.getTag();
                        if (item.getX() + item.getSpanX() - 1 > result.right) {
                           result.right = item.getX() + item.getSpanX() - 1;
                        }
                     }
                  }

                  // A span wider or taller than the grid makes the clamp negative, for example 4
                  // columns with spanX 5 gives left -1, and that area is dropped.
                  if (result.left < 0 || result.top < 0 || result.right >= this.cellCountX || result.bottom >= this.cellCountY) {
                     result = null;
                  }

                  if (result != null) {
                     this.clearArea(result);
                     this.lastDragTime = System.currentTimeMillis();
                  }

                  return 1;
               }
            }
         }

         return 1;
      }

      point.set(-1, -1);
      return 3;
   }

   @Override
   public final void removeAllViews() {
      // Occupancy is reset only when both counts are known; otherwise the old table is kept.
      if (this.cellCountX > 0 && this.cellCountY > 0) {
         this.occupied = new boolean[this.cellCountX][this.cellCountY];
      }

      super.removeAllViews();
   }

   @Override
   public final void removeView(View view) {
      // Views with a different parent are ignored. Cancelling the animation first keeps a running
      // move or fade from acting on a detached view.
      if (view.getParent() == null || view.getParent().equals(this)) {
         if (view.getAnimation() != null) {
            view.getAnimation().cancel();
         }

         view.clearAnimation();
         PageLayoutParams params = (PageLayoutParams) view.getLayoutParams();
         this.markOccupied(false, params);
         super.removeView(view);
      }
   }

   /**
    * The point must lie inside cellRects, because onDraw indexes them with it.
    */
   public final void highlightCellAt(Point point) {
      int x = point.x;
      int y = point.y;
      this.highlightCell.set(x, y);
      this.invalidate();
   }

   /**
    * Cells are freed as soon as the scale-out starts. The view itself is handed to
    * ScaleOutListener, and the non-animated path ignores endAction.
    */
   public final void removeViewAnimated(View view, boolean animate, Runnable endAction) {
      if (view.getParent() == null || view.getParent().equals(this)) {
         if (animate) {
            removeEndAction = endAction;
            if (view.getAnimation() != null) {
               view.getAnimation().cancel();
            }

            view.clearAnimation();
            PageLayoutParams lp = (PageLayoutParams) view.getLayoutParams();
            this.markOccupied(false, lp);

            view.animate().scaleX(0f).scaleY(0f)
                    .setListener(new ScaleOutListener(this, 2, view))
                    .start();
         } else {
            this.removeView(view);
         }
      }
   }

   /**
    * Matches on both package and class name. An app match refreshes that app's icon; a folder is
    * redrawn from its own icon when any child matches.
    */
   public final void updateAppIcon(App currentApp) {
      for (View view : this.getAllCells()) {
         if (view instanceof AppItemView && view.getTag() instanceof Item) {
            Item item = (Item) view.getTag();

            if (item.getType() == ItemKind.APP) {
               if (item.getPackageName().equals(currentApp.getPackageName()) &&
                       item.getClassName().equals(currentApp.getClassName())) {
                  AppItemView itemView = (AppItemView) view;
                  itemView.setIcon(currentApp.getIconApp(true));
                  itemView.invalidate();
               }
            } else if (item.getType() == ItemKind.FOLDER) {
               if (item.getChildItems() != null) {
                  boolean changedFolder = false;

                  for (Item i : item.getChildItems()) {
                     if (i.getPackageName().equals(currentApp.getPackageName()) &&
                             i.getClassName().equals(currentApp.getClassName())) {
                        changedFolder = true;
                     }
                  }

                  if (changedFolder) {
                     AppItemView itemView = (AppItemView) view;
                     itemView.setIcon(item.getIconIT(true));
                     itemView.invalidate();
                  }
               }
            }
         }
      }
   }

   /**
    * Java zero-fills the new table, and the clearing loop that follows writes false again.
    */
   public final void setGridSize(int columns, int rows) {
      this.cellCountX = columns;
      this.cellCountY = rows;

      this.occupied = new boolean[columns][rows];

      for (int i = 0; i < this.cellCountX; ++i) {
         for (int j = 0; j < this.cellCountY; ++j) {
            this.occupied[i][j] = false;
         }
      }

      // Every child is dropped and must be added again. requestLayout makes onLayout rebuild
      // cellRects for the new counts.
      this.removeAllViews();
      this.requestLayout();
   }

   /**
    * Sets every cell in the span rectangle. All of those cells must lie inside the table, or the
    * array access throws.
    */
   public final void markOccupied(boolean value, PageLayoutParams params) {
      int x = params.x;
      int endX = x + params.spanX;

      for (; x < endX; ++x) {
         int y = params.y;
         int endY = y + params.spanY;

         for (; y < endY; ++y) {
            this.occupied[x][y] = value;
         }
      }
   }

   /**
    * Scans columns, then rows. Edges are inclusive, so a pixel on a shared edge belongs to the
    * earlier column or row: with cellWidth 250 and paddingLeft 30, x = 280 maps to column 0.
    */
   public Point findCellAt(boolean checkOccupied, int x, int y, int spanX, int spanY) {
      if (this.cellRects == null) {
         return null;
      } else {
         for (int col = 0; col < this.cellCountX; col++) {
            for (int row = 0; row < this.cellCountY; row++) {
               Rect rect = this.cellRects[col][row];

               if (y >= rect.top && y <= rect.bottom && x >= rect.left && x <= rect.right) {
                  // When the area at the hit cell is occupied, the result is null; no other cell
                  // is tried.
                  if (checkOccupied && this.isAreaOccupied(spanX, spanY, new Point(col, row))) {
                     return null;
                  }

                  return new Point(col, row);
               }
            }
         }

         return null;
      }
   }

   public final PageLayoutParams findDropLayout(int x, int y, int spanX, int spanY) {
      Point point;

      // A 1x1 drop needs the exact cell under the pointer to be free. Larger spans look for a free
      // origin whose area covers that cell.
      if (spanX == 1 && spanY == 1) {
         point = this.findCellAt(true, x, y, spanX, spanY);
      } else {
         point = this.findVacantCellAt(spanX, spanY, this.findCellAt(false, x, y, 1, 1));
      }

      return point == null ? null : new PageLayoutParams(point.x, point.y, spanX, spanY);
   }

   /**
    * Lets the static helpers reach ViewGroup.removeView without going through the
    * occupancy-clearing override.
    */
   private void superRemoveView(View view) {
      super.removeView(view);
   }
}
