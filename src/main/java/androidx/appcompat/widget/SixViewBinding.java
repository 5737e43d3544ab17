package androidx.appcompat.widget;

import android.view.ViewGroup;

/**
 * View bindings of the same shape (a root and six child views) that R8 merged into one class; w
 * tells them apart. Kind 1 is activity_select_app, kind 2 the slide menu (view_sm), kind 3
 * weather_block_pressure and kind 4 weather_block_wind. The slots are
 * Objects because the merged class also served as a plain holder of seven parts (kind 22, read by
 * GenericHandler); readers cast each slot to what their kind holds.
 */
public final class SixViewBinding {
    public final int w;
    public final Object x;
    public final Object y;
    public final Object z;
    public final Object A;
    public final Object B;
    public final Object C;
    public final Object D;

    public SixViewBinding(ViewGroup root, Object first, Object second, Object third, Object fourth, Object fifth,
            Object sixth, int kind) {
        this.w = kind;
        this.x = root;
        this.y = first;
        this.z = second;
        this.A = third;
        this.B = fourth;
        this.C = fifth;
        this.D = sixth;
    }
}
