package applibrary;

import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.view.AppLibrary;

import comparator.AppNameComparator;

import java.util.Collections;

/**
 * Posted when the hourly suggestions category was rebuilt: 0 it is new and joins the categories in
 * their sorted place, 1 it is already listed and only its row is redrawn.
 */
public final class AppLibraryCategoryUpdate implements Runnable {
    public final AppLibrary library;
    public final CategoryItem category;
    public final int kind;

    public AppLibraryCategoryUpdate(AppLibrary library, CategoryItem category, int kind) {
        this.library = library;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Same order as categorizeApps gives the full list
                library.appsAdapter.items.add(category);
                Collections.sort(library.appsAdapter.items, new AppNameComparator(2));
                library.appsAdapter.notifyDataSetChanged();
                return;
            case 1:
                // The caller found it among the adapter's items and refilled its apps in place
                library.appsAdapter.notifyItemChanged(library.appsAdapter.items.indexOf(category));
                return;
        }
    }
}
