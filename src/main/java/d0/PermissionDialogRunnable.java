package d0;

import android.app.Activity;

import com.bo.ios.launcher.manager.PermissionManager;

/**
 * Dialog answers of PermissionManager's requests; kind picks the step, code is the request code
 * the screen's onActivityResult waits for.
 */
public final class PermissionDialogRunnable implements Runnable {
    public final Activity activity;
    public final int code;
    public final int kind;

    public PermissionDialogRunnable(Activity activity, int code, int kind) {
        this.activity = activity;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // "Grant permission" in the all-files dialog: open the system access screen
                PermissionManager.openAllFilesAccess(activity, code);
                return;
        }
    }
}
