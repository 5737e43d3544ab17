package applibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bo.ios.launcher.ui.view.AppLibrary;

/**
 * End of the category folder's open (0) or close (1) animation on the App Library page.
 */
public final class AppLibraryAnimatorListener extends AnimatorListenerAdapter {
    public final AppLibrary library;
    public final int kind;

    public AppLibraryAnimatorListener(AppLibrary library, int kind) {
        this.library = library;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                // The folder is open: taps on tiles count again
                library.isAnimating = false;
                return;
            case 1:
                // The folder has shrunk away: hide it and drop its icons, the next open refills
                // the grid from the tapped category
                library.binding.folderView.setVisibility(View.GONE);
                library.binding.folderGrid.removeAllViews();
                library.isAnimating = false;
                return;
        }
    }
}
