/*
 * Lays out up to nine icons of a folder's children in a 3×3 grid for page 0, and the icons of the
 * page returned by findFreePage() in the same grid one folder width to the right. The grid edges
 * are computed once in the constructor from the folder size; with loadIcons, the icons are
 * gathered there too, and draw then places each filled slot. The intrinsic width doubles when
 * findFreePage() is not 0, giving the two-page strip that FolderIconDrawable turns into a bitmap
 * and scrolls through.
 */
package app.launcher.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.bo.ios.launcher.model.Item;

import core.AppContext;
import util.ViewFinder;
import app.launcher.model.LauncherSettings;

import java.util.ArrayList;
import java.util.Arrays;

public final class FolderPreviewDrawable extends Drawable {
    /**
     * Page-0 icons, indexed x + 3·y; empty cells stay null and are not drawn.
     */
    public final Drawable[] topPages = new Drawable[9];
    public Item folder = null;
    /**
     * The grid is square, so each row edge equals the matching column edge.
     */
    public final int rowTop1, rowTop2, rowBottom0, rowBottom1, rowBottom2, colLeft0, colRight1, colLeft1, colRight2, colLeft2, colRight0, rowTop0;
    public final Drawable[] freePageIcons = new Drawable[9];
    public int folderSize = -1;
    public int alpha = 255;

    public FolderPreviewDrawable(final Item item, boolean loadIcons) {
        folder = item;
        final int iconSize = getIconSize();
        // Example with a 90 px folder and a 6 px space: margin 15, icon size (90 − 30 − 12)/3 =
        // 16, so the columns span 15–31, 37–53 and 59–75, leaving a 15 px margin on the right.
        final int marginSize = getFolderSize() / 6;
        final int spaceSize = ViewFinder.dpToPxInt(AppContext.context, 3);

        colLeft0 = marginSize;
        colRight0 = colLeft0 + iconSize;
        colLeft1 = colRight0 + spaceSize;
        colRight1 = colLeft1 + iconSize;
        colLeft2 = colRight1 + spaceSize;
        colRight2 = colLeft2 + iconSize;
        rowTop0 = colLeft0;
        rowTop1 = colLeft1;
        rowTop2 = colLeft2;
        rowBottom0 = colRight0;
        rowBottom1 = colRight1;
        rowBottom2 = colRight2;

        // Without loadIcons both arrays stay empty and draw paints nothing.
        if (loadIcons) {
            Arrays.fill(topPages, null);
            Arrays.fill(freePageIcons, null);
            // If findFreePage() returns 0, page-0 children match both checks below and fill both
            // arrays with the same icons.
            final int secondPage = folder.findFreePage();
            // Iterates over a copy of the child list.
            for (final Item itemInFolder : new ArrayList<>(item.getChildItems())) {
                // A null child ends loading at once, so the children after it get no icons.
                if (itemInFolder == null) return;
                if (itemInFolder.getPage() == 0) {
                    // Grid position to slot: x = 2, y = 1 gives 5, the right cell of the middle
                    // row; indexes of 9 or more are dropped.
                    final int index = itemInFolder.getX() + itemInFolder.getY() * 3;
                    if (index < topPages.length) {
                        topPages[index] = itemInFolder.getIconIT(false);
                    }
                }
                if (itemInFolder.getPage() == secondPage) {
                    final int index = itemInFolder.getX() + (itemInFolder.getY() * 3);
                    if (index < freePageIcons.length) {
                        freePageIcons[index] = itemInFolder.getIconIT(false);
                    }
                }
            }
        }
    }

    /**
     * Slot i is drawn in column i % 3 and row i / 3.
     */
    @Override
    public void draw(Canvas canvas) {
        if (topPages[0] != null) {
            drawIcon(canvas, topPages[0], colLeft0, rowTop0, colRight0, rowBottom0);
        }
        if (topPages[1] != null) {
            drawIcon(canvas, topPages[1], colLeft1, rowTop0, colRight1, rowBottom0);
        }
        if (topPages[2] != null) {
            drawIcon(canvas, topPages[2], colLeft2, rowTop0, colRight2, rowBottom0);
        }
        if (topPages[3] != null) {
            drawIcon(canvas, topPages[3], colLeft0, rowTop1, colRight0, rowBottom1);
        }
        if (topPages[4] != null) {
            drawIcon(canvas, topPages[4], colLeft1, rowTop1, colRight1, rowBottom1);
        }
        if (topPages[5] != null) {
            drawIcon(canvas, topPages[5], colLeft2, rowTop1, colRight2, rowBottom1);
        }
        if (topPages[6] != null) {
            drawIcon(canvas, topPages[6], colLeft0, rowTop2, colRight0, rowBottom2);
        }
        if (topPages[7] != null) {
            drawIcon(canvas, topPages[7], colLeft1, rowTop2, colRight1, rowBottom2);
        }
        if (topPages[8] != null) {
            drawIcon(canvas, topPages[8], colLeft2, rowTop2, colRight2, rowBottom2);
        }
        // The next page is drawn one folder width to the right
        if (freePageIcons[0] != null)
            drawIcon(canvas, freePageIcons[0], colLeft0 + 0 + getFolderSize(), rowTop0, colRight0 + 0 + getFolderSize(), rowBottom0);
        if (freePageIcons[1] != null)
            drawIcon(canvas, freePageIcons[1], colLeft1 + 0 + getFolderSize(), rowTop0, colRight1 + 0 + getFolderSize(), rowBottom0);
        if (freePageIcons[2] != null)
            drawIcon(canvas, freePageIcons[2], colLeft2 + 0 + getFolderSize(), rowTop0, colRight2 + 0 + getFolderSize(), rowBottom0);
        if (freePageIcons[3] != null)
            drawIcon(canvas, freePageIcons[3], colLeft0 + 0 + getFolderSize(), rowTop1, colRight0 + 0 + getFolderSize(), rowBottom1);
        if (freePageIcons[4] != null)
            drawIcon(canvas, freePageIcons[4], colLeft1 + 0 + getFolderSize(), rowTop1, colRight1 + 0 + getFolderSize(), rowBottom1);
        if (freePageIcons[5] != null)
            drawIcon(canvas, freePageIcons[5], colLeft2 + 0 + getFolderSize(), rowTop1, colRight2 + 0 + getFolderSize(), rowBottom1);
        if (freePageIcons[6] != null)
            drawIcon(canvas, freePageIcons[6], colLeft0 - 0 + getFolderSize(), rowTop2, colRight0 - 0 + getFolderSize(), rowBottom2);
        if (freePageIcons[7] != null)
            drawIcon(canvas, freePageIcons[7], colLeft1 - 0 + getFolderSize(), rowTop2, colRight1 - 0 + getFolderSize(), rowBottom2);
        if (freePageIcons[8] != null)
            drawIcon(canvas, freePageIcons[8], colLeft2 + 0 + getFolderSize(), rowTop2, colRight2 + 0 + getFolderSize(), rowBottom2);
    }

    @Override
    public int getIntrinsicHeight() {
        return getFolderSize();
    }

    @Override
    public int getIntrinsicWidth() {
        // One folder width when the second page is 0, otherwise two.
        if (folder.findFreePage() == 0) {
            return getFolderSize();
        }
        return getFolderSize() * 2;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter( ColorFilter colorFilter) {

    }


    /**
     * The preview's alpha is applied only for this draw and then reset to 255, so the icon
     * drawable does not keep it.
     */
    public void drawIcon(Canvas canvas, final Drawable d, int left, int top, int right, int bottom) {
        d.setBounds(left, top, right, bottom);
        d.setFilterBitmap(true);
        d.setAlpha(alpha);
        d.draw(canvas);
        d.setAlpha(255);
    }

    /**
     * Cached from settings on first call; both the grid and the intrinsic size derive from it.
     */
    public int getFolderSize() {
        if (folderSize == -1) {
            folderSize = LauncherSettings.getInstance().getIconSize();
        }
        return folderSize;
    }

    public int getIconSize() {
        // Icon size is (folder − 2·margin − 2·space) / 3, with margin = folder / 6 using integer
        // division, matching the constructor's layout.
        return (int) ((getFolderSize() - ((getFolderSize() / 6) * 2) - (2 * ViewFinder.dpToPxInt(AppContext.context, 3))) / 3f);
    }
}
