/*
 * Fills a RecyclerView of daily forecast rows from the public items list. onCreateViewHolder
 * inflates a row and looks up its four views once in a DayHolder, and onBindViewHolder fills them
 * from the entry at that position. Changes to items show only after a notify call, which this
 * class never makes.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.manager.WeatherManager;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import java.util.ArrayList;

import util.ViewFinder;

/**
 * The weather screen's 10-day list: weekday, day icon, minimum and maximum. Items are
 * WeatherManager.WeatherDaily from the cache.
 */
public final class WeatherDailyAdapter extends Adapter {

    public final ArrayList<WeatherManager.WeatherDaily> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_weather_daily_item, parent, false);
        return new DayHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a DayHolder for every viewType.
        DayHolder row = (DayHolder) holder;
        WeatherManager.WeatherDaily day = items.get(position);
        // EpochDate is in seconds, like the hourly EpochDateTime.
        row.day.setText(ViewFinder.formatDate("EEEE", day.EpochDate * 1000L));
        row.icon.setImageResource(WeatherManager.getIcon(day.Day.Icon));
        row.min.setText(day.Temperature.getMinimum() + "°");
        row.max.setText(day.Temperature.getMaximum() + "°");
    }

    /** Views of one fragment_weather_daily_item row. */
    public static final class DayHolder extends ViewHolder {

        public final TextViewExt day;
        public final ImageView icon;
        public final TextViewExt min;
        public final TextViewExt max;

        public DayHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tvDay);
            icon = itemView.findViewById(R.id.ivIcon);
            min = itemView.findViewById(R.id.tvMin);
            max = itemView.findViewById(R.id.tvMax);
        }
    }
}
