/*
 * Holds one row of PopupAdapter. It keeps the four-view binding that PopupAdapter.onBindViewHolder
 * fills and sends taps on the row root to ClickActionListener with code 7 and this holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.listener.ClickActionListener;

import binding.FourViewRowBinding;

public final class PopupItemViewHolder extends ViewHolder {
    public static final int viewType = 0;
    public final PopupAdapter adapter;
    public final FourViewRowBinding binding;

    public PopupItemViewHolder(PopupAdapter popupAdapter, FourViewRowBinding fileItemBinding) {
        super(fileItemBinding.getRoot());
        this.adapter = popupAdapter;
        this.binding = fileItemBinding;
        fileItemBinding.getRoot().setOnClickListener(new ClickActionListener(7, this));
    }
}
