package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;

import app.drop.ItemDropTarget;
import app.home.view.CellLayout;
import app.home.view.ItemViews;
import app.launcher.model.AppVisibility;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;

/**
 * The app's yes/no dialogs: a title, a message, an OK button (or one with the given text) that
 * runs the action, and Cancel that only closes. With mustAnswer the dialog ignores Back and
 * touches outside it, so only the two buttons close it.
 */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    public static AlertDialog show(Context context, String title, String message, String okText, Runnable onOk, boolean mustAnswer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!mustAnswer)
                .setNegativeButton(android.R.string.cancel, null);
        if (okText != null) {
            builder.setPositiveButton(okText, (dialog, which) -> onOk.run());
        } else {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!mustAnswer);
        dialog.show();
        return dialog;
    }

    public static AlertDialog show(Context context, String title, String message, Runnable onOk, boolean mustAnswer) {
        return show(context, title, message, null, onOk, mustAnswer);
    }

    public static AlertDialog showConfirm(Activity activity, String title, String message, Runnable onOk, boolean mustAnswer) {
        return show(activity, title, message, null, onOk, mustAnswer);
    }

    public static AlertDialog showDialog(Activity activity, String title, String message, Runnable onOk, boolean mustAnswer) {
        return show(activity, title, message, null, onOk, mustAnswer);
    }

    public static AlertDialog showDialog(Activity activity, String title, String message, String okText, Runnable onOk, boolean mustAnswer) {
        return show(activity, title, message, okText, onOk, mustAnswer);
    }

    /**
     * Drops item onto the item shown by targetView in page: an app or shortcut dropped on another
     * app or shortcut makes a new folder of the two in the target's cell, and one dropped on a
     * folder joins it. Any other pair (a widget, a folder being dragged, the item onto itself)
     * changes nothing and gives false, so the caller can put the dragged view back.
     */
    public static boolean confirmDrop(Item item, View targetView, CellLayout page, int pageIndex, ItemLocation location, ItemDropTarget dropTarget) {
        if (item.getType() != ItemKind.APP && item.getType() != ItemKind.SHORTCUT) {
            return false;
        }
        Item target = (Item) targetView.getTag();
        if (target.equals(item)) {
            return false;
        }
        Item folder;
        if (target.getType() == ItemKind.FOLDER) {
            folder = target;
            if (!folder.addChildItem(item)) {
                return false;
            }
        } else if (target.getType() == ItemKind.APP || target.getType() == ItemKind.SHORTCUT) {
            folder = Item.newFolderItem();
            folder.setX(target.getX());
            folder.setY(target.getY());
            folder.setPage(pageIndex);
            folder.setLocation(location);
            folder.setState(AppVisibility.Visible);
            folder.addChildItem(target);
            folder.addChildItem(item);
        } else {
            return false;
        }
        // Dock icons carry no label; desktop ones follow the setting
        boolean showLabel = location != ItemLocation.Dock && LauncherSettings.getInstance().isDesktopLabelShown();
        View folderView = ItemViews.createItemView(page.getContext(), dropTarget, folder, showLabel);
        if (folderView == null) {
            return false;
        }
        page.removeView(targetView);
        page.addViewInCell(folderView, folder.getX(), folder.getY(), folder.getSpanX(), folder.getSpanY());
        // saveItem writes the folder row and moves its children into the folder
        DatabaseManager.get().saveItemAsync(folder);
        return true;
    }

    /**
     * Asks the system to uninstall the item's app; it confirms with the user itself. Once the
     * package is gone the app's items leave the home screen through the package-removed event.
     */
    public static void removeApp(Context context, Item item) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", item.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A device without an uninstaller would throw ActivityNotFoundException
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
