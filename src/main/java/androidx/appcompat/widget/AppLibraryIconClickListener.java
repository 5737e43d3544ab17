package androidx.appcompat.widget;

import android.view.View;

import app.home.view.AppItemHolder;
import app.task.DispatchRunnable;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

/**
 * Click on an icon built by bindItemLite (App Library folders and lists); kind picks the job. holder is
 * the icon's AppItemHolder, which DispatchRunnable reads back.
 */
public final class AppLibraryIconClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final Item item;

    public AppLibraryIconClickListener(AppItemHolder holder, int kind, Item item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // Home shrinks to 0.96 as for a desktop icon, then DispatchRunnable#20 starts the app
                Home.instance.animateScaleDown(((AppItemHolder) holder).getIconView(), new DispatchRunnable(this, 20, item));
                return;
        }
    }
}
