/*
 * Handles long presses on a folder preview's corner icons by showing the item popup for the app in
 * that slot. The App is wrapped with Item.newAppItem and passed with HomeTarget.None and a true
 * flag. Modes 0 to 2 need the list to reach that index. Mode 3 and any other value react only when
 * the folder holds exactly four apps. With more than four apps the bottom-right slot shows the
 * folder, so it shows no popup.
 */
package app.home.view;

import android.view.View;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;

import tasks.ItemPopup;
import app.launcher.model.HomeTarget;

public final class FolderItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final ALCategoryFolder folder;

    public FolderItemLongClickListener(ALCategoryFolder aLCategoryFolder, int mode) {
        this.mode = mode;
        this.folder = aLCategoryFolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // One target shared by every slot, since these apps sit inside a folder, not on a page.
        HomeTarget homeTarget = HomeTarget.None;
        ALCategoryFolder aLCategoryFolder = this.folder;
        switch (this.mode) {
            case 0:
                CategoryItem categoryItem = aLCategoryFolder.categoryItem;
                // A null categoryItem or a too-short list skips the popup, but the press is still
                // consumed below.
                if (categoryItem != null && categoryItem.getList().size() > 0) {
                    ItemPopup.handleLongPress(Home.instance, aLCategoryFolder.topLeftIcon, Item.newAppItem((App) aLCategoryFolder.categoryItem.getList().get(0)), homeTarget, true);
                    break;
                }
                break;
            case 1:
                CategoryItem categoryItem2 = aLCategoryFolder.categoryItem;
                if (categoryItem2 != null && categoryItem2.getList().size() > 1) {
                    ItemPopup.handleLongPress(Home.instance, aLCategoryFolder.topRightIcon, Item.newAppItem((App) aLCategoryFolder.categoryItem.getList().get(1)), homeTarget, true);
                    break;
                }
                break;
            case 2:
                CategoryItem categoryItem3 = aLCategoryFolder.categoryItem;
                if (categoryItem3 != null && categoryItem3.getList().size() > 2) {
                    ItemPopup.handleLongPress(Home.instance, aLCategoryFolder.bottomLeftIcon, Item.newAppItem((App) aLCategoryFolder.categoryItem.getList().get(2)), homeTarget, true);
                    break;
                }
                break;
            default:
                CategoryItem categoryItem4 = aLCategoryFolder.categoryItem;
                // Only exactly four apps qualify; with five, the bottom-right icon shows the
                // folder and no popup is shown.
                if (categoryItem4 != null && categoryItem4.getList().size() > 3 && aLCategoryFolder.categoryItem.getList().size() == 4) {
                    ItemPopup.handleLongPress(Home.instance, aLCategoryFolder.bottomRightIcon, Item.newAppItem((App) aLCategoryFolder.categoryItem.getList().get(3)), homeTarget, true);
                    break;
                }
                break;
        }
        // Reports the long click as handled in every case, even when no popup was shown.
        return true;
    }
}
