package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import itembinding.AutocompleteItemBinding;

/**
 * Row holder for SearchResultAdapter's autocomplete entries. Clicks on the root pass code 2 and the binding to
 * ResultClickListener.
 */
public final class ListItemViewHolder extends ViewHolder {
    public static final int viewType = 0;

    public final SearchResultAdapter adapter;
    public final AutocompleteItemBinding binding;

    public ListItemViewHolder(SearchResultAdapter logger2, AutocompleteItemBinding autocompleteItemBinding) {
        super(autocompleteItemBinding.root);
        this.adapter = logger2;
        this.binding = autocompleteItemBinding;
        autocompleteItemBinding.root.setOnClickListener(new ResultClickListener(this, 2, autocompleteItemBinding));
    }
}
