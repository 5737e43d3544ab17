/*
 * Reports an outcome on the wallpaper detail screen. Kind 0 shows the success toast and any other
 * kind shows the error toast, and both then finish the detail activity held by the
 * SharedActionRunnable.
 */
package app.settings.handlers;

import android.widget.Toast;

import androidx.appcompat.widget.SharedActionRunnable;

import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.future.ios.launcher.R;

public final class WallpaperResultTask implements Runnable {
  public final int kind;
  public final SharedActionRunnable holder;

  public WallpaperResultTask(SharedActionRunnable holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void run() {
    SharedActionRunnable holder;
    switch (this.kind) {
      case 0:
        // owner is read through the holder at run time, so it is whatever activity the holder
        // refers to at that moment.
        holder =  this.holder;
        if ((SettingsWallpapersDetail) holder.owner != null) {
          Toast.makeText((SettingsWallpapersDetail) holder.owner, R.string.set_success, Toast.LENGTH_SHORT)
                  .show();
        }
        ((SettingsWallpapersDetail) holder.owner).finish();
        break;
      default:
        holder =  this.holder;
        if ((SettingsWallpapersDetail) holder.owner != null) {
          Toast.makeText((SettingsWallpapersDetail) holder.owner, R.string.an_error, Toast.LENGTH_SHORT)
                  .show();
        }
        ((SettingsWallpapersDetail) holder.owner).finish();
        break;
    }
  }
}
