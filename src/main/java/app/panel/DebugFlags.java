package app.panel;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;

import app.drop.HomeAnimatorListener;
import app.drop.HomeSlideUpdater;
import app.launcher.model.AnimConstants;
import app.utils.CommonUtils;
import core.AppContext;
import tasks.TaskRunner;

/**
 * Opens and closes the layers over the home page: the slide menu (left of page 0), the App
 * Library (right of the last page), the search page (pulled down), the blur behind an open
 * folder, and the popups and dialog of the moment. A gesture drags a panel part of the way; these
 * finish the move from wherever the finger left it. Home.instance.ready stays set while a panel
 * animates and HomeAnimatorListener clears it at the end.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    // HomeAnimatorListener modes: the end step of each animation
    private static final int SEARCH_SHOWN = 0;
    private static final int SEARCH_HIDDEN = 1;
    private static final int SLIDE_MENU_SHOWN = 2;
    private static final int SLIDE_MENU_HIDDEN = 3;
    private static final int APP_LIBRARY_SHOWN = 4;
    private static final int APP_LIBRARY_HIDDEN = 5;

    public static void showSlideMenu() {
        slideMenu(0, SLIDE_MENU_SHOWN);
    }

    /** Slides the menu back off the left edge; it is GONE at the end. */
    public static void hideSlideMenu() {
        slideMenu(-AppContext.instance.getScreenWidth(), SLIDE_MENU_HIDDEN);
    }

    // The menu is fully hidden at -width and open at 0. Along that path the home content shrinks
    // from 1 to 0.86 and gives way to the blurred wallpaper, as while dragging.
    private static void slideMenu(int toX, int endMode) {
        SlideMenu slideMenu = (SlideMenu) Home.instance.views.slideMenu;
        showBlur();
        Home.instance.ready = true;
        ValueAnimator animator = ValueAnimator.ofInt((int) slideMenu.getTranslationX(), toX);
        animator.addUpdateListener(new HomeSlideUpdater(1.0f, -AppContext.instance.getScreenWidth(), 0.0f, 0));
        animator.addListener(new HomeAnimatorListener(endMode));
        animator.start();
    }

    public static void showAppLibrary() {
        appLibrary(0, APP_LIBRARY_SHOWN);
    }

    /** Slides the library back off the right edge; at the end it is GONE with its search closed. */
    public static void hideAppLibrary() {
        appLibrary(AppContext.instance.getScreenWidth(), APP_LIBRARY_HIDDEN);
    }

    // The mirror of the slide menu: hidden at +width, open at 0.
    private static void appLibrary(int toX, int endMode) {
        AppLibrary appLibrary = (AppLibrary) Home.instance.views.appLibrary;
        showBlur();
        Home.instance.ready = true;
        ValueAnimator animator = ValueAnimator.ofInt((int) appLibrary.getTranslationX(), toX);
        animator.addUpdateListener(new HomeSlideUpdater(1.0f, AppContext.instance.getScreenWidth(), 0.0f, 1));
        animator.addListener(new HomeAnimatorListener(endMode));
        animator.start();
    }

    /**
     * Search ends at its place with the keyboard up; the home content moves down by the full pull
     * (largeOffset) and fades out over the blurred wallpaper, as at the end of a long pull.
     */
    public static void showSearchHome() {
        SearchHome searchHome = (SearchHome) Home.instance.views.searchHome;
        if (searchHome.getVisibility() != View.VISIBLE) {
            searchHome.initViews();
        }
        showBlur();
        Home.instance.ready = true;
        ((BlurViewWallpaper) Home.instance.views.bvHome).animate().alpha(1.0f).setListener(null).start();
        ((ConstraintLayout) Home.instance.views.clContent).animate().translationY(AnimConstants.largeOffset).alpha(0.0f).setListener(null).start();
        searchHome.animate().translationY(0.0f).alpha(1.0f).setListener(new HomeAnimatorListener(SEARCH_SHOWN)).start();
        CommonUtils.showKeyboard(searchHome.getContext(), searchHome.views.searchInput);
    }

    /** Search goes back up and fades; at the end it is GONE and its query cleared. */
    public static void hideSearchHome() {
        SearchHome searchHome = (SearchHome) Home.instance.views.searchHome;
        Home.instance.ready = true;
        ((BlurViewWallpaper) Home.instance.views.bvHome).animate().alpha(0.0f).setListener(null).start();
        ((ConstraintLayout) Home.instance.views.clContent).animate().translationY(0.0f).alpha(1.0f).setListener(null).start();
        searchHome.animate().translationY(AnimConstants.negativeOffset).alpha(0.0f).setListener(new HomeAnimatorListener(SEARCH_HIDDEN)).start();
    }

    /**
     * A tap on the page dots: the caller has just made search visible, so it comes in from its
     * hidden start state rather than from a pull.
     */
    public static void onSearchOpened() {
        SearchHome searchHome = (SearchHome) Home.instance.views.searchHome;
        searchHome.setTranslationY(AnimConstants.negativeOffset);
        searchHome.setAlpha(0.0f);
        ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(0.0f);
        showSearchHome();
    }

    /**
     * While a folder is open the home content gives way to the blurred wallpaper behind it;
     * closing the folder brings the content back.
     */
    public static void setFlags(boolean blurred, boolean animate) {
        BlurViewWallpaper blur = (BlurViewWallpaper) Home.instance.views.bvHome;
        ConstraintLayout content = (ConstraintLayout) Home.instance.views.clContent;
        if (blurred) {
            showBlur();
        }
        float blurAlpha = blurred ? 1.0f : 0.0f;
        if (animate) {
            blur.animate().alpha(blurAlpha).setListener(null).start();
            content.animate().alpha(1.0f - blurAlpha).setListener(null).start();
        } else {
            blur.setAlpha(blurAlpha);
            content.setAlpha(1.0f - blurAlpha);
        }
    }

    /** Closes the popups of the moment (item menu, icon chooser); true when one was open. */
    public static boolean closePopup() {
        boolean open = isShowing(TaskRunner.popupWindow) || isShowing(TaskRunner.overlayPopup) || isShowing(TaskRunner.menuPopup);
        TaskRunner.closePopups(true);
        return open;
    }

    /** Closes the search page; true when it was open. */
    public static boolean closeSheet() {
        if (((SearchHome) Home.instance.views.searchHome).getVisibility() != View.VISIBLE) {
            return false;
        }
        hideSearchHome();
        return true;
    }

    /**
     * Closes the dialog of the moment and the side panels. Home asks for this after the App
     * Library had the chance to close its own search and folder, so one back press closes one of
     * them at a time.
     */
    public static boolean closeDialog() {
        boolean closed = false;
        Dialog dialog = TaskRunner.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            closed = true;
        }
        closed |= closeAppLibrary();
        closed |= closeSlideMenu();
        return closed;
    }

    // The item popup's "show on the home screen" clears every layer over the desktop first.
    public static void resetRenderFlags() {
        closeSheet();
    }

    public static void resetDebugOverlays() {
        closeAppLibrary();
    }

    public static void resetLogging() {
        closeSlideMenu();
    }

    private static boolean closeAppLibrary() {
        if (((AppLibrary) Home.instance.views.appLibrary).getVisibility() != View.VISIBLE) {
            return false;
        }
        hideAppLibrary();
        return true;
    }

    private static boolean closeSlideMenu() {
        if (((SlideMenu) Home.instance.views.slideMenu).getVisibility() != View.VISIBLE) {
            return false;
        }
        hideSlideMenu();
        return true;
    }

    private static void showBlur() {
        BlurViewWallpaper blur = (BlurViewWallpaper) Home.instance.views.bvHome;
        if (blur.getVisibility() != View.VISIBLE) {
            blur.showBlurredBackground();
        }
    }

    private static boolean isShowing(PopupWindow popup) {
        return popup != null && popup.isShowing();
    }
}
