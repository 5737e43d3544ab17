/*
 * Checked-change handler that stores a switch's new state under one launcher preference chosen by
 * kind. Kind 0 is the desktop label toggle, kinds 1 and 2 are auto-arrange on restart and on
 * remove, and any other kind is auto-arrange on drop.
 */
package app.settings.handlers;

import android.widget.CompoundButton;

import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.ui.activity.Home;
import com.future.ios.launcher.R;

public final class PrefToggleListener
    implements CompoundButton.OnCheckedChangeListener {
  public final int kind;

  public PrefToggleListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    switch (this.kind) {
      case 0:
        LauncherSettings.getInstance()
            .put(R.string.pref_key__desktop_show_label, checked);
        // Only the label toggle flags the live Home, if any, for recreation. The auto-arrange keys
        // are just stored.
        if (Home.instance != null) {
          Home.instance.needsRecreate = true;
        }
        break;
      case 1:
        LauncherSettings.getInstance()
            .put(R.string.pref_key__auto_arrange_restart, checked);
        break;
      case 2:
        LauncherSettings.getInstance()
            .put(R.string.pref_key__auto_arrange_remove, checked);
        break;
      default:
        LauncherSettings.getInstance()
            .put(R.string.pref_key__auto_arrange_drop, checked);
        break;
    }
  }
}
