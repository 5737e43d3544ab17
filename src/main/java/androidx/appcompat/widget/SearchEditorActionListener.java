package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.view.SearchHome;

/**
 * Keyboard action (Search / Enter) of a search field; kind picks the screen.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public SearchEditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 1: {
                // Home search panel: the key opens the top hit as the Open button does; with no
                // app found it only puts the keyboard away
                SearchHome home = (SearchHome) target;
                if (!home.appsAdapter.items.isEmpty()) {
                    home.views.tvOpen.performClick();
                } else {
                    CommonUtils.hideKeyboard(home.getContext(), home.views.searchInput);
                }
                return true;
            }
        }
        return false;
    }
}
