package holder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.listener.ClickActionListener;
import app.ui.list.MultiListAdapter;

import itembinding.LanguageItemBinding;

/**
 * Row holder for MultiListAdapter mode 4 (languages). A tap on the row goes to
 * ClickActionListener mode 11, which stores the locale.
 */
public final class LanguageHolder extends ViewHolder {

    public final LanguageItemBinding binding;
    public final MultiListAdapter adapter;

    public LanguageHolder(MultiListAdapter adapter, LanguageItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ClickActionListener(11, this));
    }
}
