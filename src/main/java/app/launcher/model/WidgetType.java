/*
 * Built-in widget types, each with a fixed grid footprint and a descriptive label resource. There
 * are three sizes each of weather, calendar and photo widgets, one battery widget, and four
 * clocks. Two-dimensional sizes are given as column span then row span.
 */
package app.launcher.model;

import com.future.ios.launcher.R;

public enum WidgetType {
    Weather22(2, 2),
    Weather42(4, 2),
    Weather44(4, 4),
    Calendar22(2, 2),
    Calendar42(4, 2),
    Calendar44(4, 4),
    /**
     * Photo is the 2x2 photo widget; its larger sizes carry a 42 or 44 suffix.
     */
    Photo(2, 2),
    Photo42(4, 2),
    Photo44(4, 4),
    Battery22(2, 2),
    ClockCurrent(2, 2),
    ClockCity22(2, 2),
    ClockWorld42(4, 2),
    ClockWorld22(2, 2);

    /**
     * Number of grid columns the widget covers, for example 4 for the 42 and 44 sizes.
     */
    public final int columnSpan;
    /**
     * Number of grid rows the widget covers: 2 for every size except the 44 variants, which take
     * 4.
     */
    public final int rowSpan;

    WidgetType(final int columnSpan, final int rowSpan) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }

    /**
     * All weather sizes share one label, while calendar and photo sizes each get their own.
     * ClockWorld22 reuses the 4x2 world-clock label. The switch names every constant, so the final
     * return is reached only if a constant is added without a matching case.
     */
    public final int getLabelRes() {
        switch (this) {
            case Weather22:
            case Weather42:
            case Weather44:
                return R.string.wgc_weather_label_detail;
            case Battery22:
                return R.string.wgc_battery_label_detail;
            case Calendar22:
                return R.string.wgc_calendar22_label_detail;
            case Calendar42:
                return R.string.wgc_calendar42_label_detail;
            case Calendar44:
                return R.string.wgc_calendar44_label_detail;
            case Photo:
                return R.string.wgc_photos22_label_detail;
            case Photo42:
                return R.string.wgc_photos42_label_detail;
            case Photo44:
                return R.string.wgc_photos44_label_detail;
            case ClockCurrent:
                return R.string.wgc_clock_current_label_detail;
            case ClockCity22:
                return R.string.wgc_clock22_label_detail;
            case ClockWorld42:
            case ClockWorld22:
                return R.string.wgc_clock42_label_detail;
        }
        return R.string.widget;
    }
}
