/*
 * Implements HomeDragListener for one of two home drag targets, picked by mode: mode 0 returns
 * dragTargetStart and any other mode returns dragTargetEnd. It posts one prebuilt runnable on the
 * supplied handler, and cancels by clearing that handler. Drag and move events are ignored.
 */
package app.drop;

import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import androidx.activity.CallbackRunnable;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

public final class HomeDragController implements HomeDragListener {
    public final Handler handler;
    public final CallbackRunnable pendingRunnable;
    public final int mode;

    /**
     * The handler is stored for every mode. Only the runnable differs, and it is built with a
     * different first argument for mode 1.
     */
    public HomeDragController(int mode, Handler handler) {
        this.mode = mode;
        if (mode != 1) {
            this.handler = handler;
            this.pendingRunnable = new CallbackRunnable(21, this);
        } else {
            this.handler = handler;
            this.pendingRunnable = new CallbackRunnable(22, this);
        }
    }

    @Override
    public void onDragStart() {

    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void cancelPending() {
        if (mode == 0) {
            // Passing null removes every pending callback and message on this handler, not only
            // pendingRunnable.
            this.handler.removeCallbacksAndMessages(null);
        } else {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void clearPending() {
        if (mode == 0) {
            this.handler.removeCallbacksAndMessages(null);
        } else {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onMove(PointF point) {

    }

    @Override
    public void onMoveItem(PointF point, Item item) {

    }

    @Override
    public void postPending() {
        if (mode == 0) {
            // The same runnable instance is posted on every call, so repeated calls queue it more
            // than once until the handler is cleared.
            this.handler.post(this.pendingRunnable);
        } else {
            this.handler.post(this.pendingRunnable);
        }
    }

    @Override
    public View getTargetView() {
        // Read from Home.instance on each call, with no null check.
        return (mode == 0) ? (View) Home.instance.views.dragTargetStart : (View) Home.instance.views.dragTargetEnd
                ;
    }
}
