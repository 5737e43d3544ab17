/*
 * Contract for a view that can accept a dragged item, move it and record the last item view.
 */
package app.drop;

import android.view.View;

import com.bo.ios.launcher.model.Item;

public interface ItemDropTarget {
    boolean acceptsItem(Item item, int i);

    void moveItem(Item item, boolean animate, boolean save);

    void setLastItem(View view);
}
