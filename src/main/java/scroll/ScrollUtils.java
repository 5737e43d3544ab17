package scroll;

import android.view.View;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the settings lists the iOS feel at their ends: pulling past the first or last row moves
 * the list with the finger (a fifth of the pull) and it springs back on release. Other scrolling
 * views show the platform's over-scroll effect at both ends.
 */
public final class ScrollUtils {
    // Share of the pull that the list follows
    private static final float PULL_RATIO = 0.2f;
    private static final long SPRING_BACK_MS = 250;

    private ScrollUtils() {
    }

    public static void setupScrollView(View view) {
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).setEdgeEffectFactory(new BounceEdgeEffectFactory());
        }
    }

    public static void decorateScrollView(View view) {
        setupScrollView(view);
    }

    public static void setupRecyclerView(View view) {
        setupScrollView(view);
    }

    public static void decorateRecyclerView(View view) {
        setupScrollView(view);
    }

    public static void attach(View view) {
        setupScrollView(view);
    }

    private static final class BounceEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
        @NonNull
        @Override
        protected EdgeEffect createEdgeEffect(@NonNull RecyclerView list, int direction) {
            return new EdgeEffect(list.getContext()) {
                @Override
                public void onPull(float deltaDistance, float displacement) {
                    pull(deltaDistance);
                }

                @Override
                public void onPull(float deltaDistance) {
                    pull(deltaDistance);
                }

                private void pull(float deltaDistance) {
                    // The bottom and right edges pull the other way
                    float sign = direction == DIRECTION_BOTTOM || direction == DIRECTION_RIGHT ? -1f : 1f;
                    list.animate().cancel();
                    if (direction == DIRECTION_TOP || direction == DIRECTION_BOTTOM) {
                        list.setTranslationY(list.getTranslationY() + sign * list.getHeight() * deltaDistance * PULL_RATIO);
                    } else {
                        list.setTranslationX(list.getTranslationX() + sign * list.getWidth() * deltaDistance * PULL_RATIO);
                    }
                }

                @Override
                public void onRelease() {
                    list.animate().translationX(0f).translationY(0f).setDuration(SPRING_BACK_MS).start();
                }

                @Override
                public void onAbsorb(int velocity) {
                    list.animate().translationX(0f).translationY(0f).setDuration(SPRING_BACK_MS).start();
                }

                @Override
                public boolean draw(android.graphics.Canvas canvas) {
                    // The moving list is the feedback; no glow is drawn
                    return false;
                }

                @Override
                public boolean isFinished() {
                    return list.getTranslationX() == 0f && list.getTranslationY() == 0f;
                }
            };
        }
    }
}
