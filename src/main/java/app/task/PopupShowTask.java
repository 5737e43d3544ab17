/*
 * Runnable with two jobs picked by kind. Kind 0 refreshes the panels flagged in w0 and clears the
 * flags. Any other kind shows S at R, calls b() on any animator still in U, and either fades R in
 * from alpha 0 with a kind-0 AnimatorEndListener attached or makes it opaque and visible at once.
 */
package app.task;

import android.view.ViewGroup;

import java.util.WeakHashMap;

import app.task.n0_2;
import m0.j1_2;

public final class PopupShowTask implements Runnable {

    public final int kind;

    public final n0_2 delegate;

    public PopupShowTask(n0_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        int fadeIn = 0;
        switch (this.kind) {
            case 0:
                // Refresh the panel menus that were marked invalid (0 and 108 are the panel features)
                n0_2 panelOwner = this.delegate;
                if ((1 & panelOwner.w0) != 0) {
                    panelOwner.x(0);
                }
                // w0 = 4097 has both bits, so x(0) and x(108) both run; clearing v0 and w0
                // afterwards starts the next round of flags from zero.
                if ((panelOwner.w0 & 4096) != 0) {
                    panelOwner.x(108);
                }
                panelOwner.v0 = false;
                panelOwner.w0 = 0;
                return;
            default:
                n0_2 popupOwner = this.delegate;
                popupOwner.S.showAtLocation(popupOwner.R, 55, 0, 0);
                j1_2 runningAnimator = popupOwner.U;
                // b() runs on the previous animator before U may be replaced below.
                if (runningAnimator != null) {
                    runningAnimator.b();
                }
                ViewGroup viewGroup;
                // Fading needs W set, X non-null and m0.k0_2.c(X) true; if any fails, R is shown
                // at once below.
                if (popupOwner.W && (viewGroup = popupOwner.X) != null) {
                    WeakHashMap viewMap = m0.y0_2.a;
                    if (m0.k0_2.c(viewGroup)) {
                        fadeIn = 1;
                    }
                }
                if (fadeIn != 0) {
                    popupOwner.R.setAlpha(0.0f);
                    j1_2 fadeAnimator = m0.y0_2.a(popupOwner.R);
                    fadeAnimator.a(1.0f);
                    popupOwner.U = fadeAnimator;
                    // That listener's kind-0 callbacks make R visible in c() and, in a(), opaque
                    // with U cleared.
                    fadeAnimator.d(new AnimatorEndListener(0, this));
                    return;
                }
                popupOwner.R.setAlpha(1.0f);
                popupOwner.R.setVisibility(0);
                return;
        }
    }
}
