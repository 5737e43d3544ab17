package app.ui.list;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WeatherListAdapter;

/**
 * Modes 0 and 1 return the same value for every row. Other modes return 0 for the row at position
 * 0 and a different fixed value for the rest.
 */
public final class DragCallback extends ItemTouchHelper.Callback {

    public final int mode;

    public final Adapter adapter;

    public DragCallback(Adapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
        switch (mode) {
            case 0:
            case 1:
                return 196611;
            case 2:
            default:
                if (holder.getAdapterPosition() == 0) {
                    return 0;
                }
                return 208947;
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
        // Only MultiListAdapter and the saved weather places keep an order that a drag changes;
        // other lists refuse the move.
        if (adapter instanceof MultiListAdapter) {
            ((MultiListAdapter) adapter).moveItem(from, to);
            return true;
        }
        if (adapter instanceof WeatherListAdapter) {
            ((WeatherListAdapter) adapter).moveItem(from, to);
            return true;
        }
        return false;
    }

    @Override
    public final void onSwiped(ViewHolder holder, int direction) {
        // Only a saved weather place is removed by a swipe; other rows are put back in place.
        if (adapter instanceof WeatherListAdapter) {
            ((WeatherListAdapter) adapter).removeItem(holder);
            return;
        }
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
