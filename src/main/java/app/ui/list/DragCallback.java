package app.ui.list;

import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.m1_2;
import androidx.recyclerview.widget.x_2;

/**
 * Modes 0 and 1 return the same value for every row. Other modes return 0 for the row at position
 * 0 and a different fixed value for the rest.
 */
public final class DragCallback extends x_2 {

    public final int mode;

    public final m0_2 adapter;

    public DragCallback(m0_2 adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final int b(m1_2 holder) {
        switch (mode) {
            case 0:
            case 1:
                return 196611;
            case 2:
            default:
                if (holder.d() == 0) {
                    return 0;
                }
                return 208947;
        }
    }
}
