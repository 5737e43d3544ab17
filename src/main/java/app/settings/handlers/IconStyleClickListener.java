/*
 * Click handler for the icon style screen. Kind 0 opens SettingsIconPacks for a result with
 * request code 2210. Any other kind starts the extended icon load, which is gated behind a
 * rewarded ad.
 */
package app.settings.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.RewardedAdManager;
import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconPacks;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.future.ios.launcher.R;
import dialogs.AlertDialogs;

public final class IconStyleClickListener implements View.OnClickListener {
  public final SettingsIconStyle activity;
  public final int kind;

  public IconStyleClickListener(SettingsIconStyle activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        SettingsIconStyle activity  = this.activity;
        activity.startActivityForResult(new Intent(activity, SettingsIconPacks.class),
                2210);
        break;
      default:
        activity  = this.activity;
        // The ads_icon_extended flag counts as false when unset. Until it is true, the user gets
        // the reward dialog when an ad is ready, or a short toast when none is.
        if (!LauncherSettings.getInstance().get(R.string.pref_key__ads_icon_extended, false)) {
          if (RewardedAdManager.getInstance().isAdAvailable()) {
            AlertDialogs.showDialog(activity, activity.getString(R.string.rewarded_dialog_title), activity.getString(R.string.rewarded_dialog_msg), new androidx.activity.CallbackRunnable(19, activity), false);
          } else {
            Toast.makeText(activity, R.string.ad_not_yet, Toast.LENGTH_SHORT).show();
          }
        } else {
          // Once the flag is set, the load starts directly and no ad is offered.
          activity.startIconPackLoad();
        }
        break;
    }
  }
}
