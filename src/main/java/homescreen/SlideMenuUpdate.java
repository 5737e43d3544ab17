package homescreen;

import com.bo.ios.launcher.ui.view.SlideMenu;

/**
 * Runs when a slide-menu item has left its cell; kind picks the follow-up.
 */
public final class SlideMenuUpdate implements Runnable {
    public final int kind;
    public final SlideMenu slideMenu;
    public final boolean notifyChange;

    public SlideMenuUpdate(int kind, SlideMenu slideMenu, boolean notifyChange) {
        this.kind = kind;
        this.slideMenu = slideMenu;
        this.notifyChange = notifyChange;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // After a removal (not a move that puts the item back at once) the rows below
                // move up into the gap and empty rows at the end go, as after an uninstall.
                if (notifyChange) {
                    slideMenu.compactCells();
                    slideMenu.trimEmptyRows();
                }
                return;
        }
    }
}
