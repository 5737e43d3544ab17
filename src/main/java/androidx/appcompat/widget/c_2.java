package androidx.appcompat.widget;

import android.view.View;

import app.home.view.AppItemHolder;
import app.task.DispatchRunnable;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

/**
 * Click on an icon built by bindItemLite (App Library folders and lists); kind picks the job. y is
 * the holder, which DispatchRunnable reads back.
 */
public final class c_2 implements View.OnClickListener {
    public final Object y;
    public final int kind;
    public final Item item;

    public c_2(AppItemHolder y, int kind, Item item) {
        this.y = y;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // Home shrinks to 0.96 as for a desktop icon, then DispatchRunnable#20 starts the app
                Home.instance.animateScaleDown(((AppItemHolder) y).getIconView(), new DispatchRunnable(this, 20, item));
                return;
        }
    }
}
