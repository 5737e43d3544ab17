/*
 * Click handler that closes the home overlay; both branches call OverlayHome.close, so the mode
 * value has no effect.
 */
package homescreen;

import android.view.View;

import com.bo.ios.launcher.ui.view.OverlayHome;

public final class OverlayClickListener implements View.OnClickListener {
    public final int mode;
    public final OverlayHome home;

    public OverlayClickListener(OverlayHome overlayHome, int i) {
        this.mode = i;
        this.home = overlayHome;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int i = OverlayHome.DEFAULT_FLAG;
                this.home.close();
                return;
            default:
                int i2 = OverlayHome.DEFAULT_FLAG;
                this.home.close();
                return;
        }
    }
}
