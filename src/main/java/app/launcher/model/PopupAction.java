/*
 * Menu actions for an item's popup, each carrying a title string resource and an icon drawable
 * resource for building the menu row. Some entries share an icon, such as Edit and Rename, or
 * EditWgc and AppInfo.
 */
package app.launcher.model;

import com.future.ios.launcher.R;

public enum PopupAction {
    /**
     * Shortcut carries -1 instead of resource ids in both fields, so code that shows it cannot
     * look up its title or icon from these values.
     */
    Shortcut(-1, -1),
    Edit(R.string.popup_item_title_edit, R.drawable.ic_baseline_edit_24_black),
    EditWgc(R.string.popup_item_title_edit_widget, R.drawable.ic_outline_info_black_24_black),
    Rename(R.string.popup_item_title_rename, R.drawable.ic_baseline_edit_24_black),
    Locate(R.string.popup_item_title_locate, R.drawable.ic_baseline_location_searching_24_black),
    EditHome(R.string.popup_item_title_edit_home, R.drawable.ic_outline_phone_iphone_24_black),
    AppInfo(R.string.popup_item_title_app_info, R.drawable.ic_outline_info_black_24_black),
    Share(R.string.popup_item_title_share, R.drawable.ic_baseline_share_24_black),
    ReplaceWidget(R.string.popup_item_title_replace_widget, R.drawable.ic_baseline_find_replace_24_black),
    Resize(R.string.popup_item_title_resize, R.drawable.ic_outline_aspect_ratio_24_black),
    AddToHome(R.string.popup_item_title_add_to_home, R.drawable.ic_baseline_add_circle_outline_24_black),
    HideApp(R.string.popup_item_title_hide_app, R.drawable.popup_item_ic_hide_app),
    Remove(R.string.popup_item_title_remove, R.drawable.popup_item_ic_remove);

    /**
     * Both fields are resource ids to resolve against the app's resources; only Shortcut holds
     * values that are not ids.
     */
    public final int titleRes;
    public final int iconRes;

    PopupAction(final int titleRes, final int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
