package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.bo.ios.launcher.test.OverlayService;

/**
 * A see-through window over the whole screen that draws a dot under every finger touching it, to
 * test touch input. It adds itself to the window manager; viewManager is the one that holds it,
 * so the service can take it off again.
 */
public class TouchOverlayView extends View {
    public ViewManager viewManager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private MotionEvent lastEvent;

    public TouchOverlayView(OverlayService service) {
        super(service);
        paint.setColor(Color.argb(128, 255, 0, 0));
        radius = 24 * service.getResources().getDisplayMetrics().density;
        // Application overlays need TYPE_APPLICATION_OVERLAY from Android O on
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(this, params);
        viewManager = windowManager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        // Dots stay only while fingers are down
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            lastEvent = MotionEvent.obtain(event);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lastEvent == null) {
            return;
        }
        for (int i = 0; i < lastEvent.getPointerCount(); i++) {
            canvas.drawCircle(lastEvent.getX(i), lastEvent.getY(i), radius, paint);
        }
    }
}
