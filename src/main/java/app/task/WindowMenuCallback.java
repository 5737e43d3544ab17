/*
 * Forwards menu and window-inset callbacks to n0_2: a() hands the menu to t(), g() notifies the
 * window callback with feature 108 when one exists, and s() lets N() adjust the insets before
 * m0.y0_2.m applies them.
 */
package app.task;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.a2_2;

import app.task.n0_2;
import m0.j2_2;

public final class WindowMenuCallback implements m0.y_2, a2_2, j.b0_2 {

    public final n0_2 delegate;

    public WindowMenuCallback(n0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(j.o_2 menuBuilder, boolean closing) {
        this.delegate.t(menuBuilder);
    }

    @Override
    public boolean g(j.o_2 menuBuilder) {
        Window.Callback callback = this.delegate.E();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        return true;
    }

    @Override
    public j2_2 s(View view, j2_2 insets) {
        int top = insets.e();
        int newTop = this.delegate.N(insets, null);
        // Insets are rebuilt only when N() returns a value other than e(); the new value goes in
        // g()'s second slot while c(), d() and b() carry over.
        if (top != newTop) {
            insets = insets.g(insets.c(), newTop, insets.d(), insets.b());
        }
        return m0.y0_2.m(view, insets);
    }
}
