package dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.future.ios.launcher.R;

import app.adapter.ResultClickListener;
import app.drop.DismissClickListener;
import app.drop.ItemClickListener;
import app.launcher.model.HomeTarget;
import app.launcher.model.ItemKind;
import util.ViewFinder;

/**
 * The Remove choice of an item's menu, and the badge of an item in edit mode. An app on the home
 * screen or the slide menu can leave it and stay in the App Library (ResultClickListener#4) or be
 * uninstalled (ItemClickListener#0); from search or the library only uninstalling is left. A
 * widget, shortcut or folder is simply taken off. Kept apart from AlertDialogs, whose plain
 * dialogs the settings screens use.
 */
public final class ItemOptionsDialog {
    private ItemOptionsDialog() {
    }

    public static void showItemOptions(Activity activity, Item item, HomeTarget target) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(item.getLabel()).create();
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(LinearLayout.VERTICAL);
        boolean app = item.getType() == ItemKind.APP;
        if (target == HomeTarget.Home || target == HomeTarget.SM) {
            if (app) {
                addOption(options, R.string.home_dialog_remove_home, new ResultClickListener(item, 4, dialog));
            } else {
                addOption(options, R.string.popup_item_title_remove, new DismissClickListener(dialog, () -> {
                    DatabaseManager.get().deleteItem(item, true);
                    if (Home.instance != null) {
                        Home.instance.removeItem(item);
                    }
                }, 0));
            }
        }
        if (app) {
            addOption(options, R.string.home_dialog_delete_app, new ItemClickListener(dialog, item, activity, 0));
        }
        addOption(options, android.R.string.cancel, new DismissClickListener(dialog, null, 0));
        dialog.setView(options);
        dialog.show();
    }

    // One row per choice, 48 dp high like a dialog button
    private static void addOption(LinearLayout options, int text, View.OnClickListener listener) {
        TextView option = new TextView(options.getContext());
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setMinHeight(ViewFinder.dpToPx(options.getContext(), 48));
        option.setOnClickListener(listener);
        options.addView(option, new LinearLayout.LayoutParams(-1, -2));
    }
}
