package app.drop;

import android.view.View;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;

/**
 * A value of 0 hides the search placeholder, and any other value shows it. Requires Home.instance
 * and the search views to be set.
 */
public final class SearchVisibilityTask implements Runnable {

    public final int visible;

    public SearchVisibilityTask(int visible) {
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (visible == 0) {
            ((SearchHome)Home.instance.views.searchHome).views.requestDefault.setVisibility(View.GONE);
        } else {
            ((SearchHome)Home.instance.views.searchHome).views.requestDefault.setVisibility(View.VISIBLE);
        }
    }
}
