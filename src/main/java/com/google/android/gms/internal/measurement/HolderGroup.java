package com.google.android.gms.internal.measurement;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Small holders of the app that R8 merged into one class (in a Play-services package); kind tells
 * them apart. Kind 9: row binding of app_item_view_lite (x the root, y the AppItemViewLite, the
 * same view). Kind 10: drag host of a sortable settings list (y the screen, x its
 * ItemTouchHelper). Kind 11: the shared wallpaper blur, kept in sharedBlur. Kind 23: an empty list in y.
 */
public final class HolderGroup {
    // The one blur instance, created on first use by whoever blurs first
    public static HolderGroup sharedBlur;
    // Box radius of one pass on the down-sampled bitmap; three passes come close to a Gaussian
    private static final int BLUR_RADIUS = 8;

    public final int kind;
    public final Object x;
    public final Object y;

    public HolderGroup(int kind) {
        this.kind = kind;
        this.x = null;
        this.y = kind == 23 ? new ArrayList() : null;
    }

    public HolderGroup(Object root, int kind, Object view) {
        this.kind = kind;
        this.x = root;
        this.y = view;
    }

    public HolderGroup(Object screen, Object touchHelper, int kind) {
        this.kind = kind;
        this.y = screen;
        this.x = touchHelper;
    }

    /**
     * Blurs the bitmap in place (kind 11): three horizontal and vertical box passes over its
     * pixels; the alpha channel is blurred with the colours.
     */
    public final void blur(Bitmap bitmap) {
        switch (kind) {
            case 11: {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (width == 0 || height == 0 || !bitmap.isMutable()) {
                    return;
                }
                int[] pixels = new int[width * height];
                int[] buffer = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                for (int pass = 0; pass < 3; pass++) {
                    boxBlur(pixels, buffer, width, height, 1, width);
                    boxBlur(buffer, pixels, height, width, width, 1);
                }
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return;
            }
        }
    }

    // One pass of a running-sum box blur along lines of length len: step walks along a line,
    // lineStep moves to the next line. Edges repeat the border pixel.
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        int r = BLUR_RADIUS;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + Math.min(Math.max(i, 0), len - 1) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((green / div) << 8) | (blue / div);
                int add = in[base + Math.min(i + r + 1, len - 1) * step];
                int drop = in[base + Math.max(i - r, 0) * step];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                blue += (add & 0xff) - (drop & 0xff);
            }
        }
    }
}
