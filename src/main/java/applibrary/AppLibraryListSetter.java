package applibrary;

import com.bo.ios.launcher.ui.view.AppLibrary;

import java.util.ArrayList;

/**
 * Posted to the App Library page with a list built on a background thread; kind picks the adapter
 * it fills: 0 the categories, 1 all apps (the search list with no query), 2 the apps matching the
 * query.
 */
public final class AppLibraryListSetter implements Runnable {
    public final AppLibrary library;
    public final ArrayList list;
    public final int kind;

    public AppLibraryListSetter(AppLibrary library, ArrayList list, int kind) {
        this.library = library;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Categories, already sorted
                library.appsAdapter.items.clear();
                library.appsAdapter.items.addAll(list);
                library.appsAdapter.notifyDataSetChanged();
                return;
            case 1:
                // Every visible app, in the order AppManager sorted them
                library.searchAdapter.apps.clear();
                library.searchAdapter.apps.addAll(list);
                library.searchAdapter.notifyDataSetChanged();
                return;
            case 2:
                // Search matches: the list restarts at its first match
                library.searchAdapter.apps.clear();
                library.searchAdapter.apps.addAll(list);
                library.searchAdapter.notifyDataSetChanged();
                if (library.binding.recyclerView.getLayoutManager() != null) {
                    library.binding.recyclerView.getLayoutManager().scrollToPosition(0);
                }
                return;
        }
    }
}
