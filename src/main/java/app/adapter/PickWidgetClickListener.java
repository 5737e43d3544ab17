/*
 * Forwards a tap on one of the four header areas of the widget picker to the adapter's
 * GenericHandler listener, passing the header group found at the matching index of the adapter's
 * data list. WidgetHeaderViewHolder creates one instance per area, with a position from 0 to 3.
 * onClick reads the adapter's listener on each tap, so a listener assigned after this object is
 * built is still used.
 */
package app.adapter;

import android.view.View;

import com.bo.ios.launcher.model.PickWidgetItem;

import app.task.GenericHandler;

import java.util.ArrayList;

public final class PickWidgetClickListener implements View.OnClickListener {
    /**
     * Selects the index into data: 0 weather, 1 photo, 2 clock, and any other value the battery
     * group at index 3.
     */
    public final int position;
    public final WidgetHeaderViewHolder holder;

    public PickWidgetClickListener(WidgetHeaderViewHolder widgetHeaderViewHolder, int i) {
        this.position = i;
        this.holder = widgetHeaderViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        WidgetHeaderViewHolder widgetHeaderViewHolder = this.holder;
        switch (i) {
            case 0:
                PickWidgetAdapter pickWidgetAdapter = widgetHeaderViewHolder.adapter;
                // The stored listener is cast first to PickWidgetAdapterHolder and then to
                // GenericHandler, so it must be both; a null listener makes the tap do nothing.
                PickWidgetAdapterHolder pickWidgetCallback = (PickWidgetAdapterHolder) pickWidgetAdapter.listener;
                if (pickWidgetCallback != null) {
                    // data holds a list only in picker mode, which is also the only mode that
                    // creates header rows.
                    PickWidgetItem pickWidgetItem = (PickWidgetItem) ((ArrayList) pickWidgetAdapter.data).get(0);
                    ((GenericHandler) pickWidgetCallback).applyPickWidget(pickWidgetItem);
                    return;
                }
                return;
            case 1:
                PickWidgetAdapter pickWidgetAdapter2 = widgetHeaderViewHolder.adapter;
                PickWidgetAdapterHolder pickWidgetCallback2 = (PickWidgetAdapterHolder) pickWidgetAdapter2.listener;
                if (pickWidgetCallback2 != null) {
                    PickWidgetItem pickWidgetItem2 = (PickWidgetItem) ((ArrayList) pickWidgetAdapter2.data).get(1);
                    ((GenericHandler) pickWidgetCallback2).applyPickWidget(pickWidgetItem2);
                    return;
                }
                return;
            case 2:
                PickWidgetAdapter pickWidgetAdapter3 = widgetHeaderViewHolder.adapter;
                PickWidgetAdapterHolder pickWidgetCallback3 = (PickWidgetAdapterHolder) pickWidgetAdapter3.listener;
                if (pickWidgetCallback3 != null) {
                    PickWidgetItem pickWidgetItem3 = (PickWidgetItem) ((ArrayList) pickWidgetAdapter3.data).get(2);
                    ((GenericHandler) pickWidgetCallback3).applyPickWidget(pickWidgetItem3);
                    return;
                }
                return;
            // Every position other than 0, 1 or 2 lands here and picks the battery group.
            default:
                PickWidgetAdapter pickWidgetAdapter4 = widgetHeaderViewHolder.adapter;
                PickWidgetAdapterHolder pickWidgetCallback4 = (PickWidgetAdapterHolder) pickWidgetAdapter4.listener;
                if (pickWidgetCallback4 != null) {
                    PickWidgetItem pickWidgetItem4 = (PickWidgetItem) ((ArrayList) pickWidgetAdapter4.data).get(3);
                    ((GenericHandler) pickWidgetCallback4).applyPickWidget(pickWidgetItem4);
                    return;
                }
                return;
        }
    }
}
