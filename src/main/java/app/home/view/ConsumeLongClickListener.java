package app.home.view;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    // Consumes the system long click; ResizableItemView posts its own delayed long-press task
    @Override
    public final boolean onLongClick(View view) {
        int state = ResizableItemView.STATE_IDLE;
        // Returning true stops a click from also firing after the long press.
        return true;
    }
}
