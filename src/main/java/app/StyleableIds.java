package app;

import com.future.ios.launcher.R;

/**
 * Attribute arrays of the base views, from the declare-styleables of res/values/attrs.xml.
 */
public final class StyleableIds {
    // TextViewExt, EditTextExt: 0 font style (0 regular, 1 medium, 2 light, 4 italic, 5 bold)
    public static final int[] FONT_STYLE_ATTRS = R.styleable.FontStyle;
    // Banner: 0 thumbnail flag
    public static final int[] THUMBNAIL_ATTRS = R.styleable.Banner;

    private StyleableIds() {
    }
}
