/*
 * RecyclerView adapter that shows hourly forecast rows of WeatherManager.WeatherHourly.
 * onCreateViewHolder inflates the row layout and checks for the icon, temperature and time views
 * before wrapping them in a WeatherHourlyItemBinding. onBindViewHolder then fills those views with
 * the hour, the icon resource chosen by WeatherManager.getIcon and the temperature. Callers fill
 * the items list directly.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import item.WeatherHourlyItemBinding;
import util.ViewFinder;
import com.bo.ios.launcher.manager.WeatherManager;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.RowHelpers;
import com.home.base.view.TextViewExt;

import java.util.ArrayList;

public final class WeatherHourlyAdapter extends Adapter {
    /**
     * The list is untyped, but onBindViewHolder casts each entry to WeatherHourly, so any other
     * type throws ClassCastException when bound.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        WeatherHourlyViewHolder holder2 = (WeatherHourlyViewHolder) holder;
        Object item = items.get(position);
        WeatherManager.WeatherHourly weather = (WeatherManager.WeatherHourly) item;

        WeatherHourlyItemBinding binding = holder2.binding;

        // EpochDateTime is in seconds; multiplying by the long literal 1000L keeps the product in
        // long milliseconds even if the field is an int, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000.
        String strDate =
                ViewFinder.formatDate("kk", weather.EpochDateTime * 1000L);

        ((TextViewExt) binding.time).setText(strDate);
        ((ImageView) binding.icon).setImageResource(WeatherManager.getIcon(weather.WeatherIcon));
        ((TextViewExt) binding.temp).setText(weather.getTemperature() + "°");

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = RowHelpers.inflateRow(parent, R.layout.activity_weather_hourly_item, parent, false);
        // i records the id being checked, in the order ivIcon, tvTemp, tvTime, so the exception
        // names the first one missing.
        int i = R.id.ivIcon;
        ImageView iconImage = (ImageView) ViewFinder.findChildViewById(itemView, R.id.ivIcon);
        if (iconImage != null) {
            i = R.id.tvTemp;
            TextViewExt textView = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvTemp);
            if (textView != null) {
                i = R.id.tvTime;
                TextViewExt tvTime = (TextViewExt) ViewFinder.findChildViewById(itemView, R.id.tvTime);
                if (tvTime != null) {
                    LinearLayout binding = (LinearLayout) itemView;
                    WeatherHourlyItemBinding binding2 =
                            new WeatherHourlyItemBinding(binding, iconImage, textView, tvTime, 14);
                    return new WeatherHourlyViewHolder(binding2);
                }
            }
        }
        String missName = itemView.getResources().getResourceName(i);
        String msg = "Missing required view with ID: ".concat(missName);
        throw new NullPointerException(msg);
    }
}
