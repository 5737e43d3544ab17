package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.model.WeatherLocationDB;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.future.ios.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

import lists.WeatherListHolder;

import refs.ActivityRef;

/**
 * The saved weather locations of SettingsWeatherList, in their stored order. The first row is the
 * device's own location; DragCallback mode 2 lets the other rows be dragged and swiped away.
 */
public final class WeatherListAdapter extends Adapter {

    public final SettingsWeatherList activity;
    public final ArrayList<WeatherLocationDB> items = new ArrayList<>();
    /** Receives the tapped row; ClickActionListener mode 13 finishes the screen through it. */
    public ActivityRef listener;

    public WeatherListAdapter(SettingsWeatherList activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_settings_weather_list_item, parent, false);
        return new WeatherListHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        WeatherListHolder row = (WeatherListHolder) holder;
        WeatherLocationDB location = items.get(position);
        WeatherManager.WeatherLocation place = CacheManager.weatherLocation(location.getKey());
        // The cached location file can be missing for a moment after the current location
        // changed; the row then shows no name rather than failing.
        row.title.setText(place != null ? place.LocalizedName : "");
        row.detail.setText(place != null && place.Country != null ? place.Country.LocalizedName : "");
        WeatherManager.WeatherCurrent current = CacheManager.weatherCurrent(location.getKey());
        if (current != null) {
            row.temperature.setText(current.getTemperature() + "°");
            row.icon.setImageResource(WeatherManager.getIcon(current.WeatherIcon));
            row.temperature.setVisibility(View.VISIBLE);
            row.icon.setVisibility(View.VISIBLE);
        } else {
            row.temperature.setVisibility(View.GONE);
            row.icon.setVisibility(View.GONE);
        }
        row.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Drag reorder: swaps the two rows and stores every row's new position, so the weather pages
     * follow the same order.
     */
    public final void moveItem(ViewHolder from, ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // Row 0 is the device location and stays first.
        if (fromPosition <= 0 || toPosition <= 0) {
            return;
        }
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        for (int i = 0; i < items.size(); i++) {
            DatabaseManager.get().weatherUpdatePosition(items.get(i), i);
        }
    }

    /** Swipe: deletes the saved location of the row. */
    public final void removeItem(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position <= 0 || position >= items.size()) {
            return;
        }
        DatabaseManager.get().weatherDeleteLocation(items.remove(position));
        notifyItemRemoved(position);
        // The weather screen rebuilds its pages on RESULT_OK.
        activity.setResult(android.app.Activity.RESULT_OK);
    }
}
