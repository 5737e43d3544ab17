/*
 * Sets up the widget picker header once per holder. It pads the row using the launcher's portrait
 * side padding and attaches a PickWidgetClickListener to each of the four areas, so
 * PickWidgetAdapter has nothing to bind for this row.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.model.LauncherSettings;

import binding.FourViewRowBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class WidgetHeaderViewHolder extends ViewHolder {
    public final PickWidgetAdapter adapter;

    public WidgetHeaderViewHolder(PickWidgetAdapter pickWidgetAdapter, FourViewRowBinding fileItemBinding) {
        super((LinearLayout) fileItemBinding.root);
        // The row gets twice the side padding at each edge, the battery area gets one unit on its
        // right and the clock area one unit on its left: with a side padding of 16, that is 32 at
        // each edge and 16 on each area.
        this.adapter = pickWidgetAdapter;
        ((LinearLayout) fileItemBinding.root).setPadding((LauncherSettings.getInstance().getSidePaddingPortrait() * 2), 0, (LauncherSettings.getInstance().getSidePaddingPortrait() * 2), 0);
        ((LinearLayout) fileItemBinding.thirdView).setPadding(0, 0, LauncherSettings.getInstance().getSidePaddingPortrait(), 0);
        ((LinearLayout) fileItemBinding.fourthView).setPadding(LauncherSettings.getInstance().getSidePaddingPortrait(), 0, 0, 0);
        ((ImageView) fileItemBinding.secondView).setOnClickListener(new PickWidgetClickListener(this, 0));
        ((RoundedImageView) fileItemBinding.firstView).setOnClickListener(new PickWidgetClickListener(this, 1));
        ((LinearLayout) fileItemBinding.fourthView).setOnClickListener(new PickWidgetClickListener(this, 2));
        ((LinearLayout) fileItemBinding.thirdView).setOnClickListener(new PickWidgetClickListener(this, 3));
    }
}
