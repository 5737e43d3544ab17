/*
 * Click listener that plays the CommonUtils press animation on the holder's view and then runs an
 * action. Mode 0 runs a CallbackRunnable and any other mode runs a ShortcutLaunchTask. Both
 * actions receive this listener, from which the holder and item are read.
 */
package app.home.view;

import android.view.View;

import com.bo.ios.launcher.model.Item;

import app.utils.CommonUtils;
import holders.BaseItemHolder;

public final class ShortcutClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Not read in onClick; ShortcutLaunchTask reaches it through its parent reference.
     */
    public final Item item;
    public final BaseItemHolder holder;

    public ShortcutClickListener(BaseItemHolder holder, Item item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseItemHolder holder = this.holder;

        switch (mode) {
            case 0:
                // The action is passed to animatePress rather than run here, so it starts only
                // when animatePress invokes it.
                CommonUtils.animatePress(holder.getView(), new androidx.activity.CallbackRunnable(27, this));
                return;
                
            default:
                CommonUtils.animatePress(holder.getView(), new ShortcutLaunchTask(this));
                return;
        }
    }
}
