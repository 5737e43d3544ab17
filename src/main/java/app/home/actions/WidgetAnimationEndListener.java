/*
 * Reacts to the end of the widget picker's sheet animations, with type choosing the follow-up.
 * Types 0 to 2 clear isDetailClosed: 0 also clears isAnimating, 1 finishes the activity, and 2
 * clears isAnimating and runs PickWidgetTask type 2 on TaskRunner. Any other type runs after the
 * root fade and adds the widget chosen in the detail pager. A provider entry is bound through
 * WidgetManager; otherwise a built-in widget item is placed on the slide menu or desktop,
 * replacing WidgetManager's pending replaceItem when one is set. The activity then finishes.
 */
package app.home.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;
import android.widget.Toast;

import tasks.TaskRunner;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.future.ios.launcher.R;

public final class WidgetAnimationEndListener extends AnimatorListenerAdapter {
    public final int type;

    public final PickWidgetActivity activity;

    public WidgetAnimationEndListener(PickWidgetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (type){
            case 0:
                super.onAnimationEnd(animation);
                activity.isDetailClosed = false;
                // The detail sheet is down: Back may close the list now
                activity.isAnimating = false;
                break;
            case 1:
                super.onAnimationEnd(animation);
                activity.isDetailClosed = false;
                activity.finish();
                break;
            case 2:
                super.onAnimationEnd(animation);
                activity.isDetailClosed = false;
                activity.isAnimating = false;
                TaskRunner.execute(new PickWidgetTask(activity, 2));
                break;
            default:
                super.onAnimationEnd(animation);
                // With no selected item nothing is added and the activity stays open.
                if (activity.selectedItem != null) {
                    activity.isDetailClosed = false;

                    Item item;
                    // When the detail pager's current index is within the provider list, that
                    // provider is bound. Otherwise the same index is looked up in getListWgcs to
                    // build a built-in widget item.
                    if (activity.selectedItem.getList().size() > activity.binding.vpDetail.getCurrentItem()) {
                        WidgetManager.get().bindWidget((AppWidgetProviderInfo) activity.selectedItem.getList().get(activity.binding.vpDetail.getCurrentItem()));
                    } else {
                        item = Item.newWGCItem((WidgetType) activity.selectedItem.getListWgcs().get(activity.binding.vpDetail.getCurrentItem()));

                        // If Home is gone or has no views, the new item is not placed, but the
                        // activity still finishes below.
                        if (Home.instance != null && Home.instance.views != null) {
                            if (((SlideMenu) Home.instance.views.slideMenu).getVisibility() == View.VISIBLE) {
                                // A slide menu without a binding makes the method return before
                                // finish, so the picker stays open.
                                if (((SlideMenu) Home.instance.views.slideMenu).binding == null) {
                                    return;
                                }
                                if (WidgetManager.get().replaceItem != null) {
                                    ((SlideMenu) Home.instance.views.slideMenu).replaceItem(item, WidgetManager.get().replaceItem, WidgetManager.get().replaceView);
                                    // The pending replacement is cleared after use, so the next
                                    // pick places a new item instead of replacing again.
                                    WidgetManager.get().replaceItem = null;
                                    WidgetManager.get().replaceView = null;
                                } else {
                                    // A false result from placeItem shows the toast_not_add_widget
                                    // toast instead of adding the item.
                                    if (!((SlideMenu) Home.instance.views.slideMenu).placeItem(item)) {
                                        Toast.makeText(Home.instance, R.string.toast_not_add_widget, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (WidgetManager.get().replaceItem != null) {
                                    ((Desktop) Home.instance.views.desktop).replaceItem(item, WidgetManager.get().replaceItem, WidgetManager.get().replaceView);
                                    WidgetManager.get().replaceItem = null;
                                    WidgetManager.get().replaceView = null;
                                } else {
                                    Desktop desktop = (Desktop) Home.instance.views.desktop;
                                    // Placement starts from the current desktop page; a
                                    // non-negative result is the page to show, and a negative one
                                    // leaves the desktop where it is.
                                    int position = desktop.placeItemFrom(item, desktop.getCurrentItem());
                                    if (position >= 0) {
                                        ((Desktop) Home.instance.views.desktop).setCurrentItem(position);
                                    }
                                }
                            }
                        }
                    }
                    activity.finish();
                }
                break;
        }
    }
}
