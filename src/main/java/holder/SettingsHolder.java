package holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.list.ItemTouchListener;
import app.ui.list.MultiListAdapter;

import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;

import rowbinding.SettingsItemBinding;

/**
 * Row holder for MultiListAdapter mode 1 (App Library categories). The drag handle starts a
 * reorder through ItemTouchListener mode 1; the eye icon shows or hides the category.
 */
public final class SettingsHolder extends ViewHolder implements View.OnClickListener {

    public final SettingsItemBinding binding;
    public final MultiListAdapter adapter;

    public SettingsHolder(MultiListAdapter adapter, SettingsItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.dragIcon.setOnTouchListener(new ItemTouchListener(1, this));
        binding.visibleIcon.setOnClickListener(this);
        binding.root.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int position = getAdapterPosition();
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }
        // A tap on the row opens the category's apps
        if (v == binding.root) {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), SettingsALChild.class)
                    .putExtra("nameDefault", ((CategoryItem) adapter.getItems().get(position)).getNameDefault()));
            return;
        }
        ((CategoryItem) adapter.getItems().get(position)).changeState();
        // SettingsAL saves the categories on back only when something changed.
        Context context = itemView.getContext();
        if (context instanceof SettingsAL) {
            ((SettingsAL) context).changed = true;
        }
        adapter.notifyItemChanged(position);
    }
}
