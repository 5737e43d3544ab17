/*
 * Holds one clock-city row of a MultiListAdapter; a click on the row goes to a ClickActionListener
 * and a touch on its icon to an ItemTouchListener.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.listener.ClickActionListener;

import itembinding.AutocompleteItemBinding;

public final class ClockItemHolder extends ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final AutocompleteItemBinding binding;
    public final MultiListAdapter adapter;

    public ClockItemHolder(MultiListAdapter adapter, AutocompleteItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ClickActionListener(8, this));
        // ItemTouchListener mode 0 starts a drag of this row as soon as the icon is pressed.
        binding.icon.setOnTouchListener(new ItemTouchListener(0, this));
    }
}
