package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.home.view.CellLayout;

/**
 * Runs the follow-up of a scale or fade animation once it ends; kind picks the owner type.
 */
public final class ScaleOutListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public ScaleOutListener(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                // Home content has shrunk to 0.96: go on with the launch
                if (argument != null) {
                    ((Runnable) argument).run();
                }
                return;
            case 2: {
                // A cell scaled to nothing: take it out, then run the layout's pending end action
                CellLayout layout = (CellLayout) owner;
                layout.removeView((View) argument);
                Runnable endAction = layout.removeEndAction;
                layout.removeEndAction = null;
                if (endAction != null) {
                    endAction.run();
                }
                return;
            }
            case 3: {
                // Edit bar faded out: drop it from the option view, then leave edit mode fully
                View bar = (View) owner;
                if (bar.getParent() != null) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
                ((Runnable) argument).run();
                return;
            }
        }
    }
}
