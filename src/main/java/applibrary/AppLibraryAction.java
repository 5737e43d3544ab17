package applibrary;

import androidx.activity.ActionRunnable;

import com.bo.ios.launcher.ui.view.AppLibrary;

/**
 * Runnable of the App Library page; kind picks the job. Kinds 0 and 1 are posted once the search
 * list has replaced the categories, 2 runs on a background thread, 3 is posted by the category
 * folder once its grid is filled.
 */
public final class AppLibraryAction implements Runnable {
    public final AppLibrary library;
    public final int kind;

    public AppLibraryAction(AppLibrary library, int kind) {
        this.library = library;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The pull faded the list out to 0; the search list comes back in place
                library.binding.recyclerView.setTranslationY(0f);
                library.binding.recyclerView.animate().alpha(1f).setListener(null).start();
                return;
            case 1:
                // A fast pull left the list part way down: it slides back and shows the search list
                library.binding.recyclerView.animate().translationY(0f).alpha(1f).setListener(null).start();
                return;
            case 2:
                // First load of the page (background): the app list and categories are posted to
                // the adapters, then the fast-scroll letters are built from the same apps
                library.reloadApps();
                new ActionRunnable(24, library.binding.fastScrollView).run();
                return;
            case 3:
                // The category folder grows out of its tile while the categories fade behind it;
                // the animation's end lets taps through again
                library.binding.folderView.animate().alpha(1f).scaleX(1f).scaleY(1f)
                        .setListener(new AppLibraryAnimatorListener(library, 0)).start();
                library.binding.categoryContent.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f)
                        .setListener(null).start();
                return;
        }
    }
}
