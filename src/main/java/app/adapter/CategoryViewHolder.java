/*
 * Holds a category row's binding and attaches the adapter's current listener to the row's folder
 * view once, at creation, so a later listener change does not reach existing holders.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.task.ContactThumbnailBinding;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;

public final class CategoryViewHolder extends ViewHolder {
    public final ContactThumbnailBinding binding;

    public CategoryViewHolder(CategoryAdapter adapter, ContactThumbnailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ((ALCategoryFolder) binding.folderView)
                .setCategoryFolderListener(adapter.listener);
    }
}
