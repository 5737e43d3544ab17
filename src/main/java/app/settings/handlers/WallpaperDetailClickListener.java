/*
 * Click handler for the wallpaper detail screen. Kinds 0 and 1 both start downloadWallpaper, and
 * any other kind slides the bottom panel down by its own height.
 */
package app.settings.handlers;

import android.view.View;

import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;

public final class WallpaperDetailClickListener
    implements View.OnClickListener {
  public final SettingsWallpapersDetail detail;
  public final int kind;

  public WallpaperDetailClickListener(SettingsWallpapersDetail detail,
                                      int kind) {
    this.kind = kind;
    this.detail = detail;
  }

  @Override
  public final void onClick(View view) {
    SettingsWallpapersDetail detail = this.detail;
    switch (this.kind) {
      case 0:
        detail.downloadWallpaper();
        break;
      case 1:
        detail.downloadWallpaper();
        break;
      default:
        // entranceShown keeps the slide from restarting while it runs. WallpaperAnimatorListener
        // kind 1 continues the chain when the slide ends.
        if (!detail.entranceShown) {
          detail.entranceShown = true;
          detail.binding.bottomPanel.animate()
                  .translationY(detail.binding.bottomPanel.getHeight())
                  .setListener(new WallpaperAnimatorListener(detail, 1))
                  .start();
        }
        break;
    }
  }
}
