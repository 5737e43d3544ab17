/*
 * Launches one of the first four apps of a folder preview and uses the matching corner icon as the
 * launch view. Modes 0 to 2 pick list index and icon 0 to 2, and any other mode picks index 3 with
 * the bottom-right icon. FolderItemClickListener builds it and passes it to
 * CommonUtils.animatePress.
 */
package app.home.view;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;

public final class FolderAppOpenTask implements Runnable {
    /**
     * Slot index; the folder list must hold more than this many entries or get() throws
     * IndexOutOfBoundsException, which FolderItemClickListener checks first.
     */
    public final int mode;
    public final ALCategoryFolder folder;

    public FolderAppOpenTask(ALCategoryFolder aLCategoryFolder, int mode) {
        this.mode = mode;
        this.folder = aLCategoryFolder;
    }

    @Override
    public final void run() {
        ALCategoryFolder aLCategoryFolder = this.folder;
        switch (this.mode) {
            case 0:
                Home.instance.launchApp((App) aLCategoryFolder.categoryItem.getList().get(0), aLCategoryFolder.topLeftIcon);
                return;
            case 1:
                Home.instance.launchApp((App) aLCategoryFolder.categoryItem.getList().get(1), aLCategoryFolder.topRightIcon);
                return;
            case 2:
                Home.instance.launchApp((App) aLCategoryFolder.categoryItem.getList().get(2), aLCategoryFolder.bottomLeftIcon);
                return;
            // Reached for mode 3 and for any other value, so an out-of-range mode still reads
            // index 3.
            default:
                Home.instance.launchApp((App) aLCategoryFolder.categoryItem.getList().get(3), aLCategoryFolder.bottomRightIcon);
                return;
        }
    }
}
