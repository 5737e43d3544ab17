/*
 * Click handler that runs the entrance animation on the holder's target. Both kinds do the same
 * thing, and the target must be a SettingsWallpapersDetail or the cast throws.
 */
package app.settings.handlers;

import android.view.View;

import homescreen.IconLoadCallback;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;

public final class WallpaperApplyClickListener
    implements View.OnClickListener {
  public final IconLoadCallback holder;
  public final int kind;

  public WallpaperApplyClickListener(IconLoadCallback holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    IconLoadCallback holder;
    switch (this.kind) {
      case 0:
        holder = this.holder;
        SettingsWallpapersDetail.animateEntrance((SettingsWallpapersDetail) holder.target);
        break;
      default:
        holder = this.holder;
        SettingsWallpapersDetail.animateEntrance((SettingsWallpapersDetail) holder.target);
        break;
    }
  }
}
