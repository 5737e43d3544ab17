/*
 * Click handler for RequestDefaultView in which kind chooses between dismissing the overlay and
 * opening home settings.
 */
package app.home.view;

import android.view.View;

import app.utils.CommonUtils;

public final class RequestDefaultClickListener implements View.OnClickListener {
    public final int kind;
    public final RequestDefaultView owner;

    public RequestDefaultClickListener(RequestDefaultView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        RequestDefaultView owner = this.owner;
        // 0 dismisses the overlay, any other kind opens the home settings for the current mode
        switch (kind) {
            case 0:
                owner.dismiss();
                return;
            default:
                // Mode 1 opens settings with true and mode 2 with false; any other mode, including
                // the initial 0, makes the click do nothing.
                int mode = owner.mode;
                if (mode == 1) {
                    CommonUtils.openHomeSettings(owner.getContext(), true);
                } else if (mode == 2) {
                    CommonUtils.openHomeSettings(owner.getContext(), false);
                }
                return;
        }
    }
}
