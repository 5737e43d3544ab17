/*
 * Click listener for two item dialogs, selected by mode. Mode 0 confirms removing an item. The
 * app's own WeatherActivity, CalculatorActivityExt and CompassActivityExt entries are only hidden
 * from home and saved, while any other item goes to AlertDialogs.removeApp. Other modes confirm
 * the home edit overlay. An empty label shows a toast and keeps the overlay open. Otherwise a
 * changed label is saved, a ScreenTaskRunnable is handed to TaskRunner.execute when the label or
 * icon changed, and the overlay closes.
 */
package app.drop;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.bo.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;

import app.launcher.model.AppVisibility;
import androidx.appcompat.app.AlertDialog;
import dialogs.AlertDialogs;
import drag.DragInfo;
import tasks.TaskRunner;

public final class ItemClickListener
implements View.OnClickListener {

    public final int mode;
    public final KeyEvent.Callback view;

    public final Object extra;
    public final Item item;

    /**
     * The types of view and extra depend on mode: an AlertDialog and a Context for mode 0, and an
     * OverlayHome and a DragInfo otherwise.
     */
    public ItemClickListener(KeyEvent.Callback view, Item item, Object extra, int mode) {
        this.mode = mode;
        this.view = view;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch(this.mode) {
            case 0: {
                AlertDialog dialog = (AlertDialog)view;
                Context context = (Context) extra;
                // The dialog is dismissed before either branch, so it closes whichever path
                // follows.
                dialog.dismiss();
                // The item must have a non-null class name for these comparisons.
                if (!this.item.getClassName().equals(WeatherActivity.class.getName())
                        && !this.item.getClassName().equals(CalculatorActivityExt.class.getName())
                        && !this.item.getClassName().equals(CompassActivityExt.class.getName())) {
                    AlertDialogs.removeApp(context, this.item);
                    return;
                }

                // These entries stay in the database. They get the HiddenHome state, are saved
                // asynchronously, and are then taken off home if a Home instance exists.
                this.item.setState(AppVisibility.HiddenHome);
                DatabaseManager.get().saveItemAsync(item);
                if (Home.instance != null) {
                    Home.instance.removeItem(item);
                }
                return;
            }


            default: {
                OverlayHome overlay = (OverlayHome)view;
                DragInfo info = (DragInfo)extra;
                // An empty label blocks the save and leaves the overlay open so a label can be
                // typed.
                if (TextUtils.isEmpty(((EditTextExt) overlay.binding.labelInput).getText().toString())) {
                    Toast.makeText(overlay.getContext(), R.string.home_dialog_edit_toast_label_null, Toast.LENGTH_SHORT).show();
                } else {
                    // Work is skipped only when the label is unchanged and the icon drawable is
                    // non-null and equals fallbackDrawable. For example, the same label with a
                    // null icon still runs the task.
                    if (!this.item.getLabel().equals(((EditTextExt) overlay.binding.labelInput).getText().toString())
                            || overlay.iconDrawable == null
                            || !overlay.iconDrawable.equals(overlay.fallbackDrawable)) {
                        // The label is rewritten and stored only when the text really differs,
                        // because the outer test also passes for icon changes alone.
                        if (!this.item.getLabel().equals(((EditTextExt) overlay.binding.labelInput).getText().toString())) {
                            this.item.setLabel(((EditTextExt) overlay.binding.labelInput).getText().toString());
                            DatabaseManager.get().updateItemLabel(this.item);
                        }
                        TaskRunner.execute(new androidx.emoji2.text.ScreenTaskRunnable(6, overlay, this.item, info));
                    }
                    // Any non-empty label closes the overlay, whether or not anything changed.
                    overlay.close();
                }
                return;
            }
        }

    }
}
