package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import app.launcher.model.AnimConstants;
import app.panel.DebugFlags;

import com.bo.ios.launcher.ui.view.SearchHome;

/**
 * Touch listener shared by scrolling panels; kind picks the panel and the type target is cast to.
 */
public final class PanelDragTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PanelDragTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                return dragSearchHome(view, event);
        }
        return false;
    }

    /**
     * Home search panel: once its list can't scroll further up, dragging up pulls the panel back
     * the way it came in (the reverse of the pull on the desktop). Let go past half way, or
     * flung faster than 1 px/ms, it closes; otherwise it springs back. The scroll view keeps every
     * other touch.
     */
    private boolean dragSearchHome(View view, MotionEvent event) {
        SearchHome home = (SearchHome) target;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                home.scrollOffset = event.getRawY();
                home.lastEventTime = System.currentTimeMillis();
                home.scrollProgress = 0;
                return false;
            case MotionEvent.ACTION_MOVE: {
                // A move without its down (the scroll view took it) starts the drag here
                if (home.lastEventTime == -1) {
                    home.scrollOffset = event.getRawY();
                    home.lastEventTime = System.currentTimeMillis();
                }
                float dy = event.getRawY() - home.scrollOffset;
                if (home.scrollProgress == 0 && (dy >= 0 || view.canScrollVertically(1))) {
                    return false;
                }
                // Progress runs from 0 to 1 over the distance the panel travels when it opens
                home.scrollProgress = Math.max(0f, Math.min(1f, dy / AnimConstants.negativeOffset));
                home.setTranslationY(AnimConstants.negativeOffset * home.scrollProgress);
                home.setAlpha(1f - home.scrollProgress);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean dragging = home.scrollProgress > 0;
                if (dragging) {
                    long duration = System.currentTimeMillis() - home.lastEventTime;
                    boolean fast = (home.scrollOffset - event.getRawY()) / duration > 1f;
                    if (home.scrollProgress > 0.5f || fast) {
                        DebugFlags.hideSearchHome();
                    } else {
                        home.animate().translationY(0f).alpha(1f).setListener(null).start();
                    }
                }
                home.scrollProgress = 0;
                home.lastEventTime = -1;
                return dragging;
            }
        }
        return false;
    }
}
