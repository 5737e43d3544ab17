/*
 * Shows a capped list of App entries as icon-and-label rows. The caller fills items,
 * onCreateViewHolder inflates one lite row per holder, and onBindViewHolder copies the icon and
 * label of the App at that position into it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.google.android.gms.internal.measurement.HolderGroup;

import java.util.ArrayList;

public final class AppListAdapter extends Adapter {
    public boolean compact;
    public final ArrayList items = new ArrayList();
    /**
     * Row 0 is drawn rounded only while this is false; every other row, and row 0 while this is
     * true, is set unrounded.
     */
    public boolean roundFirstIcon = true;

    public AppListAdapter(boolean z) {
        this.compact = z;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Allows at most 8 rows when compact and 4 otherwise, never more than the list holds: 10
        // items give 8 or 4, and 3 items give 3 either way.
        return this.compact ? Math.min(this.items.size(), 8) : Math.min(this.items.size(), 4);
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int i) {
        HolderGroup binding = ((AppItemViewHolder2) holder).binding;
        App app = (App) this.items.get(i);
        ((AppItemViewLite) binding.y).setIcon(app.getIconApp(true));
        ((AppItemViewLite) binding.y).setLabel(app.getLabel());
        // setRound is called on both branches so that a recycled holder never keeps the rounding
        // from its previous position.
        if (i == 0 && !this.roundFirstIcon) {
            ((AppItemViewLite) binding.y).setRound(true);
        } else {
            ((AppItemViewLite) binding.y).setRound(false);
        }
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view = RowHelpers.inflateRow(recyclerView, R.layout.app_item_view_lite, recyclerView, false);
        if (view != null) {
            AppItemViewLite appItemViewLite = (AppItemViewLite) view;
            // The same inflated view is passed twice into the binding.
            return new AppItemViewHolder2(this, new HolderGroup(appItemViewLite, 9, appItemViewLite));
        }
        // A null inflate result fails here with a named message rather than later at a cast.
        throw new NullPointerException("rootView");
    }
}
