/*
 * Scales and fades desktop pages as they move away from the middle, with kind choosing one of
 * three curves. Each call first clears what an earlier transform left through
 * PageTransformer.reset, with no sideways offset, then hides any page a full page or more away.
 */
package l3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The zoom-out family; kind 0 is ZoomOutSlide, 1 ZoomOut and 2 the zoom-out that fades faster.
 */
public final class ZoomPageTransformer implements ViewPager.PageTransformer {
    public final int kind;

    public ZoomPageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        float abs = Math.abs(position);
        PageTransformer.reset(page, 0f);
        page.setAlpha(position > -1f && position < 1f ? 1f : 0f);
        switch (kind) {
            case 0: { // ZoomOutSlide: shrinks to 85% and slides while shrinking
                // Pages beyond one page of offset keep the reset state and the zero alpha set
                // above.
                if (position >= -1f && position <= 1f) {
                    float scale = Math.max(0.85f, 1f - abs);
                    float vertMargin = height * (1f - scale) / 2f;
                    float horzMargin = width * (1f - scale) / 2f;
                    page.setPivotY(height * 0.5f);
                    page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2f : -horzMargin + vertMargin / 2f);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    // Maps the scale range 0.85 to 1 onto alpha 0.5 to 1. At position 0.1 the
                    // scale is 0.9, so alpha is 0.5 + 0.05 / 0.15 * 0.5, about 0.67.
                    page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
                }
                break;
            }
            case 1: { // ZoomOut: scales down around the centre, slightly stronger than slide
                // Both branches give 1 minus position squared: at 0.5 the scale is 0.75 and alpha
                // is 1 - 0.25 * 0.5 = 0.875.
                float scale = 1f + abs * (position < 0 ? position : -position);
                PageTransformer.center(page, width, height, scale);
                page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (1f - scale) * 0.5f);
                break;
            }
            default: { // 2: shrinks and fades out quickly
                float scale = Math.max(0.65f, 1f - abs);
                PageTransformer.center(page, width, height, scale);
                // Alpha reaches 0 at half a page, while the scale never drops below 0.65.
                page.setAlpha(Math.max(0f, 1f - abs * 2f));
                break;
            }
        }
    }
}
