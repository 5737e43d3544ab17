package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import item.AppIconItemBinding;

/**
 * One hour of the weather screen's 24-hour strip (WeatherHourlyAdapter).
 */
public final class WeatherHourlyViewHolder extends ViewHolder {

    public final AppIconItemBinding binding;

    public WeatherHourlyViewHolder(AppIconItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
