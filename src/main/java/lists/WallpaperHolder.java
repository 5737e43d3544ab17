package lists;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import g3.WallpaperAdapter;

import app.launcher.listener.ClickActionListener;

import com.future.ios.launcher.R;

/**
 * Grid cell of one wallpaper thumbnail. A tap goes to ClickActionListener mode 15, which opens
 * the wallpaper's detail screen.
 */
public final class WallpaperHolder extends ViewHolder {

    public final WallpaperAdapter adapter;
    public final ImageView thumb;

    public WallpaperHolder(WallpaperAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumb = itemView.findViewById(R.id.ivThumb);
        itemView.setOnClickListener(new ClickActionListener(15, this));
    }
}
