/*
 * A row holder for PickWidgetAdapter. It keeps the adapter and a FourViewRowBinding, sends taps on
 * the whole row to ClickActionListener with type 5, and pads the row horizontally.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import binding.FourViewRowBinding;
import app.launcher.listener.ClickActionListener;
import app.launcher.model.LauncherSettings;

public final class SearchItemHolder extends ViewHolder {
    public final static int defaultType=0;
    public final PickWidgetAdapter adapter;
    public final FourViewRowBinding binding;

    public SearchItemHolder(PickWidgetAdapter adapter, FourViewRowBinding viewShItemFileBinding) {
        super(viewShItemFileBinding.getRoot());
        this.adapter = adapter;
        this.binding = viewShItemFileBinding;

        viewShItemFileBinding.getRoot().setOnClickListener(new ClickActionListener(5, this));
        // Left and right padding are twice the portrait side padding, e.g. 12 gives 24 px on each
        // side; top and bottom are 0.
        viewShItemFileBinding.getRoot().setPadding(LauncherSettings.getInstance().getSidePaddingPortrait() * 2, 0, LauncherSettings.getInstance().getSidePaddingPortrait() * 2, 0);
    }
}
