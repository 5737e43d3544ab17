/*
 * Lays out launcher cells inside a ScrollView. Each cell's height is the desktop height split
 * across five or six rows. The measured height covers every row rather than the parent's limit, so
 * the scroll view can scroll the whole grid. Hit testing first adds the scroll offset of the view
 * set through setSvParentView, then matches the point against the cell rectangles kept by
 * CellLayout.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import core.AppContext;

import app.home.view.CellLayout;

import app.launcher.model.LauncherSettings;

public class CellContainerScroll extends CellLayout {
    public ScrollView scrollView;

    public CellContainerScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCellHeight() {
        // Screens at least as wide as 9:16 fit five rows per page, taller ones six
        float ratio = (float) AppContext.instance.getScreenWidth() / AppContext.instance.getScreenHeight();
        int numberPageApps = 6;

        if (ratio >= 0.5625f) {
            numberPageApps = 5;
        }

        return (int) (LauncherSettings.getInstance().getDesktopHeight() / numberPageApps);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Falls back to CellLayout's own measuring until both the cell height and the row count
        // are positive. Example: a cell height of 300, 8 rows and 40 px bottom padding give a
        // height of 2440. The height spec is ignored.
        if (getCellHeight() > 0 && cellCountY > 0) {
            int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int cellHeight = getCellHeight() * cellCountY;

            int height = cellHeight + getPaddingBottom();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setSvParentView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final Point findCellAt(boolean ignoreOccupied, int x, int y, int spanX, int spanY) {
        if (cellRects == null) {
            return null;
        }

        // Touch coordinates are relative to the visible area of the parent scroll view
        if (scrollView != null) {
            y += scrollView.getScrollY();
        }

        for (int i = 0; i < cellCountX; i++) {
            for (int j = 0; j < cellCountY; j++) {
                Rect rect = cellRects[i][j];

                // Edges are inclusive, so a point on a shared border matches the first cell found,
                // scanning column by column.
                if (y >= rect.top && y <= rect.bottom) {
                    if (x >= rect.left && x <= rect.right) {
                        // With ignoreOccupied set, the first cell hit decides the result. If its
                        // area is occupied, the method returns null instead of trying other cells.
                        if (ignoreOccupied) {
                            if (!isAreaOccupied(spanX, spanY, new Point(i, j))) {
                                return new Point(i, j);
                            } else {
                                return null;
                            }
                        } else {
                            return new Point(i, j);
                        }
                    }
                }
            }
        }

        return null;
    }
}
