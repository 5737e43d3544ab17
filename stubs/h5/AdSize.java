// Stand-in for AdMob's AdSize (package h5): width and height of a banner in dp.
package h5;

import android.content.Context;

public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize i = new AdSize(320, 50);
    /** The 300x250 medium rectangle, used for thumbnail banners. */
    public static final AdSize j = new AdSize(300, 250);

    public final int a;  // width, dp
    public final int b;  // height, dp

    public AdSize(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** An anchored banner as wide as the given width; its height is that of the standard banner. */
    public static AdSize a(Context context, int width) {
        return new AdSize(width, i.b);
    }
}
