/*
 * Icon view with an extra edit-mode decoration. While Home is in edit mode, it draws a circular
 * badge with a horizontal bar near the icon's top-left corner, except for folder items. Starting
 * or clearing an animation also posts an IconAnimationTask to the view's message queue.
 */
package app.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.future.ios.launcher.R;

import homescreen.IconAnimationTask;
import app.launcher.model.ItemKind;

public class AppItemView extends AppItemViewLite {
    public AppItemView(Context context) {
        super(context, null);
    }

    /**
     * Static, so it is shared by every instance. Its color is set right before each drawing call,
     * so those steps must stay in this order.
     */
    public static final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public final void clearAnimation() {
        super.clearAnimation();
        // Posted rather than run inline, so the task runs after this call has returned.
        post(new IconAnimationTask(this, 1));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When Home.instance is null, only the base drawing is done.
        Home homeActivity = Home.instance;
        if (homeActivity != null) {
            boolean editMode = homeActivity.editMode;
            if (editMode) {
                if (getTag() instanceof Item) {
                    Item tag = (Item) getTag();
                    if (tag.getType() == ItemKind.FOLDER) {
                        return;
                    }
                }
                
                // Edit mode: draw a round badge with a minus bar at the icon's top-left corner
                float radius = getIconSize() / 5f;
                // Math.max keeps the whole circle inside the view. Example: icon size 100, width
                // 140 and padding 10 give radius 20, cx = max(20 + 8.8, 20) = 28.8 and cy =
                // max(18.8, 20) = 20.
                float cx = Math.max(((getWidth() - getIconSize()) / 2f) + (radius * 0.44f), radius);
                float cy = Math.max(getPaddingTB() + (radius * 0.44f), radius);
                circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white90));
                canvas.drawCircle(cx, cy, radius, circlePaint);
                circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.black50));
                float lineWidth = radius * 0.52F;

                // The bar is 3.2 pixels tall and 1.04 radii wide. With radius 20 it spans 20.8
                // pixels, centered on the circle.
                canvas.drawRect(cx - lineWidth, cy - 1.6F, cx + lineWidth, cy + 1.6F, circlePaint);
            }
        }
    }

    @Override
    public final void startAnimation(Animation animation) {
        super.startAnimation(animation);
        post(new IconAnimationTask(this, 2));
    }
}
