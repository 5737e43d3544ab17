package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import item.WeatherHourlyItemBinding;

/**
 * One hour of the weather screen's 24-hour strip (WeatherHourlyAdapter).
 */
public final class WeatherHourlyViewHolder extends ViewHolder {

    public final WeatherHourlyItemBinding binding;

    public WeatherHourlyViewHolder(WeatherHourlyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
