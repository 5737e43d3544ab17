/*
 * Starts a drag of a list row the moment a finger goes down on it. The holder's adapter carries a
 * host whose x field is cast to an ItemTouchHelper and asked to drag that holder. Mode 0 expects a
 * ClockItemHolder; any other mode expects a SettingsHolder and also sets changed on the SettingsAL
 * held in the host's y field.
 */
package app.ui.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.google.android.gms.internal.measurement.HolderGroup;

import holder.SettingsHolder;

public final class ItemTouchListener implements View.OnTouchListener {

    public final int mode;
    public final ViewHolder holder;

    public ItemTouchListener(int mode, ViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockItemHolder mHolder = (ClockItemHolder) holder;
                    HolderGroup host = (HolderGroup) mHolder.adapter.host;
                    // No drag starts while the adapter has no host, as with an adapter built from
                    // a mode alone.
                    if (host != null) {
                        ((ItemTouchHelper) host.x).startDrag(mHolder);
                    }
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SettingsHolder mHolder = (SettingsHolder) holder;
                    HolderGroup baseItemHolder = (HolderGroup) mHolder.adapter.host;
                    if (baseItemHolder != null) {
                        ((ItemTouchHelper) baseItemHolder.x).startDrag(mHolder);
                        ((SettingsAL) baseItemHolder.y).changed = true;
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
