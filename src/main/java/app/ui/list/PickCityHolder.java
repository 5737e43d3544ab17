/*
 * Holds one row of a PickCityAdapter and sends clicks on the whole row to a ClickActionListener
 * built with this holder.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.listener.ClickActionListener;

import itembinding.IconTextRowBinding;

public final class PickCityHolder extends ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final IconTextRowBinding binding;
    public final PickCityAdapter adapter;

    public PickCityHolder(PickCityAdapter adapter, IconTextRowBinding binding) {
        // binding.root becomes the holder's item view.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ClickActionListener(9, this));
    }
}
