/*
 * Builds the app picker grid in two phases, with type choosing the phase. Type 0 filters all apps,
 * creates a tile view, holder and click listener for each remaining app, appends the holders to
 * activity.items, then posts a type-1 AppLoader to the UI thread. Any other type sizes the grid to
 * four columns, adds each holder's view at its stored column and row, and hides the progress bar.
 * In multi-select mode it also sets a bottom margin. Both phases share activity.items, so the
 * layout phase works on whatever the building phase left there.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import core.AppContext;
import app.launcher.model.LauncherSettings;
import logging.Logger2;
import util.ViewFinder;
import app.home.view.ItemViews;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import java.util.ArrayList;

public final class AppLoader implements Runnable {
    public final int type;

    public final SelectAppActivity activity;

    public AppLoader(SelectAppActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type){
            case 0:
                // new ArrayList copies the returned apps, so the loop walks its own snapshot.
                final ArrayList<App> tmpApps = new ArrayList<>(AppManager.get().getAllApps(true));

                Logger2.log("size tmpApps " + tmpApps.size() + "   " + AppManager.get().getAllApps().size());

                // column starts at -1 so the first kept app lands at column 0, row 0; the fifth
                // app finds column 3, resets to 0 and moves to row 1.
                int column = -1;
                int row = 0;
                for (App i : tmpApps) {
                    // hideApp drops this package and hidden apps. alChild drops apps whose
                    // alGetIdUsing value equals nameDefault.
                    if (activity.hideApp && ((i.getPackageName().equals(activity.getPackageName()) || i.hideCheck()))) {
                        continue;
                    }

                    if (activity.alChild && DatabaseManager.get().alGetIdUsing(i.getPackageName()).equals(activity.nameDefault)) {
                        continue;
                    }

                    // four apps per row
                    if (column < 3) {
                        column++;
                    } else {
                        column = 0;
                        row++;
                    }
                    final AppItemViewLite itemView = ItemViews.createItemView(activity, null, i, LauncherSettings.getInstance().getIconSize());
                    if (activity.isMulti) {
                        itemView.setRoundStyle(ContextCompat.getColor(AppContext.context, R.color.colorAccent), ViewFinder.dpToPx(AppContext.context, 10));
                    }
                    final AppItemHolder itemHolder = new AppItemHolder(itemView, column, row, i);

                    itemView.setOnClickListener(new AppItemClickListener(activity, itemHolder, itemView, i));

                    // items holds every shown app; AppItemHolder.checked marks the chosen
                    // ones.
                    activity.items.add(itemHolder);
                }
                // View changes belong on the UI thread, so the layout phase is handed there only
                // after every holder has been added to items.
                activity.runOnUiThread(new AppLoader(activity, 1));
                break;
            // The row count is rounded up: 9 items give ceil(9 / 4f) = 3 rows, so the last partial
            // row still has cells to hold its tiles.
            default:
                ((CellContainerScroll) activity.binding.y).setGridSize(4, (int) Math.ceil(activity.items.size() / 4f));
                for (AppItemHolder i : (ArrayList<AppItemHolder>) activity.items) {
                    ((CellContainerScroll) activity.binding.y).addViewInCell(i.view, i.column, i.row, 1, 1);
                }
                ((ProgressBar) activity.binding.B).setVisibility(View.GONE);

                // getHeight is read here, after the activity's views exist, because an unlaid-out
                // view reports 0. The bottom margin becomes that height plus 12 dp.
                if (activity.isMulti) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((CellContainerScroll) activity.binding.y).getLayoutParams();
                    layoutParams.bottomMargin = ((TextViewExt)activity.binding.D).getHeight() + ViewFinder.dpToPx(activity, 12);
                    ((CellContainerScroll) activity.binding.y).setLayoutParams(layoutParams);
                }
                break;
        }
    }
}
