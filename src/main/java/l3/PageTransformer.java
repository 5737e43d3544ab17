package l3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The desktop page animations chosen in the transformer settings; kind picks the animation, the
 * numbers follow the names in alphabetical order. position is the page's offset from the centre:
 * 0 in view, -1 one page to the left, 1 one page to the right.
 */
public final class PageTransformer implements ViewPager.PageTransformer {
    public final int kind;

    public PageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        float abs = Math.abs(position);
        // Cube pages slide as in Default, so each turns about the edge it shares with its neighbour
        reset(page, kind == 10 || (kind >= 4 && kind <= 9) ? 0f : -width * position);
        // Off-screen pages are hidden so a page held in place does not show behind another.
        page.setAlpha(kind == 10 || (position > -1f && position < 1f) ? 1f : 0f);
        switch (kind) {
            case 0: // Accordion: folds towards the outer edge
                page.setPivotX(position < 0 ? 0f : width);
                page.setScaleX(position < 0 ? 1f + position : 1f - position);
                break;
            case 1: // AntiClockSpin: turns counter-clockwise while fading
                page.setRotation(-360f * position);
                page.setAlpha(1f - abs);
                break;
            case 2: { // BackgroundToForeground: the next page grows from behind
                float scale = Math.max(position < 0 ? 1f : Math.abs(1f - position), 0.5f);
                center(page, width, height, scale);
                page.setTranslationX(position < 0 ? width * position : -width * position * 0.25f);
                break;
            }
            case 3: // ClockSpin: turns clockwise while fading
                page.setRotation(360f * position);
                page.setAlpha(1f - abs);
                break;
            case 4: // CubeInDepth: cube turned inwards, pushed back while turning
                cubeIn(page, width, position);
                page.setTranslationZ(-abs);
                page.setAlpha(1f - abs * 0.5f);
                break;
            case 5: // CubeInScaling
                cubeIn(page, width, position);
                page.setScaleY(1f - abs * 0.25f);
                break;
            case 6: // CubeIn
                cubeIn(page, width, position);
                break;
            case 7: // CubeOutDepth
                cubeOut(page, width, height, position);
                page.setAlpha(1f - abs * 0.5f);
                break;
            case 8: // CubeOutScaling
                cubeOut(page, width, height, position);
                page.setScaleY(1f - abs * 0.25f);
                break;
            case 9: // CubeOut
                cubeOut(page, width, height, position);
                break;
            case 10: // Default: plain sliding
                break;
            case 11: // DepthPage: the left page slides, the right one rises from below
                if (position > 0f) {
                    page.setAlpha(1f - position);
                    center(page, width, height, 0.75f + 0.25f * (1f - abs));
                } else {
                    page.setTranslationX(0f);
                }
                break;
            case 12: // DrawFromBack: the next page is drawn forward from behind
                if (position > 0f) {
                    page.setAlpha(1f - position);
                    center(page, width, height, 1f - position * 0.5f);
                } else {
                    page.setTranslationX(0f);
                }
                break;
            case 13: // FadeOut
                page.setAlpha(1f - abs);
                break;
            case 14: // Fan: pages open like a fan around the bottom centre
                page.setPivotX(width * 0.5f);
                page.setPivotY(height);
                page.setTranslationX(0f);
                page.setRotation(-30f * position);
                break;
            case 15: // FidgetSpin: a fast spin that shrinks the page away
                page.setRotation(-1080f * position);
                center(page, width, height, 1f - abs);
                break;
            case 16: // FlipHorizontal
                page.setTranslationX(0f);
                page.setRotationY(180f * position);
                page.setAlpha(abs < 0.5f ? 1f : 0f);
                break;
            case 17: // FlipVertical
                page.setTranslationX(0f);
                page.setRotationX(-180f * position);
                page.setAlpha(abs < 0.5f ? 1f : 0f);
                break;
            case 18: { // ForegroundToBackground: the page shrinks away behind the next
                float scale = Math.max(position > 0 ? 1f : Math.abs(1f + position), 0.5f);
                center(page, width, height, scale);
                page.setTranslationX(position > 0 ? width * position : -width * position * 0.25f);
                break;
            }
            case 19: // Gate: pages swing open like the two wings of a gate
                page.setPivotX(position < 0 ? 0f : width);
                page.setRotationY(position < 0 ? 90f * position : -90f * position);
                break;
            case 20: // Hinge: the leaving page drops from its top left corner
                page.setPivotX(0f);
                page.setPivotY(0f);
                if (position < 0f) {
                    page.setRotation(90f * abs);
                    page.setAlpha(1f - abs);
                }
                break;
            case 21: // Pop: the entering page pops up from small
                center(page, width, height, 1f - abs * 0.5f);
                page.setAlpha(1f - abs);
                break;
            case 22: // RotateDown: turns around a pivot below the page
                page.setPivotX(width * 0.5f);
                page.setPivotY(height);
                page.setTranslationX(0f);
                page.setRotation(-15f * position * -1.25f);
                break;
            case 23: // RotateUp: turns around a pivot above the page
                page.setPivotX(width * 0.5f);
                page.setPivotY(0f);
                page.setTranslationX(0f);
                page.setRotation(-15f * position);
                break;
            case 24: // ScaleInOut
                page.setPivotX(position < 0 ? 0f : width);
                page.setPivotY(height * 0.5f);
                page.setScaleX(position < 0 ? 1f + position : 1f - position);
                page.setScaleY(position < 0 ? 1f + position : 1f - position);
                break;
            case 25: // Spinner: spins half a turn while sliding
                page.setTranslationX(0f);
                page.setRotation(-180f * position);
                page.setAlpha(1f - abs);
                break;
            case 26: // Stack: the next page slides over a page that stays in place
                page.setTranslationX(position < 0 ? 0f : -width * position);
                break;
            case 27: // Toss: the leaving page is tossed away, shrinking and turning
                center(page, width, height, 1f - abs * 0.6f);
                page.setRotationX(30f * abs);
                page.setAlpha(1f - abs);
                break;
            case 28: // VerticalShut: pages close like shutters from the top
                page.setPivotY(0f);
                page.setScaleY(1f - abs);
                break;
            default: { // 29, ZoomIn: the next page grows towards the viewer
                float scale = position < 0 ? position + 1f : Math.abs(1f - position);
                center(page, width, height, scale);
                page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
                break;
            }
        }
    }

    // Clears what another kind may have left on a reused page and keeps it in place on screen.
    static void reset(View page, float translationX) {
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setRotation(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(0f);
        page.setPivotY(0f);
        page.setTranslationY(0f);
        page.setTranslationZ(0f);
        page.setTranslationX(translationX);
    }

    static void center(View page, float width, float height, float scale) {
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    private static void cubeIn(View page, float width, float position) {
        page.setPivotX(position > 0 ? 0f : width);
        page.setPivotY(0f);
        page.setRotationY(-90f * position);
    }

    private static void cubeOut(View page, float width, float height, float position) {
        page.setPivotX(position < 0f ? width : 0f);
        page.setPivotY(height * 0.5f);
        page.setRotationY(90f * position);
    }
}
