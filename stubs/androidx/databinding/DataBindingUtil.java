// Stands in for androidx.databinding.DataBindingUtil of the data-binding runtime, which Maven Central
// does not serve. Only the member the app calls (b, bind the views that setContentView added) is
// here; layouts are looked up in the app's mapper and in every mapper it depends on.
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /**
     * Binds the children that were added to parent from index startChildren on (a layout with one
     * root adds one child, a merge layout several) to the binding of layoutId; null when no mapper
     * knows the layout.
     */
    public static ViewDataBinding b(ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            View child = parent.getChildAt(startChildren);
            for (DataBinderMapper mapper : mappers()) {
                ViewDataBinding binding = mapper.b(child, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }
        View[] children = new View[added];
        for (int i = 0; i < added; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.c(children, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The app's mapper first, then its dependencies and theirs, each class once. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            List<Class<?>> seen = new ArrayList<>();
            ArrayList<DataBinderMapper> pending = new ArrayList<>();
            pending.add(new com.bo.ios.launcher.DataBinderMapperImpl());
            while (!pending.isEmpty()) {
                DataBinderMapper mapper = pending.remove(0);
                if (seen.contains(mapper.getClass())) {
                    continue;
                }
                seen.add(mapper.getClass());
                found.add(mapper);
                pending.addAll(mapper.collectDependencies());
            }
            mappers = found;
        }
        return mappers;
    }
}
