/*
 * Turns an animator's absolute integer values into relative fake drags on the demo ViewPager.
 */
package app.settings.handlers;

import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;

public final class TransformerAnimatorListener
    implements ValueAnimator.AnimatorUpdateListener {
  public final SettingsTransformers transformers;
  public final boolean reverse;

  public TransformerAnimatorListener(SettingsTransformers transformers,
                                     boolean reverse) {
    this.transformers = transformers;
    this.reverse = reverse;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    int value = (Integer) animation.getAnimatedValue();
    // Drags by the change since the last frame. With animationState at 0, values 10 then 25 drag
    // by 10 then 15, negated when reverse is set, so animationState must start at the animator's
    // first value.
    int delta = value - transformers.animationState;
    transformers.animationState = value;
    ((ViewPager) transformers.binding.viewPagerDemo).fakeDragBy(
            delta * (reverse ? -1 : 1));
  }
}
