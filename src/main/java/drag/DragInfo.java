package drag;

import android.app.Activity;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

/**
 * Follow-up of an edit on the home screen, run on the main thread once the edit is stored; kind
 * picks what is redone.
 */
public final class DragInfo implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Item item;

    public DragInfo(Activity activity, int kind, Item item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Rename or new icon from the edit overlay: the item's view is rebuilt where it
                // sits (desktop, dock, folder or slide menu) with the new label and icon
                ((Home) activity).updateItem(item);
                return;
        }
    }
}
