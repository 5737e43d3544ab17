/*
 * Routes menu close and open events to the matching panel of n0_2. a() first maps a submenu to its
 * root menu via k(), finds the entry in i0_3 whose h is that root, and either passes the closing
 * flag to u() or, for a submenu, calls s() and then u() with true. g() reports only root menus to
 * the window callback.
 */
package app.task;

import android.view.Window;

import androidx.appcompat.widget.o1_2;

import app.task.m0_2;
import app.task.n0_2;

public final class PanelMenuCallback implements o1_2, j.b0_2 {

    public final n0_2 delegate;

    public PanelMenuCallback(n0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(j.o_2 menuBuilder, boolean closing) {
        j.o_2 rootMenu = menuBuilder.k();
        boolean isSubMenu = rootMenu != menuBuilder;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        n0_2 owner = this.delegate;
        m0_2[] panels = owner.i0_3;
        m0_2 panelState = null;
        // A null i0_3 counts as empty, so no panel matches and a() does nothing.
        int length = panels != null ? panels.length : 0;
        int index = 0;
        while (true) {
            if (index < length) {
                m0_2 candidate = panels[index];
                if (candidate != null && candidate.h == menuBuilder) {
                    panelState = candidate;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        if (panelState != null) {
            if (!isSubMenu) {
                owner.u(panelState, closing);
                return;
            }
            owner.s(panelState.a, panelState, rootMenu);
            owner.u(panelState, true);
        }
    }

    @Override
    public final boolean g(j.o_2 menuBuilder) {
        if (menuBuilder == menuBuilder.k()) {
            n0_2 owner = this.delegate;
            if (owner.c0) {
                Window.Callback callback = owner.E();
                // 108 is the same panel feature PopupShowTask refreshes; g() returns true whether
                // or not the callback is told.
                if (callback != null && !owner.n0) {
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }
}
