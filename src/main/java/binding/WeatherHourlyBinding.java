/*
 * Groups the hourly weather card's views: the current conditions (icon, temperature, high and low,
 * condition text, location) and six hourly slots. Each slot is itself a binding for one hour's
 * views. Arguments are stored as given and never checked.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.home.base.view.TextViewExt;
import item.WeatherHourlyItemBinding;

/**
 * View binding of the hourly weather card widget: current conditions and six hourly slots, each
 * bound by item.WeatherHourlyItemBinding.
 */
public final class WeatherHourlyBinding {
    public final CardView root;
    public final View bgDark;
    public final ConstraintLayout clContent;
    public final FrameLayout flAll;
    public final ImageView ivWeatherIcon;
    /**
     * The six slots are separate fields, not an array, so code that fills them in turn must name
     * hourly0 to hourly5 one by one. A seventh slot would need a new field and a new constructor
     * parameter.
     */
    public final WeatherHourlyItemBinding hourly0;
    public final WeatherHourlyItemBinding hourly1;
    public final WeatherHourlyItemBinding hourly2;
    public final WeatherHourlyItemBinding hourly3;
    public final WeatherHourlyItemBinding hourly4;
    public final WeatherHourlyItemBinding hourly5;
    public final TextViewExt tvCenter;
    public final TextViewExt tvLocation;
    public final TextViewExt tvMaxMin;
    public final TextViewExt tvTemp;
    public final TextViewExt tvWeatherText;

    /**
     * hourly0 to hourly5 share one type and differ only by position. Passing them out of order
     * compiles but shifts the hours on the card.
     */
    public WeatherHourlyBinding(CardView root, View bgDark, ConstraintLayout clContent, FrameLayout flAll, ImageView ivWeatherIcon, LinearLayout llHourly, WeatherHourlyItemBinding hourly0, WeatherHourlyItemBinding hourly1, WeatherHourlyItemBinding hourly2, WeatherHourlyItemBinding hourly3, WeatherHourlyItemBinding hourly4, WeatherHourlyItemBinding hourly5, TextViewExt tvCenter, TextViewExt tvLocation, TextViewExt tvMaxMin, TextViewExt tvTemp, TextViewExt tvWeatherText) {
        this.root = root;
        this.bgDark = bgDark;
        this.clContent = clContent;
        this.flAll = flAll;
        this.ivWeatherIcon = ivWeatherIcon;
        this.hourly0 = hourly0;
        this.hourly1 = hourly1;
        this.hourly2 = hourly2;
        this.hourly3 = hourly3;
        this.hourly4 = hourly4;
        this.hourly5 = hourly5;
        this.tvCenter = tvCenter;
        this.tvLocation = tvLocation;
        this.tvMaxMin = tvMaxMin;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }
}
