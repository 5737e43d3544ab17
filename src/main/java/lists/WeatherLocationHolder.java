package lists;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import adapters.WeatherLocationListAdapter;

import app.launcher.listener.ClickActionListener;

import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

/**
 * Row of a location search result. It uses the saved-location row layout without temperature
 * and icon. A tap goes to ClickActionListener mode 14, which saves the location.
 */
public final class WeatherLocationHolder extends ViewHolder {

    public final WeatherLocationListAdapter adapter;
    public final TextViewExt title;
    public final TextViewExt detail;
    public final ViewLine divider;

    public WeatherLocationHolder(WeatherLocationListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.tvTitle);
        detail = itemView.findViewById(R.id.tvDetail);
        divider = itemView.findViewById(R.id.line);
        ((TextViewExt) itemView.findViewById(R.id.tvTemp)).setVisibility(View.GONE);
        ((ImageView) itemView.findViewById(R.id.ivIcon)).setVisibility(View.GONE);
        itemView.setOnClickListener(new ClickActionListener(14, this));
    }
}
