/*
 * Dismiss listener that clears TaskRunner's stored popup reference for the kind of popup closed.
 * Mode 1 also closes the home overlay and clears overlayPopup. Mode 2 clears menuPopup, mode 0
 * does nothing, and higher modes clear overlayPopup only.
 */
package app.drop;

import android.widget.PopupWindow;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.OverlayHome;

import tasks.TaskRunner;

public final class PopupDismissListener
implements PopupWindow.OnDismissListener {

    public final int mode;

    public PopupDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onDismiss() {

        switch (mode) {
            case 0: {
                break;
            }
            // Reads Home.instance without a null check, so Home must exist when this popup is
            // dismissed.
            case 1: {
                ((OverlayHome) Home.instance.views.overlayHome).close();
                TaskRunner.overlayPopup = null;
                break;
            }

            case 2: {
                TaskRunner.menuPopup = null;
                break;
            }

            default: {
                TaskRunner.overlayPopup = null;
            }
        }

    }
}
