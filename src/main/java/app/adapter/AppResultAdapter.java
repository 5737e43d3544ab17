/*
 * Shows a list of App objects as icon-and-label rows. Callers fill the public apps list, and each
 * row reads its app by position. Each row is inflated from a layout whose icon and label views are
 * looked up once and wrapped in a binding. That binding goes to AppResultHolder, which sizes the
 * icon and wires the clicks. Binding a row then only copies the app's icon and label into those
 * views.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.model.App;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.home.base.view.TextViewExt;

import util.ViewFinder;
import app.icon.AppIconItemBinding;

import java.util.ArrayList;

public final class AppResultAdapter extends Adapter {
    /**
     * A raw list that is cast to App at bind time, so any other element type throws
     * ClassCastException there. RecyclerView only sees changes to it after one of the adapter's
     * notify methods is called.
     */
    public final ArrayList apps = new ArrayList();
    public AppResultAdapter() {
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        AppResultHolder holder = (AppResultHolder) viewHolder;
        App app = (App) this.apps.get(i);
        AppIconItemBinding binding = holder.binding;
        ((ImageView) binding.icon).setImageDrawable(app.getIconApp(true));
        ((TextViewExt) binding.label).setText(app.getLabel());
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        View root = RowHelpers.inflateRow(recyclerView, R.layout.view_al_item_search, recyclerView, false);
        // missingId always names the lookup being tried, so the exception below reports the first
        // required view that was not found.
        int missingId = R.id.ivIcon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(root, R.id.ivIcon);
        if (icon != null) {
            // The root doubles as the binding's root and its container, so the click listeners set
            // on the container cover the whole row.
            LinearLayout container = (LinearLayout) root;
            missingId = R.id.tvLabel;
            TextViewExt label = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvLabel);
            if (label != null) {
                AppIconItemBinding binding = new AppIconItemBinding(container, icon, container, label, 15);
                return new AppResultHolder(this, binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
