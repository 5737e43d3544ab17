/*
 * Holds one contact row of PickWidgetAdapter in its contact mode. It keeps the binding that
 * onBindViewHolder fills and sends taps on the row root to ClickActionListener with code 6 and
 * this holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.listener.ClickActionListener;

import itembinding.IconTextRowBinding;

public final class ContactViewHolder extends ViewHolder {
    public static final int viewType = 0;

    public final PickWidgetAdapter adapter;
    public final IconTextRowBinding binding;

    public ContactViewHolder(PickWidgetAdapter pickWidgetAdapter, IconTextRowBinding binding) {
        super(binding.root);
        this.adapter = pickWidgetAdapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ClickActionListener(6, this));
    }
}
