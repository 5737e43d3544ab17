package app.drop;

import android.view.View;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;

/**
 * A value of 0 hides the search placeholder, and any other value shows it. It does nothing when the
 * current Home has no search views yet, as when Home was made again after the check was posted.
 */
public final class SearchVisibilityTask implements Runnable {

    public final int visible;

    public SearchVisibilityTask(int visible) {
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (Home.instance == null || ((SearchHome) Home.instance.views.searchHome).views == null) {
            return;
        }
        if (visible == 0) {
            ((SearchHome)Home.instance.views.searchHome).views.requestDefault.setVisibility(View.GONE);
        } else {
            ((SearchHome)Home.instance.views.searchHome).views.requestDefault.setVisibility(View.VISIBLE);
        }
    }
}
