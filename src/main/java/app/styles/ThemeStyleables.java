package app.styles;

import com.future.ios.launcher.R;

/**
 * Attribute array of the theme checks in CommonUtils: Material's ThemeEnforcement styleable
 * (0 android:textAppearance, 1 enforceMaterialTheme, 2 enforceTextAppearance).
 */
public final class ThemeStyleables {
    public static final int[] THEME_ENFORCEMENT = R.styleable.ThemeEnforcement;

    private ThemeStyleables() {
    }
}
