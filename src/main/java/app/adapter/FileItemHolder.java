package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.file.FileItemBinding;

/**
 * Row holder for SearchResultAdapter's files. A tap on the row passes code 3 and the binding to
 * ResultClickListener, which opens the file with a chooser.
 */
public final class FileItemHolder extends ViewHolder {
    public static final int viewType = 0;

    public final SearchResultAdapter adapter;
    public final FileItemBinding binding;

    public FileItemHolder(SearchResultAdapter adapter, FileItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ResultClickListener(this, 3, binding));
    }
}
