package holder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.list.MultiListAdapter;

import listbinding.IconListRowBinding;

/**
 * Row holder for MultiListAdapter mode 3: one app with its default icon and the icon-store one.
 * The rows only show; the screen's "apply all" row acts on the whole list.
 */
public final class IconStyleHolder extends ViewHolder {

    public final IconListRowBinding binding;
    public final MultiListAdapter adapter;

    public IconStyleHolder(MultiListAdapter adapter, IconListRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
