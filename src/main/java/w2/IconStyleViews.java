/*
 * Keeps the views of one location's weather page as public final fields, each set once by the
 * constructor and never changed. The class finds no views itself: whoever builds it passes every
 * view, and the screen's code reads and fills them through these fields.
 */
package w2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockNormal;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockPressure;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockUV;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockWind;
import com.home.base.view.TextViewExt;

/**
 * View binding of the weather page of one location: current conditions, hourly and daily lists
 * and the detail blocks.
 */
public final class IconStyleViews {
    public final FrameLayout root;
    /**
     * Five of the eight detail blocks share WeatherBlockNormal. Pressure, UV and wind each have a
     * type of their own, so the compiler can tell apart only those three.
     */
    public final WeatherBlockNormal blockCloud;
    public final WeatherBlockNormal blockFeel;
    public final WeatherBlockNormal blockHumidity;
    public final WeatherBlockNormal blockPrecipitation;
    public final WeatherBlockPressure blockPressure;
    public final WeatherBlockUV blockUV;
    public final WeatherBlockNormal blockVisibility;
    public final WeatherBlockWind blockWind;
    public final TextViewExt currentTvMaxMin;
    public final TextViewExt currentTvTemp;
    public final TextViewExt currentTvWeatherText;
    public final LinearLayout llBlock;
    public final LinearLayout llCurrent;
    public final LinearLayout llDaily;
    public final LinearLayout llHourly;
    public final ProgressBar pb;
    /**
     * These are the only two RecyclerView fields. The class attaches no adapter or layout manager
     * to either of them.
     */
    public final RecyclerView rcDaily;
    public final RecyclerView rcHourly;
    public final TextViewExt tvLocation;

    /**
     * Arguments follow the field order. Of the twenty views, five are WeatherBlockNormal, four
     * TextViewExt, four LinearLayout and two RecyclerView. A swap between two arguments of the
     * same type still compiles and silently binds the wrong view.
     */
    public IconStyleViews(FrameLayout root, WeatherBlockNormal blockCloud, WeatherBlockNormal blockFeel, WeatherBlockNormal blockHumidity, WeatherBlockNormal blockPrecipitation, WeatherBlockPressure blockPressure, WeatherBlockUV blockUV, WeatherBlockNormal blockVisibility, WeatherBlockWind blockWind, TextViewExt currentTvMaxMin, TextViewExt currentTvTemp, TextViewExt currentTvWeatherText, LinearLayout llBlock, LinearLayout llCurrent, LinearLayout llDaily, LinearLayout llHourly, ProgressBar pb, RecyclerView rcDaily, RecyclerView rcHourly, TextViewExt tvLocation) {
        this.root = root;
        this.blockCloud = blockCloud;
        this.blockFeel = blockFeel;
        this.blockHumidity = blockHumidity;
        this.blockPrecipitation = blockPrecipitation;
        this.blockPressure = blockPressure;
        this.blockUV = blockUV;
        this.blockVisibility = blockVisibility;
        this.blockWind = blockWind;
        this.currentTvMaxMin = currentTvMaxMin;
        this.currentTvTemp = currentTvTemp;
        this.currentTvWeatherText = currentTvWeatherText;
        this.llBlock = llBlock;
        this.llCurrent = llCurrent;
        this.llDaily = llDaily;
        this.llHourly = llHourly;
        this.pb = pb;
        this.rcDaily = rcDaily;
        this.rcHourly = rcHourly;
        this.tvLocation = tvLocation;
    }
}
