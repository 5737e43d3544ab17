/*
 * Slider handler shared by two settings screens. Kind 0 serves the blur strength on
 * SettingsDisplay, and any other kind serves the icon size on SettingsHomeScreen, so the owner
 * passed in must match the kind or the cast throws. Only changes made by the user are acted on.
 */
package app.settings.handlers;

import app.drop.BlurCache;
import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsDisplay;
import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.future.ios.launcher.R;
import com.xw.repo.BubbleSeekBar;
public final class SliderChangeListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {
  public final BaseSettingsActivity owner;
  public final int kind;

  public SliderChangeListener(BaseSettingsActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    switch (this.kind) {
      case 0:
        // Programmatic progress updates arrive with fromUser false and are ignored, so setting the
        // slider in code does not write the preference back.
        if (fromUser) {
          if (Home.instance != null) {
            Home.instance.needsRecreate = true;
          }
          BlurCache blurCacheObj = BlurCache.getInstance();
          blurCacheObj.lastUpdateTime = 0L;
          blurCacheObj.pendingCount = 0;
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__bm_down_sample_blur, progress);
          SettingsDisplay display = (SettingsDisplay) owner;
          display.refreshBlurValue(false);
        }
        break;
      default:
        if (fromUser) {
          if (Home.instance != null) {
            Home.instance.needsRecreate = true;
          }
          LauncherSettings.getInstance().cachedIconSize = -1;
          LauncherSettings.getInstance()
                  .put(R.string.pref_key__icon_size_percent, progress);
          SettingsHomeScreen screen = (SettingsHomeScreen) owner;
          screen.views.dhs.invalidate();
          // The percent is read back through getIconSizePercent rather than taken from progress,
          // so the label shows the stored value, for example the title followed by 80%.
          screen.views.tvIconSize.setText(screen.getString(R.string.settings_home_screen_icon_size) + " " + LauncherSettings.getInstance().getIconSizePercent() + "%");
        }
        break;
    }
  }

  /**
   * Releasing the slider needs no extra work, because every change is saved as it happens.
   */
  @Override
  public final void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

  }

  @Override
  public final void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

  }
}
