/*
 * Runnable steps of the widget picker, chosen by type. Type 0 parks the detail sheet below its own
 * height. Type 1 slides the list sheet up from below; when it lands, WidgetAnimationEndListener
 * type 2 runs type 2 through TaskRunner. Type 2 groups installed widget providers into
 * activity.items, one item per package, sorts them by label, and posts type 3 to the UI thread.
 * Type 3 copies items into the adapter, shows its header, refreshes it and hides the progress bar;
 * other types do the same refresh without touching the bar.
 */
package app.home.actions;

import android.appwidget.AppWidgetProviderInfo;
import android.view.View;

import logging.Logger2;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.PickWidgetItem;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class PickWidgetTask implements Runnable {
    public final int type;

    public final PickWidgetActivity activity;

    public PickWidgetTask(PickWidgetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type){
            case 0:
                // Offsetting by getHeight moves the sheet fully below its rest position before
                // alpha becomes 1, so it turns opaque out of sight; a 600 px sheet moves 600 px
                // down.
                activity.binding.rlDetail.setTranslationY(activity.binding.rlDetail.getHeight());
                activity.binding.rlDetail.setAlpha(1f);
                break;
            case 1:
                activity.binding.llList.setTranslationY(activity.binding.llList.getHeight());
                activity.binding.llList.setAlpha(1f);
                activity.binding.llList.animate()
                        .translationY(0)
                        .setListener(new WidgetAnimationEndListener(activity, 2))
                        .start();
                break;
            case 2:
                try {
                    for (AppWidgetProviderInfo info : WidgetManager.get().getAppWidgetManager().getInstalledProviders()) {
                        // Providers with a null component are skipped, as are packages for which
                        // DatabaseManager.hideCheck returns true.
                        if (info.provider == null) continue;

                        if (DatabaseManager.get().hideCheck(info.provider.getPackageName())) continue;

                        // group widgets of the same package into one item
                        boolean continuex = false;
                        // The search over items is linear for each provider, so n providers and m
                        // items cost about n*m checks. The first item with the same package
                        // receives the info.
                        for (PickWidgetItem f : (ArrayList<PickWidgetItem>) activity.items) {
                            if (f.getPackageName().equals(info.provider.getPackageName())) {
                                f.getList().add(info);
                                continuex = true;
                                break;
                            }
                        }
                        if (!continuex) {
                            activity.items.add(new PickWidgetItem(info));
                        }
                    }
                    Collections.sort(activity.items, new LabelComparator(0));
                } catch (Exception e) {
                    // Any exception stops collecting and is only logged, and items keeps whatever
                    // was gathered before it.
                    Logger2.logError(e);
                }

                // This post sits outside the try, so the adapter refresh and the hiding of the
                // progress bar still happen after a failure.
                activity.runOnUiThread(new PickWidgetTask(activity, 3));
                break;
            case 3:
                activity.adapter.items.clear();
                activity.adapter.items.addAll(activity.items);
                activity.adapter.headerHidden = false;
                activity.adapter.notifyDataSetChanged();
                activity.binding.pb.setVisibility(View.GONE);
                break;
            default:
                activity.adapter.items.clear();
                activity.adapter.items.addAll(activity.items);
                activity.adapter.headerHidden = false;
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
