/*
 * Caches the child views of one saved-location row so the adapter can fill them when it binds, and
 * hands the row's tap to a listener built around this holder.
 */
package lists;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import adapters.WeatherListAdapter;

import app.launcher.listener.ClickActionListener;

import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

/**
 * Row of a saved weather location. A tap goes to ClickActionListener mode 13, which returns the
 * row's position to the weather screen.
 */
public final class WeatherListHolder extends ViewHolder {

    /**
     * The adapter that created this holder; it is public and final, so code given only the holder
     * can still reach it.
     */
    public final WeatherListAdapter adapter;
    public final TextViewExt title;
    public final TextViewExt detail;
    public final TextViewExt temperature;
    public final ImageView icon;
    public final ViewLine divider;

    /**
     * itemView must be the saved-location row layout: findViewById returns null for a missing id,
     * and that field would stay null.
     */
    public WeatherListHolder(WeatherListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.tvTitle);
        detail = itemView.findViewById(R.id.tvDetail);
        temperature = itemView.findViewById(R.id.tvTemp);
        icon = itemView.findViewById(R.id.ivIcon);
        divider = itemView.findViewById(R.id.line);
        // The listener gets the holder, not a position, so the row it acts on is whichever one the
        // holder shows when tapped, even after RecyclerView reuses it.
        itemView.setOnClickListener(new ClickActionListener(13, this));
    }
}
