package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable that runs an animation of its own; androidx.activity.CallbackRunnable#2 starts it again with
 * animate(true) and redraws it.
 */
public abstract class AnimatedDrawable extends Drawable {
    public abstract void animate(boolean running);
}
