// Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime, which Maven Central
// does not serve: the base of the app's hand-written data-binding classes, holding their root.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
