package appbinding;

import android.app.Activity;
import android.view.View;

import app.launcher.model.HomeTarget;
import com.bo.ios.launcher.model.Item;

/**
 * What an item's popup menu acts on: the activity, the long-pressed item and its view, and where
 * the item lies. PopupAdapter keeps it as its listener; ClickActionListener reads it on a tap.
 */
public final class PopupTarget {
    public final Activity activity;
    public final Item item;
    public final View view;
    public final HomeTarget homeTarget;

    public PopupTarget(Activity activity, Item item, View view, HomeTarget homeTarget) {
        this.activity = activity;
        this.item = item;
        this.view = view;
        this.homeTarget = homeTarget;
    }
}
