/*
 * Handles taps on a folder preview, where mode names the tapped part. Modes 0 to 2 are corner
 * icons: if the folder list has an app at that index, the icon gets a press animation with a
 * FolderAppOpenTask. Mode 3 launches the fourth app when the folder holds exactly four apps and
 * otherwise asks the folder listener to show the whole folder. Any other mode shows the whole
 * folder only when it holds more than four apps. Taps on empty slots do nothing.
 */
package app.home.view;

import android.view.View;

import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;

import app.task.GenericHandler;
import app.utils.CommonUtils;

public final class FolderItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ALCategoryFolder folder;

    public FolderItemClickListener(ALCategoryFolder aLCategoryFolder, int mode) {
        this.mode = mode;
        this.folder = aLCategoryFolder;
    }

    @Override
    public final void onClick(View view) {
        ALCategoryFolder aLCategoryFolder = this.folder;
        switch (this.mode) {
            case 0:
                CategoryItem categoryItem = aLCategoryFolder.categoryItem;
                // Requires size above the slot index so FolderAppOpenTask's get(0) is valid; with
                // two apps, slots 0 and 1 react and slot 2 stays silent.
                if (categoryItem != null && categoryItem.getList().size() > 0) {
                    CommonUtils.animatePress(aLCategoryFolder.topLeftIcon, new FolderAppOpenTask(aLCategoryFolder, 0));
                    return;
                }
                return;
            case 1:
                CategoryItem categoryItem2 = aLCategoryFolder.categoryItem;
                // Same guard for index 1: at least two apps are needed.
                if (categoryItem2 != null && categoryItem2.getList().size() > 1) {
                    CommonUtils.animatePress(aLCategoryFolder.topRightIcon, new FolderAppOpenTask(aLCategoryFolder, 1));
                    return;
                }
                return;
            case 2:
                CategoryItem categoryItem3 = aLCategoryFolder.categoryItem;
                // Same guard for index 2: at least three apps are needed.
                if (categoryItem3 != null && categoryItem3.getList().size() > 2) {
                    CommonUtils.animatePress(aLCategoryFolder.bottomLeftIcon, new FolderAppOpenTask(aLCategoryFolder, 2));
                    return;
                }
                return;
            case 3:
                CategoryItem categoryItem4 = aLCategoryFolder.categoryItem;
                // Size above 3 means four or more apps; fewer leaves the bottom-right slot empty
                // and the tap is ignored.
                if (categoryItem4 != null && categoryItem4.getList().size() > 3) {
                    // With exactly four apps the fourth slot is an app; otherwise it opens the whole folder
                    if (aLCategoryFolder.categoryItem.getList().size() == 4) {
                        CommonUtils.animatePress(aLCategoryFolder.bottomRightIcon, new FolderAppOpenTask(aLCategoryFolder, 3));
                        return;
                    } else {
                        // Without a listener the folder cannot be opened and the tap is dropped;
                        // the cast assumes the listener is a GenericHandler.
                        if (aLCategoryFolder.categoryFolderListener != null) {
                            ((GenericHandler) aLCategoryFolder.categoryFolderListener).populateFolder(aLCategoryFolder, aLCategoryFolder.categoryItem);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                // Opens the folder only for more than four apps; with exactly four, this tap does
                // nothing.
                if (aLCategoryFolder.categoryItem.getList().size() > 4 && aLCategoryFolder.categoryFolderListener != null) {
                    ((GenericHandler) aLCategoryFolder.categoryFolderListener).populateFolder(aLCategoryFolder, aLCategoryFolder.categoryItem);
                    return;
                }
                return;
        }
    }
}
