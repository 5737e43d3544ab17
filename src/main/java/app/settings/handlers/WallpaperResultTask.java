package app.settings.handlers;

import android.widget.Toast;

import androidx.appcompat.widget.j_2;

import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.future.ios.launcher.R;

/**
 * Kind 0 shows a success toast and any other kind an error toast. Both then finish the detail
 * screen.
 */
public final class WallpaperResultTask implements Runnable {
  public final int kind;
  public final j_2 holder;

  public WallpaperResultTask(j_2 holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void run() {
    j_2 holder;
    switch (this.kind) {
      case 0:
        holder =  this.holder;
        if ((SettingsWallpapersDetail) holder.y != null) {
          Toast.makeText((SettingsWallpapersDetail) holder.y, R.string.set_success, Toast.LENGTH_SHORT)
                  .show();
        }
        ((SettingsWallpapersDetail) holder.y).finish();
        break;
      default:
        holder =  this.holder;
        if ((SettingsWallpapersDetail) holder.y != null) {
          Toast.makeText((SettingsWallpapersDetail) holder.y, R.string.an_error, Toast.LENGTH_SHORT)
                  .show();
        }
        ((SettingsWallpapersDetail) holder.y).finish();
        break;
    }
  }
}
