package comparator;

import com.bo.ios.launcher.model.CategoryItem;

import java.util.Comparator;

/**
 * R8 group of comparators; kind picks the order. Only kind 2 is created, by the App Library.
 */
public final class AppNameComparator implements Comparator {
    public final int kind;

    public AppNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object l, Object r) {
        switch (kind) {
            case 2:
                // App Library categories by their current position, the order the category table
                // is read in (position asc), so the user's reordering shows.
                return Integer.compare(((CategoryItem) l).getPosition(), ((CategoryItem) r).getPosition());
            default:
                throw new IllegalStateException("unknown comparator kind " + kind);
        }
    }
}
