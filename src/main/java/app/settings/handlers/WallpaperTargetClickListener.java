package app.settings.handlers;

import android.view.View;

import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;

/**
 * Maps kind to the wallpaper target passed to showDetail: 0 (the Both row) is both, 1 is home, and
 * any other value (the Lock screen row) is the lock screen.
 */
public final class WallpaperTargetClickListener
    implements View.OnClickListener {
  public final SettingsWallpapersDetail detail;
  public final int kind;

  public WallpaperTargetClickListener(SettingsWallpapersDetail detail,
                                      int kind) {
    this.kind = kind;
    this.detail = detail;
  }

  @Override
  public final void onClick(View view) {
    SettingsWallpapersDetail detail = this.detail;
    switch (this.kind) {
      case 0:
        SettingsWallpapersDetail.showDetail(detail, WallpaperTarget.BOTH);
        break;
      case 1:
        SettingsWallpapersDetail.showDetail(detail, WallpaperTarget.HOME);
        break;
      default:
        SettingsWallpapersDetail.showDetail(detail, WallpaperTarget.LOCKSCREEN);
        break;
    }
  }
}
