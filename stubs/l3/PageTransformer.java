// Stands in for the ViewPager page-transformer library the app was built with (R8 merged its
// transformers into this one class, chosen by kind). The registry serves it only for the old support
// ViewPager, so each kind here draws the effect its PageTransformerType name describes.
package l3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageTransformer implements ViewPager.PageTransformer {

    public final int kind;

    public PageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        float offset = Math.abs(position);
        reset(page);
        // Pages wholly off screen are hidden so no effect shows through a neighbour.
        page.setAlpha(offset >= 1f ? 0f : 1f);
        switch (kind) {
            case 0: // Accordion: the page folds towards its outer edge
                page.setPivotX(position < 0f ? 0f : width);
                page.setScaleX(position < 0f ? 1f + position : 1f - position);
                break;
            case 1: // AntiClockSpin: the page stays put and turns anticlockwise as it fades
                hold(page, position);
                page.setRotation(-360f * position);
                page.setAlpha(Math.max(0f, 1f - offset));
                break;
            case 2: // BackgroundToForeground: the next page grows out of the background
                page.setPivotX(width * 0.5f);
                page.setPivotY(height * 0.5f);
                float grow = position < 0f ? 1f : Math.max(0.5f, 1f - position);
                page.setScaleX(grow);
                page.setScaleY(grow);
                page.setTranslationX(position < 0f ? width * position : -width * position * 0.25f);
                break;
            case 3: // ClockSpin: the page stays put and turns clockwise as it fades
                hold(page, position);
                page.setRotation(360f * position);
                page.setAlpha(Math.max(0f, 1f - offset));
                break;
            case 4: // CubeInDepth: inner cube faces that also sink back
                cube(page, position, true);
                depth(page, offset);
                break;
            case 5: // CubeInScaling: inner cube faces that shrink while turned
                cube(page, position, true);
                scale(page, 1f - offset * 0.3f);
                break;
            case 6: // CubeIn: pages are the inner faces of a turning cube
                cube(page, position, true);
                break;
            case 7: // CubeOutDepth: outer cube faces that also sink back
                cube(page, position, false);
                depth(page, offset);
                break;
            case 8: // CubeOutScaling: outer cube faces that shrink while turned
                cube(page, position, false);
                scale(page, 1f - offset * 0.3f);
                break;
            case 9: // CubeOut: pages are the outer faces of a turning cube
                cube(page, position, false);
                break;
            case 10: // Default: the plain slide
                break;
            case 11: // DepthPage: the leaving page slides, the coming one rises from below
                if (position > 0f && position < 1f) {
                    hold(page, position);
                    page.setAlpha(1f - position);
                    scale(page, 0.75f + 0.25f * (1f - position));
                }
                break;
            case 12: // DrawFromBack: the coming page is drawn out from behind the current one
                if (position > 0f && position < 1f) {
                    hold(page, position);
                    page.setAlpha(1f - position);
                }
                break;
            case 13: // FadeOut: the pages slide and cross-fade
                page.setAlpha(Math.max(0f, 1f - offset));
                break;
            case 14: // Fan: the page swings about its left edge like a fan blade
                hold(page, position);
                page.setPivotX(0f);
                page.setPivotY(height * 0.5f);
                page.setRotationY(-120f * position);
                break;
            case 15: // FidgetSpin: the page spins fast while it fades
                hold(page, position);
                page.setRotation(position * 1080f);
                page.setAlpha(Math.max(0f, 1f - offset));
                break;
            case 16: // FlipHorizontal: the page turns over about its vertical axis
                flip(page, position, false);
                break;
            case 17: // FlipVertical: the page turns over about its horizontal axis
                flip(page, position, true);
                break;
            case 18: // ForegroundToBackground: the leaving page shrinks into the background
                page.setPivotX(width * 0.5f);
                page.setPivotY(height * 0.5f);
                float shrink = position > 0f ? 1f : Math.max(0.5f, 1f + position);
                page.setScaleX(shrink);
                page.setScaleY(shrink);
                page.setTranslationX(position > 0f ? width * position : -width * position * 0.25f);
                break;
            case 19: // Gate: the pages open and close like the two wings of a gate
                hold(page, position);
                page.setPivotX(position < 0f ? 0f : width);
                page.setPivotY(height * 0.5f);
                page.setRotationY(90f * position);
                break;
            case 20: // Hinge: the leaving page drops, hanging from its top-left corner
                hold(page, position);
                page.setPivotX(0f);
                page.setPivotY(0f);
                if (position < 0f) {
                    page.setRotation(90f * offset);
                }
                page.setAlpha(Math.max(0f, 1f - offset));
                break;
            case 21: // Pop: the page pops out of its centre
                hold(page, position);
                page.setAlpha(Math.max(0f, 1f - offset));
                scale(page, 1f - offset);
                break;
            case 22: // RotateDown: the pages turn about a point below the screen
                page.setPivotX(width * 0.5f);
                page.setPivotY(height);
                page.setRotation(15f * position);
                break;
            case 23: // RotateUp: the pages turn about a point above the screen
                page.setPivotX(width * 0.5f);
                page.setPivotY(0f);
                page.setRotation(-15f * position);
                break;
            case 24: // ScaleInOut: pages shrink leaving the centre and grow coming in
                page.setPivotX(position < 0f ? 0f : width);
                page.setPivotY(height * 0.5f);
                scale(page, position < 0f ? 1f + position : 1f - position);
                break;
            case 25: // Spinner: the page turns like a spinner about its centre and slides
                page.setRotation(-360f * position);
                page.setAlpha(Math.max(0f, 1f - offset));
                break;
            case 26: // Stack: coming pages slide over a page that stays in place
                if (position < 0f) {
                    hold(page, position);
                }
                break;
            case 27: // Toss: the leaving page is tossed away, turning and shrinking
                hold(page, position);
                page.setAlpha(Math.max(0f, 1f - offset));
                scale(page, Math.max(0.4f, 1f - offset));
                page.setRotationX(180f * offset);
                page.setTranslationY(-height * offset);
                break;
            case 28: // VerticalShut: the page closes towards its horizontal centre line
                hold(page, position);
                page.setPivotY(height * 0.5f);
                page.setScaleY(Math.max(0f, 1f - offset));
                break;
            case 29: // ZoomIn: the coming page zooms in from small
                scale(page, position < 0f ? 1f + position : Math.abs(1f - position));
                break;
            default:
                break;
        }
    }

    /** Undoes what another kind left on a reused page. */
    static void reset(View page) {
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
    }

    /** Keeps the page in place over the pager's own slide. */
    static void hold(View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
    }

    static void scale(View page, float factor) {
        page.setScaleX(factor);
        page.setScaleY(factor);
    }

    private static void cube(View page, float position, boolean inner) {
        page.setCameraDistance(page.getWidth() * 20f);
        page.setPivotX(position < 0f == inner ? 0f : page.getWidth());
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY((inner ? -90f : 90f) * position);
    }

    private static void depth(View page, float offset) {
        page.setTranslationY(page.getHeight() * 0.1f * offset);
        page.setAlpha(Math.max(0f, 1f - offset * 0.5f));
    }

    private static void flip(View page, float position, boolean vertical) {
        hold(page, position);
        page.setCameraDistance(page.getWidth() * 20f);
        float turn = 180f * position;
        if (vertical) {
            page.setRotationX(turn);
        } else {
            page.setRotationY(turn);
        }
        // The back half of the turn is hidden so the page is never seen mirrored.
        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
