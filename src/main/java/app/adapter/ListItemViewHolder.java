package app.adapter;

import androidx.recyclerview.widget.m1_2;

import listbinding.AutocompleteItemBinding;

/**
 * Row holder for Logger2's autocomplete entries. Clicks on the root pass code 2 and the binding to
 * ResultClickListener.
 */
public final class ListItemViewHolder extends m1_2 {
    public static final int viewType = 0;

    public final Logger2 adapter;
    public final AutocompleteItemBinding binding;

    public ListItemViewHolder(Logger2 logger2, AutocompleteItemBinding autocompleteItemBinding) {
        super(autocompleteItemBinding.root);
        this.adapter = logger2;
        this.binding = autocompleteItemBinding;
        autocompleteItemBinding.root.setOnClickListener(new ResultClickListener(this, 2, autocompleteItemBinding));
    }
}
