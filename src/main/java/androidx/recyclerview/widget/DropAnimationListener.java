package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import app.home.view.AppItemView;
import app.home.view.CellLayout;
import app.task.DispatchRunnable;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.view.ItemOptionView;

import homescreen.IconAnimationTask;
import tasks.TaskRunner;

/**
 * End of a drag-and-drop animation on the item option layer; kind picks the job. optionView is the layer,
 * which DispatchRunnable reads back.
 */
public final class DropAnimationListener extends AnimatorListenerAdapter {
    /** Read by DispatchRunnable#19 before it uses optionView; no kind changes it. */
    public static final int f = 0;

    public final Object optionView;
    public final CellLayout layout;
    public final Item item;
    public final ImageView image;
    public final int kind;

    public DropAnimationListener(ItemOptionView optionView, CellLayout layout, Item item, ImageView image, int kind) {
        this.optionView = optionView;
        this.layout = layout;
        this.item = item;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2: {
                // The dropped icon's copy has flown into its folder slot: the folder icon redraws
                // with the new child, then the copy leaves the layer
                View cellView = layout.getViewAt(new Point(item.getX(), item.getY()));
                if (cellView instanceof AppItemView) {
                    TaskRunner.run(new IconAnimationTask((AppItemView) cellView, 0));
                }
                ((ItemOptionView) optionView).post(new DispatchRunnable(this, 19, image));
                return;
            }
        }
    }
}
