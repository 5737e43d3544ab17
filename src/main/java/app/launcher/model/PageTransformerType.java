/*
 * Catalog of desktop page-swipe animations. Each constant pairs a title resource with one shared
 * ViewPager.PageTransformer instance and a stable typeId. LauncherSettings stores the chosen
 * typeId and resolves it through pickTransformer, and it also builds per-position preference keys
 * from typeIds. Changing a typeId therefore changes which transformer existing saved settings
 * select.
 */
package app.launcher.model;

import androidx.viewpager.widget.ViewPager;
import com.future.ios.launcher.R;
import l3.PageTransformer;
import l3.TabletPageTransformer;
import l3.ZoomPageTransformer;

public enum PageTransformerType {
    /**
     * typeId 0 is both the stored default and the fallback for unknown ids. The typeIds skip 10,
     * so they do not match the ordinal positions.
     */
    DefaultTransformer(R.string.viewpager_transformers_default, new PageTransformer(10), 0),
    AccordionTransformer(R.string.viewpager_transformers_accordion, new PageTransformer(0), 1),
    BackgroundToForegroundTransformer(R.string.viewpager_transformers_background_to_foreground, new PageTransformer(2), 2),
    CubeInTransformer(R.string.viewpager_transformers_cube_in, new PageTransformer(6), 3),
    CubeOutTransformer(R.string.viewpager_transformers_cube_out, new PageTransformer(9), 4),
    DepthPageTransformer(R.string.viewpager_transformers_depth_page, new PageTransformer(11), 5),
    DrawFromBackTransformer(R.string.viewpager_transformers_draw_from_back, new PageTransformer(12), 6),
    FlipHorizontalTransformer(R.string.viewpager_transformers_flip_horizontal, new PageTransformer(16), 7),
    FlipVerticalTransformer(R.string.viewpager_transformers_flip_vertical, new PageTransformer(17), 8),
    ForegroundToBackgroundTransformer(R.string.viewpager_transformers_foreground_to_background, new PageTransformer(18), 9),
    RotateDownTransformer(R.string.viewpager_transformers_rotate_down, new PageTransformer(22), 11),
    RotateUpTransformer(R.string.viewpager_transformers_rotate_up, new PageTransformer(23), 12),
    StackTransformer(R.string.viewpager_transformers_stack, new PageTransformer(26), 13),
    /**
     * Every constant holds one transformer object, so each pager that uses a type shares the same
     * instance.
     */
    TabletTransformer(R.string.viewpager_transformers_tablet, new TabletPageTransformer(), 14),
    ZoomInTransformer(R.string.viewpager_transformers_zoom_in, new PageTransformer(29), 15),
    ZoomOutSlideTransformer(R.string.viewpager_transformers_zoom_out_slide, new ZoomPageTransformer(0), 16),
    ZoomOutTransformer(R.string.viewpager_transformers_zoom_out, new ZoomPageTransformer(1), 17),
    ScaleInOutTransformer(R.string.viewpager_transformers_scale_in_out, new PageTransformer(24), 18),
    ZoomOutTransformation(R.string.viewpager_transformers_zoom_out_slide2, new ZoomPageTransformer(2), 19),
    ClockSpinTransformation(R.string.viewpager_transformers_clock_spin, new PageTransformer(3), 20),
    AntiClockSpinTransformation(R.string.viewpager_transformers_anti_clock_spin, new PageTransformer(1), 21),
    FidgetSpinTransformation(R.string.viewpager_transformers_fidget_spin, new PageTransformer(15), 22),
    PopTransformation(R.string.viewpager_transformers_pop, new PageTransformer(21), 23),
    FadeOutTransformation(R.string.viewpager_transformers_fade_out, new PageTransformer(13), 24),
    CubeOutScalingTransformation(R.string.viewpager_transformers_cube_out_scaling, new PageTransformer(8), 25),
    CubeInScalingTransformation(R.string.viewpager_transformers_cube_in_scaling, new PageTransformer(5), 26),
    CubeOutDepthTransformation(R.string.viewpager_transformers_cube_out_depth, new PageTransformer(7), 27),
    CubeInDepthTransformation(R.string.viewpager_transformers_cube_in_depth, new PageTransformer(4), 28),
    HingeTransformation(R.string.viewpager_transformers_hinge, new PageTransformer(20), 29),
    GateTransformation(R.string.viewpager_transformers_gate, new PageTransformer(19), 30),
    TossTransformation(R.string.viewpager_transformers_toss, new PageTransformer(27), 31),
    FanTransformation(R.string.viewpager_transformers_fan, new PageTransformer(14), 32),
    SpinnerTransformation(R.string.viewpager_transformers_spinner, new PageTransformer(25), 33),
    VerticalShutTransformation(R.string.viewpager_transformers_vertical_shut, new PageTransformer(28), 34),
    /**
     * Random reuses the default transformer object only as a placeholder; pickTransformer never
     * returns it, and its typeId of 100 is kept apart from the real types.
     */
    Random(R.string.viewpager_transformers_random, new PageTransformer(10), 100);

    public final int titleRes;
    public final ViewPager.PageTransformer transformer;
    public final int typeId;

    /**
     * The title resource is for display, the transformer is what pickTransformer returns for
     * non-random types, and typeId is the value that is persisted.
     */
    PageTransformerType(final int titleRes, final ViewPager.PageTransformer transformer, final int typeId) {
        this.titleRes = titleRes;
        this.transformer = transformer;
        this.typeId = typeId;
    }

    /**
     * Non-random types return their own transformer; Random delegates to a randomly chosen other
     * constant.
     */
    public final ViewPager.PageTransformer pickTransformer() {
        if (typeId == Random.typeId) {
            // There are 35 constants, so nextInt(34) yields indexes 0 to 33 and skips index 34,
            // which is Random itself; this prevents Random from choosing itself and recursing. It
            // relies on Random staying the last declared constant.
            final int pick = new java.util.Random().nextInt(values().length - 1); //- Random
            return values()[pick].pickTransformer();
        }
        return transformer;
    }
}
