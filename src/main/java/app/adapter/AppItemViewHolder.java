/*
 * Binds one app row and wires its clicks. The icon size comes from LauncherSettings at creation.
 * The remove button gets an ActionClickListener with action 0, and the whole row gets one with
 * action 1.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.AppItemBinding;
import app.launcher.model.LauncherSettings;

public final class AppItemViewHolder extends ViewHolder {
    public final SearchResultAdapter adapter;
    public final AppItemBinding binding;

    public AppItemViewHolder(SearchResultAdapter adapter, AppItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // The size is read only here, so a later settings change reaches only holders created
        // afterwards.
        int iconSize = LauncherSettings.getInstance().getIconSize();
        binding.appItemViewLite.setIconSize(iconSize);
        ActionClickListener removeListener = new ActionClickListener(this, 0);
        binding.ivRemove.setOnClickListener(removeListener);
        binding.root.setOnClickListener(new ActionClickListener(this, 1));
    }
}
