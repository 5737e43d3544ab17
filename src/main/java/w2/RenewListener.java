package w2;

import android.view.View;

/**
 * Home's handle on its desktop view (Home.viewCtrl), through which other screens renew the
 * desktop, e.g. SettingsTransformers resetting its page transform.
 */
public final class RenewListener {

    public final View desktopView;

    public RenewListener(View desktopView) {
        this.desktopView = desktopView;
    }
}
