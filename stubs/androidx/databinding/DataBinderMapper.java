// Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime, which Maven Central
// does not serve: maps a layout id to its binding class. The member names b and c are the ones the
// app's mapper (com.bo.ios.launcher.DataBinderMapperImpl) overrides.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Binding of a layout with one root view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** Binding of a merge layout whose roots are the given views, or null. */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    /** Mappers of the modules this one depends on; DataBindingUtil asks them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
