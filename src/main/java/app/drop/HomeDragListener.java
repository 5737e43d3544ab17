/*
 * Callbacks a drag controller receives during a home drag: start and end, pointer moves with or
 * without an item, posting and cancelling pending work, and the target view.
 */
package app.drop;

import android.graphics.PointF;
import android.view.View;

import com.bo.ios.launcher.model.Item;

public interface HomeDragListener {
    void onDragStart();

    void onDragEnd();

    void cancelPending();

    void clearPending();

    void onMove(PointF point);

    void onMoveItem(PointF point, Item item);

    void postPending();

    View getTargetView();
}
