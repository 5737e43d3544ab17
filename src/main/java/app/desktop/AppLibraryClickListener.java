package app.desktop;

import android.view.View;

import com.bo.ios.launcher.ui.view.AppLibrary;

/**
 * Click handler of the App Library page's own views, bound by Desktop; kind names the view.
 */
public final class AppLibraryClickListener implements View.OnClickListener {
    public final AppLibrary library;
    public final int kind;

    public AppLibraryClickListener(AppLibrary library, int kind) {
        this.library = library;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // A tap around the open category folder closes it
                library.animateToSearchMode();
                return;
            case 1:
                // The folder's panel takes its own taps, so they don't reach the folder view and
                // close it
                return;
            case 2:
                // The collapsed search bar opens the search list with the keyboard
                library.changeAdapterSearch();
                return;
            case 3:
                // The clear icon empties the query; the text watcher shows all apps again
                library.binding.searchInput.setText("");
                return;
            case 4:
                // Cancel closes the search and brings back the categories
                library.closeSearch();
                return;
        }
    }
}
