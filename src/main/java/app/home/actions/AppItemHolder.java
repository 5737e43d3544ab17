/*
 * Per-tile record built by AppLoader, holding the tile view, its grid column and row, and the app
 * it shows. The mutable checked flag is the only state that changes; AppItemClickListener toggles
 * it in multi-select mode.
 */
package app.home.actions;

import android.view.View;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

public final class AppItemHolder {
    public boolean checked = false;
    public final View view;
    public final int column;
    public final int row;
    public final App app;

    public AppItemHolder(AppItemViewLite view, int column, int row, App app) {
        this.view = view;
        this.column = column;
        this.row = row;
        this.app = app;
    }
}
