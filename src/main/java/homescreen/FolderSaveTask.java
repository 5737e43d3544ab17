/*
 * Runnable tied to a folder view that refreshes the folder icon and, in mode 0, first writes back
 * folder page indexes. Mode 0 scans every page of the folder's pager adapter. Each cell tagged
 * with an Item whose stored page differs from the page it now sits on gets the new page and is
 * saved. Every mode ends with folderIcon.reloadIcon, so the icon follows the current layout.
 */
package homescreen;

import android.view.View;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.view.FolderView;

import app.home.view.CellLayout;

public final class FolderSaveTask implements Runnable {
    public final int mode;
    public final FolderView folder;

    public FolderSaveTask(FolderView folderView, int i) {
        this.mode = i;
        this.folder = folderView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FolderView folderView = this.folder;
                // Store the page index of every item that moved to another folder page
                for (int j = 0; j < folderView.pagerAdapter.pages.size(); j++) {
                    for (View cell : ((CellLayout) folderView.pagerAdapter.pages.get(j)).getAllCells()) {
                        // Only cells whose tag is an Item are considered; other cells are skipped.
                        if (cell.getTag() != null && (cell.getTag() instanceof Item)) {
                            Item item = (Item) cell.getTag();
                            // Saving only on a mismatch avoids a database write for items that
                            // stayed put; an item recorded on page 0 but found on page 1 is saved
                            // with page 1.
                            if (item.getPage() != j) {
                                item.setPage(j);
                                DatabaseManager.get().saveItem(item);
                            }
                        }
                    }
                }
                folderView.folderIcon.reloadIcon();
                return;
            case 1:
                this.folder.folderIcon.reloadIcon();
                return;
            case 2:
                this.folder.folderIcon.reloadIcon();
                return;
            default:
                this.folder.folderIcon.reloadIcon();
                return;
        }
    }
}
