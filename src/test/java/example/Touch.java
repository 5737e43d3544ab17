package example;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** What a finger does on the laid-out screen. */
public final class Touch {
    private Touch() {}

    /** A finger down and up on the middle of the view, sent to its window where the screen lays it out. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
