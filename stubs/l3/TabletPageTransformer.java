// Stands in for the tablet page transformer of the ViewPager page-transformer library the app was
// built with, which the registry serves only for the old support ViewPager: the pages turn like the
// faces of a tablet held at an angle.
package l3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TabletPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        PageTransformer.reset(page);
        page.setAlpha(Math.abs(position) >= 1f ? 0f : 1f);
        page.setCameraDistance(page.getWidth() * 20f);
        // Turned pages would look narrower; the scale keeps their visible width.
        float turn = (position < 0f ? 30f : -30f) * Math.abs(position);
        page.setRotationY(turn);
        PageTransformer.scale(page, 1f - Math.abs(position) * 0.15f);
    }
}
