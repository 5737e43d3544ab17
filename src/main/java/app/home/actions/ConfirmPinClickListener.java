package app.home.actions;

import android.appwidget.AppWidgetManager;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.view.View;

import app.utils.CommonUtils;

import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.ConfirmPinActivity;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;

/**
 * Buttons of the pin confirmation (another app asks to pin a shortcut or a widget): 0 Add, 1 a tap
 * outside the card, 2 Cancel. Every one ends with the screen fading out.
 */
public final class ConfirmPinClickListener implements View.OnClickListener {
    public final ConfirmPinActivity activity;
    public final int kind;

    public ConfirmPinClickListener(ConfirmPinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                add();
                activity.dismiss();
                return;
            case 1:
                // Outside the card: the request is left unanswered, as with Cancel
                activity.dismiss();
                return;
            case 2:
                activity.dismiss();
                return;
        }
    }

    /**
     * Accepts the request and places what it brings, as the legacy shortcut broadcast does: a
     * shortcut goes to the desktop with its icon saved under files/icons, a widget is bound to a new
     * id that WidgetManager places on the desktop (or the visible slide menu).
     */
    private void add() {
        LauncherApps.PinItemRequest request = activity.pinItemRequest;
        if (request == null || !request.isValid()) {
            return;
        }
        if (request.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            if (request.accept()) {
                Item item = Item.newShortcutItem(activity.shortcutInfo, activity.label);
                CommonUtils.saveIconBitmap(activity, CommonUtils.drawableToBitmap(activity.iconDrawable), item.getId() + "_" + item.getPackageName() + "_" + item.getClassName());
                if (Home.instance != null && Home.instance.views != null) {
                    ((Desktop) Home.instance.views.desktop).addItem(item);
                }
            }
        } else if (request.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) {
            int widgetId = WidgetManager.get().getAppWidgetHost().allocateAppWidgetId();
            Bundle extras = new Bundle();
            extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            if (request.accept(extras)) {
                WidgetManager.get().createWidget(widgetId);
            } else {
                WidgetManager.get().removeWidget(widgetId);
            }
        }
    }
}
