/*
 * Click handler on WeatherActivity that opens a weather settings screen. Type 0 starts
 * SettingsWeather with the slide_in_left and slide_out_right animations. Any other type starts
 * SettingsWeatherList for a result under request code 1237 with the slide_in_right and
 * slide_out_left animations.
 */
package app.home.actions;

import android.content.Intent;
import android.view.View;

import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeather;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.future.ios.launcher.R;

public final class WeatherSettingsClickListener implements View.OnClickListener {
    public final int type;

    public final WeatherActivity activity;

    public WeatherSettingsClickListener(WeatherActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:
                activity.startActivity(new Intent(activity, SettingsWeather.class));
                // overridePendingTransition is called right after startActivity so the animations
                // apply to that launch.
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            default:
                activity.startActivityForResult(new Intent(activity, SettingsWeatherList.class),
                        1237);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }
}
