/*
 * Shows a list of PickCityItem full names with a check mark on at most one row, the one at
 * selectedIndex. Each row is built from the pick-city layout with two required children, and each
 * PickCityHolder keeps a reference back to this adapter.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.model.PickCityItem;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.home.base.view.TextViewExt;

import util.ViewFinder;

import itembinding.IconTextRowBinding;

import java.util.ArrayList;

public final class PickCityAdapter extends Adapter {

    public final ArrayList<PickCityItem> cities = new ArrayList<>();
    /**
     * The value -1 means no selection: no position equals it, so every check mark is hidden. After
     * this changes, the affected rows must be rebound to update.
     */
    public int selectedIndex = -1;
    public final refs.ActivityRef listener;

    public PickCityAdapter(refs.ActivityRef listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return cities.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = RowHelpers.inflateRow(parent, R.layout.activity_edit_wgc_clock_pick_city_item, parent, false);
        int missingId = R.id.ivCheck;
        ImageView ivCheck = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivCheck);
        if (ivCheck != null) {
            missingId = R.id.tvFullName;
            TextViewExt tvFullName = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvFullName);
            if (tvFullName != null) {
                IconTextRowBinding binding = new IconTextRowBinding((RelativeLayout) itemView, ivCheck, tvFullName, 0);
                return new PickCityHolder(this, binding);
            }
        }
        // missingId names ivCheck or tvFullName, whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        PickCityHolder cityHolder = (PickCityHolder)holder;
        cityHolder.binding.label.setText(cities.get(position).getFullName());
        // Both states are set because a recycled holder may still show the check from another
        // position.
        cityHolder.binding.icon.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
    }
}
