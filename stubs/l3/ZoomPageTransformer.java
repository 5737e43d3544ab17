// Stands in for the zoom-out page transformers of the ViewPager page-transformer library the app was
// built with, which the registry serves only for the old support ViewPager. Kind 0 zooms out while
// sliding, kind 1 zooms out in place of the slide, kind 2 zooms out and fades.
package l3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {

    public final int kind;

    public ZoomPageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.abs(position);
        PageTransformer.reset(page);
        if (offset >= 1f) {
            page.setAlpha(0f);
            return;
        }
        switch (kind) {
            case 0: // ZoomOutSlide: the pages shrink a little and slide towards each other
                float slide = Math.max(0.85f, 1f - offset);
                PageTransformer.scale(page, slide);
                page.setTranslationX((position < 0f ? 1f : -1f) * page.getWidth() * (1f - slide) * 0.5f);
                page.setAlpha(0.5f + 0.5f * (slide - 0.85f) / 0.15f);
                break;
            case 1: // ZoomOut: the pages shrink towards the centre as they leave
                PageTransformer.scale(page, 1f + position * (position < 0f ? 1f : -1f) * 0.5f);
                page.setAlpha(1f);
                break;
            default: // ZoomOut with fade: the leaving page shrinks and fades out
                PageTransformer.scale(page, 1f - offset * 0.5f);
                page.setAlpha(1f - offset);
                break;
        }
    }
}
