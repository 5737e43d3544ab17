/*
 * Holds the views of the home screen layout as final fields, so callers reach each one directly
 * instead of looking it up by id. The constructor only stores what it is given and checks nothing,
 * so every argument must already be the inflated view for its slot. The fields keep the parameter
 * order, with root first.
 */
package binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.Dock;
import com.bo.ios.launcher.ui.view.FolderView;
import com.bo.ios.launcher.ui.view.ItemOptionView;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

/**
 * View binding of activity_home. The root is the ItemOptionView, which also carries its own id,
 * so it is passed twice. bvHome blurs the whole home page behind the App Library, the slide menu
 * and the search page; bvDock sits behind the dock.
 */
public final class AppLibraryHolder {
    /**
     * Holds the same view as itemOptionView; either name reaches it.
     */
    public final ItemOptionView root;
    public final AppLibrary appLibrary;
    public final BlurViewWallpaper bvDock;
    public final BlurViewWallpaper bvHome;
    public final ConstraintLayout clContent;
    public final Desktop desktop;
    public final Dock dock;
    public final FolderView folderView;
    public final ItemOptionView itemOptionView;
    public final View dragTargetStart;
    public final OverlayHome overlayHome;
    public final PagerIndicatorHome pagerIndicatorHome;
    public final View dragTargetEnd;
    public final SearchHome searchHome;
    public final SlideMenu slideMenu;

    /**
     * The two plain View parameters are far apart: dragTargetStart comes after itemOptionView and
     * dragTargetEnd after pagerIndicatorHome. A call that swaps them still compiles but wires the
     * drag targets the wrong way round. The same holds for bvDock and bvHome, which are both
     * BlurViewWallpaper.
     */
    public AppLibraryHolder(ItemOptionView root, AppLibrary appLibrary, BlurViewWallpaper bvDock, BlurViewWallpaper bvHome, ConstraintLayout clContent, Desktop desktop, Dock dock, FolderView folderView, ItemOptionView itemOptionView, View dragTargetStart, OverlayHome overlayHome, PagerIndicatorHome pagerIndicatorHome, View dragTargetEnd, SearchHome searchHome, SlideMenu slideMenu) {
        this.root = root;
        this.appLibrary = appLibrary;
        this.bvDock = bvDock;
        this.bvHome = bvHome;
        this.clContent = clContent;
        this.desktop = desktop;
        this.dock = dock;
        this.folderView = folderView;
        this.itemOptionView = itemOptionView;
        this.dragTargetStart = dragTargetStart;
        this.overlayHome = overlayHome;
        this.pagerIndicatorHome = pagerIndicatorHome;
        this.dragTargetEnd = dragTargetEnd;
        this.searchHome = searchHome;
        this.slideMenu = slideMenu;
    }
}
