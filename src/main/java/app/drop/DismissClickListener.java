/*
 * Click listener that dismisses its dialog and then runs the given action, if there is one. Both
 * mode branches run the same steps, so the mode value does not change the result.
 */
package app.drop;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener
implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;
    public final int mode;

    public DismissClickListener(AlertDialog dialog, Runnable action, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog;
        switch (this.mode) {
            case 0: {
                dialog = this.dialog;
                // Dismissal comes before the action, so the action runs after the dialog is told
                // to close.
                dialog.dismiss();

                if (this.action != null)
                    this.action.run();

                break;
            }

            default: {
                dialog = this.dialog;
                dialog.dismiss();

                if (this.action != null) {
                    this.action.run();
                }
            }

        }
    }
}
