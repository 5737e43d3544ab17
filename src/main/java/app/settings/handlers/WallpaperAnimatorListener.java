/*
 * Animation-end handler for the wallpaper detail screen. Kind 0 clears entranceShown and calls
 * showDetail with BOTH. Kind 1, used after the bottom panel slides away, fades out the lock choice
 * view. Any other kind hides the bottom panel.
 */
package app.settings.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;

public final class WallpaperAnimatorListener extends AnimatorListenerAdapter {
  public final int kind;
  public final SettingsWallpapersDetail detail;

  public WallpaperAnimatorListener(SettingsWallpapersDetail detail, int kind) {
    this.kind = kind;
    this.detail = detail;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    SettingsWallpapersDetail detail = this.detail;
    switch (this.kind) {
      case 0:
        super.onAnimationEnd(animation);
        // Cleared before showDetail so that a later tap can run the slide again.
        detail.entranceShown = false;
        SettingsWallpapersDetail.showDetail(detail, WallpaperTarget.BOTH);
        break;
      case 1:
        super.onAnimationEnd(animation);
        detail.binding.chooseLock.animate().alpha(0).setListener(new androidx.appcompat.widget.AnimationEndActionListener(9, this)).start();
        break;
      default:
        super.onAnimationEnd(animation);
        detail.binding.bottomPanel.setVisibility(View.GONE);
        break;
    }
  }
}
