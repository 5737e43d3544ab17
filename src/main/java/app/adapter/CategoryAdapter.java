/*
 * RecyclerView adapter that shows each CategoryItem as a row with a folder widget and a name
 * label. onCreateViewHolder inflates the row layout, makes sure both child views exist, and wraps
 * them in a ContactThumbnailBinding held by a CategoryViewHolder. onBindViewHolder then writes the
 * item's name into the label and hands the item to the folder view. The listener field is passed
 * to each folder view when its holder is built.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.home.view.CategoryFolderListener;
import app.task.ContactThumbnailBinding;
import util.ViewFinder;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.home.base.view.TextViewExt;

import java.util.ArrayList;

public final class CategoryAdapter extends Adapter {
    /**
     * Callers fill this list directly and must notify the adapter after changing it.
     */
    public final ArrayList<CategoryItem> items = new ArrayList<>();

    /**
     * The listener is read in the CategoryViewHolder constructor, so it must be set before holders
     * are created; holders made earlier keep the value they saw, possibly null.
     */
    public CategoryFolderListener listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CategoryViewHolder holder2 = (CategoryViewHolder) holder;
        Object item = items.get(position);
        CategoryItem categoryItem = (CategoryItem) item;

        ContactThumbnailBinding binding = holder2.binding;

        ((TextViewExt) binding.nameView).setText(categoryItem.getName());
        ((ALCategoryFolder) binding.folderView).setCategoryItem(categoryItem);

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                RowHelpers.inflateRow(parent, R.layout.view_al_item_category, parent, false);
        // i tracks the id being looked up, so the exception names the first view missing:
        // R.id.categoryFolder, or R.id.tvName if only the label is absent.
        int i = R.id.categoryFolder;
        ALCategoryFolder categoryFolder = (ALCategoryFolder) ViewFinder.findChildViewById(itemView, R.id.categoryFolder);
        if (categoryFolder != null) {
            i = R.id.tvName;
            TextViewExt alTextView = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvName);
            if (alTextView != null) {
                // The cast assumes the layout's root is a LinearLayout.
                LinearLayout binding = (LinearLayout) itemView;
                ContactThumbnailBinding binding2 =
                        new ContactThumbnailBinding(binding, categoryFolder, alTextView, 15);
                return new CategoryViewHolder(this, binding2);
            }
        }
        String missName = itemView.getResources().getResourceName(i);
        String msg = "Missing required view with ID: ".concat(missName);
        throw new NullPointerException(msg);
    }
}
