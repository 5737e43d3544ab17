/*
 * Runs one of three kinds of callback work on a target chosen by kind, through the two overrides
 * a() and c() of l1_2. PopupShowTask attaches a kind-0 instance to the fade animator it stores in
 * U. Its a() then sets R to full opacity, detaches itself with U.d(null) and nulls U, so a later
 * PopupShowTask run finds no animator in U to call b() on. The default kind, for a z_2 target,
 * hides R instead and dismisses S or passes R's parent on.
 */
package app.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

import app.task.n0_2;
import app.task.z_2;
import m0.l1_2;

public final class AnimatorEndListener extends l1_2 {

    /**
     * Selects the cast of target in both methods: 0 is a PopupShowTask, 1 an n0_2, any other value
     * a z_2; a mismatched pair fails at the cast.
     */
    public final int kind;

    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                PopupShowTask popupShowTask = (PopupShowTask) this.target;
                popupShowTask.delegate.R.setAlpha(1.0f);
                n0_2 taskOwner = popupShowTask.delegate;
                taskOwner.U.d(null);
                taskOwner.U = null;
                return;
            case 1:
                n0_2 owner = (n0_2) this.target;
                owner.R.setAlpha(1.0f);
                owner.U.d(null);
                owner.U = null;
                return;
            default:
                z_2 popupWrapper = (z_2) this.target;
                // 8 is View.GONE; the owner is reached through the wrapper's b field.
                popupWrapper.b.R.setVisibility(8);
                n0_2 wrapperOwner = popupWrapper.b;
                PopupWindow popupWindow = wrapperOwner.S;
                // With S set, only dismiss() runs; without S, R's parent is passed to m0.l0_2.c
                // only when it is a View.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (wrapperOwner.R.getParent() instanceof View) {
                    View view = (View) wrapperOwner.R.getParent();
                    WeakHashMap viewMap = m0.y0_2.a;
                    m0.l0_2.c(view);
                }
                wrapperOwner.R.e();
                wrapperOwner.U.d(null);
                wrapperOwner.U = null;
                ViewGroup viewGroup = wrapperOwner.X;
                WeakHashMap viewMap = m0.y0_2.a;
                m0.l0_2.c(viewGroup);
                return;
        }
    }

    @Override
    public final void c() {
        // 0 is View.VISIBLE; kinds other than 0 and 1 do nothing here.
        switch (this.kind) {
            case 0:
                ((PopupShowTask) this.target).delegate.R.setVisibility(0);
                return;
            case 1:
                n0_2 owner = (n0_2) this.target;
                owner.R.setVisibility(0);
                if (owner.R.getParent() instanceof View) {
                    View view = (View) owner.R.getParent();
                    WeakHashMap viewMap = m0.y0_2.a;
                    m0.l0_2.c(view);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
