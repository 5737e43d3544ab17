/*
 * Wraps one app row of AppListAdapter. The constructor takes the row view from the binding and
 * attaches a click listener and a long-click listener, both given code 1 and the binding, so taps
 * are handled outside the adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.google.android.gms.internal.measurement.HolderGroup;

public final class AppItemViewHolder2 extends ViewHolder {
    public static final int viewType = 0;
    public final AppListAdapter adapter;
    public final HolderGroup binding;

    public AppItemViewHolder2(AppListAdapter appListAdapter, HolderGroup binding) {
        super((AppItemViewLite) binding.x);
        this.adapter = appListAdapter;
        this.binding = binding;
        ((AppItemViewLite) binding.x).setOnClickListener(new ResultClickListener(this, 1, binding));
        ((AppItemViewLite) binding.x).setOnLongClickListener(new ResultLongClickListener(this, 1, binding));
    }
}
