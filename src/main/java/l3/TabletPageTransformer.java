/*
 * Tilts each desktop page about its vertical centre line, with the angle growing with the page's
 * distance from the middle.
 */
package l3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Tablet: pages turn on their vertical axis like cards seen at an angle.
 */
public final class TabletPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        PageTransformer.reset(page, -width * position);
        page.setAlpha(position > -1f && position < 1f ? 1f : 0f);
        // Left and right pages turn in opposite directions: position -0.5 gives 15 degrees, 0.5
        // gives -15, and a full page away reaches 30.
        float rotation = (position < 0 ? 30f : -30f) * Math.abs(position);
        page.setTranslationX(0f);
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 0.5f);
        page.setRotationY(rotation);
    }
}
