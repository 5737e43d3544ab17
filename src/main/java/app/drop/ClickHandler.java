/*
 * Click listener whose behaviour depends on which constructor built it. Mode 0 handles the confirm
 * button of a category rename dialog: it dismisses the dialog and, for a non-empty changed name,
 * renames the category, marks the settings screen changed and refreshes that row. Mode 1 opens the
 * folder view for an item from its icon. The three Object fields are shared by both modes, so
 * their types differ per mode.
 */
package app.drop;

import android.text.TextUtils;
import android.view.View;

import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.view.FolderView;
import com.home.base.view.EditTextExt;

import app.category.CategoryEntry;
import app.home.view.AppItemHolder;
import com.google.android.gms.internal.measurement.HolderGroup;
import androidx.appcompat.app.AlertDialog;

public final class ClickHandler
implements View.OnClickListener {
    public final int mode;
    public final Object dialog;
    public final Object holder;
    public final Object input;

    public ClickHandler(AlertDialog dialog, CategoryEntry holder, EditTextExt input) {
        this.mode = 0;
        this.dialog = dialog;
        this.holder = holder;
        this.input = input;
    }

    /**
     * Mode 1 stores its arguments in fields named for mode 0: input holds the item holder, dialog
     * holds the item and holder holds the drop target. onClick casts them back in that order.
     */
    public ClickHandler(AppItemHolder itemHolder, Item item, ItemDropTarget dropTarget) {
        this.mode = 1;
        this.input = itemHolder;
        this.dialog = item;
        this.holder = dropTarget;
    }

    @Override
    public void onClick(View v) {
        switch(this.mode) {
            case 0: {
                AlertDialog dialog = (AlertDialog)this.dialog;
                CategoryEntry holder = (CategoryEntry)this.holder;
                EditTextExt editTextExt = (EditTextExt)this.input;
                // The dialog is dismissed first, so it closes even when the text is empty or
                // unchanged.
                dialog.dismiss();
                if (holder != null) {
                    String text = editTextExt.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        CategoryItem categoryItem = (CategoryItem)holder.item;
                        // An unchanged name causes no write and no notify, e.g. typing the same
                        // name back leaves the settings flag as it was.
                        if (!text.equals(categoryItem.getName())) {
                            categoryItem.setName(text);
                            // The settings screen is reached through the entry's parent, and
                            // changed records that an edit happened.
                            SettingsAL settingsAL = (SettingsAL)((HolderGroup) holder.parent).y;
                            settingsAL.changed = true;
                            // Only this row is rebound, at the position stored in the entry.
                            settingsAL.categoryAdapter.notifyItemChanged(holder.position);
                        }
                    }
                }
                return;
            }

            default: {
                AppItemHolder itemHolder = (AppItemHolder)this.input;
                Item item = (Item)this.dialog;
                ItemDropTarget dropTarget = (ItemDropTarget)this.holder;
                // Without a Home instance the click does nothing.
                if (Home.instance != null) {
                    ((FolderView) Home.instance.views.folderView)
                            .open(item, itemHolder.getIconView(), dropTarget, false);
                }
            }

        }
    }
}
