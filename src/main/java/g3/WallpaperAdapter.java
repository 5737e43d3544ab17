/*
 * Binds a list of wallpaper entries to grid cells. Each cell is inflated as a WallpaperHolder, and
 * on bind Glide loads that entry's thumbnail URL into the cell's image view.
 */
package g3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.future.ios.launcher.R;

import java.util.ArrayList;

import items.WallpaperItem;

import lists.WallpaperHolder;

/**
 * The wallpaper gallery grid of SettingsWallpapers; items are filled from the wallpaper list
 * that ActionRunnable action 13 downloads.
 */
public final class WallpaperAdapter extends Adapter {

    public final Context context;
    /**
     * The list is filled from outside. Whoever changes it must notify the adapter, because
     * getItemCount reads its size directly.
     */
    public final ArrayList<WallpaperItem> items = new ArrayList<>();

    public WallpaperAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_settings_wallpapers_item, parent, false);
        return new WallpaperHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        WallpaperHolder cell = (WallpaperHolder) holder;
        // Glide replaces any earlier load into the same image view, so a recycled cell shows only
        // the thumbnail of its new position.
        Glide.with(context).load(items.get(position).thumbUrl).into(cell.thumb);
    }
}
