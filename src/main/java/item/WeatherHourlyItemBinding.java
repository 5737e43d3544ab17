package item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

/**
 * View binding of activity_weather_hourly_item, one hour of the hourly forecast (kind 14 of the
 * merged binding): icon, temperature and time.
 */
public final class WeatherHourlyItemBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextViewExt temp;
    public final TextViewExt time;

    public WeatherHourlyItemBinding(LinearLayout root, ImageView icon, TextViewExt temp, TextViewExt time, int kind) {
        this.root = root;
        this.icon = icon;
        this.temp = temp;
        this.time = time;
    }

    /** Binds an inflated hourly item; a view missing from the layout throws, naming its id. */
    public static WeatherHourlyItemBinding bind(View view) {
        int id = R.id.ivIcon;
        ImageView icon = view.findViewById(id);
        if (icon != null) {
            id = R.id.tvTemp;
            TextViewExt temp = view.findViewById(id);
            if (temp != null) {
                id = R.id.tvTime;
                TextViewExt time = view.findViewById(id);
                if (time != null) {
                    return new WeatherHourlyItemBinding((LinearLayout) view, icon, temp, time, 14);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
