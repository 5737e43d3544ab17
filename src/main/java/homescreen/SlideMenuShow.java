package homescreen;

import android.view.View;
import android.widget.ProgressBar;


import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.ScrollViewExt;

import java.util.ArrayList;

/**
 * Fills or scrolls the slide menu (the widget column left of the desktop); kind picks the step.
 */
public final class SlideMenuShow implements Runnable {
    public final SlideMenu slideMenu;
    public final int kind;

    public SlideMenuShow(SlideMenu slideMenu, int kind) {
        this.slideMenu = slideMenu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Background, right after the menu is inflated: read its widgets from the database,
                // then size the grid to the lowest one and place them on the main thread.
                ArrayList<Item> items = DatabaseManager.get().getSM();
                int rows = 1;
                for (Item item : items) {
                    rows = Math.max(rows, item.getY() + item.getSpanY());
                }
                int rowCount = rows;
                slideMenu.post(() -> {
                    slideMenu.rowCount = rowCount;
                    ((CellContainerScroll) slideMenu.binding.y).setGridSize(slideMenu.columnCount, rowCount);
                    for (Item item : items) {
                        slideMenu.addItemToCell(item.getX(), item.getY(), item);
                    }
                    ((ProgressBar) slideMenu.binding.A).setVisibility(View.GONE);
                });
                return;
            }
            case 1:
                // A widget was just placed (the grid may have grown by a row): bring the bottom of
                // the menu into view, where a new row lands.
                ScrollViewExt scrollView = (ScrollViewExt) slideMenu.binding.C;
                scrollView.smoothScrollTo(0, ((CellContainerScroll) slideMenu.binding.y).getBottom());
                return;
        }
    }
}
