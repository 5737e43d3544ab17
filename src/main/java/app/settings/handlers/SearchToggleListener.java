/*
 * Checked-change handler for the search settings switches. Each switch's state is stored under its
 * own preference, chosen by kind from 0 to 4, and any other kind means file search. Contact search
 * and file search also ask PermissionManager for access when they are turned on.
 */
package app.settings.handlers;

import android.widget.CompoundButton;
import android.widget.Switch;

import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.ui.activity.settings.SettingsSearch;
import com.future.ios.launcher.R;

public final class SearchToggleListener 
    implements CompoundButton.OnCheckedChangeListener {
  public final SettingsSearch activity;
  public final int kind;

  public SearchToggleListener(SettingsSearch activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    SettingsSearch activity = this.activity;
    switch (this.kind) {
      case 0:
        LauncherSettings.getInstance()
                .put(R.string.pref_key__search_home, checked);
        break;
      case 1:
        LauncherSettings.getInstance()
                .put(R.string.pref_key__search_app, checked);
        break;
      case 2:
        LauncherSettings.getInstance()
                .put(R.string.pref_key__search_contact, checked);
        // The contacts request is made only when the switch is turned on. Turning it off just
        // stores false and leaves any granted permission alone.
        if (checked) PermissionManager.contactsRequest(activity,
                1241);
        break;
      case 3:
        LauncherSettings.getInstance()
                .put(R.string.pref_key__search_web, checked);
        break;
      case 4:
        LauncherSettings.getInstance()
                .put(R.string.pref_key__search_dictionary, checked);
        break;
      default:
        // The value is stored before the storage check, so only a false result from storageRequest
        // rolls it back.
        LauncherSettings.getInstance()
                .put(R.string.pref_key__search_files, checked);
        // Turn the switch back off when storage access is not granted
        if (checked && !PermissionManager.storageRequest(activity,
                1242)) {
          ((Switch) activity.binding.swFiles).setChecked(false);
          // setChecked from inside this callback does not call it again, so the value goes too
          LauncherSettings.getInstance().put(R.string.pref_key__search_files, false);
        }
        break;
    }
  }
}
