/*
 * Shows city search results as rows, one per entry of items, in list order. Each row gets the name
 * as title, a region and country line as detail, and a divider under every row but the last.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bo.ios.launcher.manager.WeatherManager;
import com.future.ios.launcher.R;

import java.util.ArrayList;

import lists.WeatherListCallback;
import lists.WeatherLocationHolder;

/**
 * Results of a city search on SettingsWeatherList. A tapped result is saved through listener
 * (ClickActionListener mode 14).
 */
public final class WeatherLocationListAdapter extends Adapter {

    /**
     * Display order follows this list, so position n binds items.get(n).
     */
    public final ArrayList<WeatherManager.WeatherLocation> items = new ArrayList<>();
    public WeatherListCallback listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the row layout with WeatherListAdapter; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_settings_weather_list_item, parent, false);
        return new WeatherLocationHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        WeatherLocationHolder row = (WeatherLocationHolder) holder;
        WeatherManager.WeatherLocation location = items.get(position);
        row.title.setText(location.LocalizedName);
        // "Region, Country" tells apart cities of the same name.
        StringBuilder detail = new StringBuilder();
        if (location.ParentCity != null && location.ParentCity.LocalizedName != null) {
            detail.append(location.ParentCity.LocalizedName).append(", ");
        }
        // With neither name present the detail text stays empty.
        if (location.Country != null && location.Country.LocalizedName != null) {
            detail.append(location.Country.LocalizedName);
        }
        row.detail.setText(detail.toString());
        // Only the last row hides its divider; with 3 results, position 2 gets GONE and positions
        // 0 and 1 stay VISIBLE.
        row.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
