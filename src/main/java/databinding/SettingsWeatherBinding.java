/*
 * Holds the weather settings views as typed final fields: three left/right unit toggles and a
 * group of four update choices. Its only code is the constructor, which copies the kept arguments
 * into fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;

/**
 * View binding of the weather settings screen. Each unit pair is a left/right toggle: speedUnit*
 * holds unit_tvF / unit_tvC (the Celsius key), temperatureUnit* unit_tvMile / unit_tvKm (the
 * distance key) and distanceUnit* unit_tvIn / unit_tvMm (the altitude key), as the click kinds
 * of WeatherUnitClickListener pair them.
 */
public final class SettingsWeatherBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    public final ScrollView scrollView;
    /**
     * Field order keeps Right before Left for speedUnit and temperatureUnit, but splits the
     * distanceUnit pair, with Left here and Right last, matching the constructor's order.
     */
    public final TextViewExt speedUnitRight;
    public final TextViewExt speedUnitLeft;
    public final TextViewExt distanceUnitLeft;
    public final TextViewExt temperatureUnitRight;
    public final TextViewExt temperatureUnitLeft;
    public final TextViewExt distanceUnitRight;
    /**
     * Check n and row n belong to the same update choice, for n from 1 to 4, matched only by the
     * number in their names.
     */
    public final ImageView updateIvCheck1;
    public final ImageView updateIvCheck2;
    public final ImageView updateIvCheck3;
    public final ImageView updateIvCheck4;
    public final RelativeLayout updateRl1;
    public final RelativeLayout updateRl2;
    public final RelativeLayout updateRl3;
    public final RelativeLayout updateRl4;

    /**
     * Eight TextViewExt arguments come in a row, and only their position decides which field each
     * fills. For example, speedUnitRight is the sixth argument and speedUnitLeft the seventh, so
     * swapping them compiles and flips that toggle.
     */
    public SettingsWeatherBinding(RelativeLayout root, SettingsActionbar actionbar, Banner banner, ScrollView scrollView, StatusView statusView, TextViewExt speedUnitRight, TextViewExt speedUnitLeft, TextViewExt distanceUnitLeft, TextViewExt unitTvInHg, TextViewExt temperatureUnitRight, TextViewExt unitTvMb, TextViewExt temperatureUnitLeft, TextViewExt distanceUnitRight, ImageView updateIvCheck1, ImageView updateIvCheck2, ImageView updateIvCheck3, ImageView updateIvCheck4, RelativeLayout updateRl1, RelativeLayout updateRl2, RelativeLayout updateRl3, RelativeLayout updateRl4, TextViewExt updateTv1, TextViewExt updateTv2, TextViewExt updateTv3) {
        this.root = root;
        this.actionbar = actionbar;
        this.scrollView = scrollView;
        this.speedUnitRight = speedUnitRight;
        this.speedUnitLeft = speedUnitLeft;
        this.distanceUnitLeft = distanceUnitLeft;
        this.temperatureUnitRight = temperatureUnitRight;
        this.temperatureUnitLeft = temperatureUnitLeft;
        this.distanceUnitRight = distanceUnitRight;
        this.updateIvCheck1 = updateIvCheck1;
        this.updateIvCheck2 = updateIvCheck2;
        this.updateIvCheck3 = updateIvCheck3;
        this.updateIvCheck4 = updateIvCheck4;
        this.updateRl1 = updateRl1;
        this.updateRl2 = updateRl2;
        this.updateRl3 = updateRl3;
        this.updateRl4 = updateRl4;
    }
}
