package holder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.listener.ClickActionListener;
import app.ui.list.MultiListAdapter;

import listbinding.IconListRowBinding;

/**
 * Row holder for MultiListAdapter mode 2 (icon packs). A tap on the row goes to
 * ClickActionListener mode 10, which applies the pack.
 */
public final class IconPackHolder extends ViewHolder {

    public final IconListRowBinding binding;
    public final MultiListAdapter adapter;

    public IconPackHolder(MultiListAdapter adapter, IconListRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ClickActionListener(10, this));
    }
}
