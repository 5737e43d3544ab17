package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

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
}
