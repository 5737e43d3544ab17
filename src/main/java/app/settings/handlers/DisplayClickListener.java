/*
 * Click handler for the display settings screen that stores the dark-mode setting and then has
 * SettingsDisplay refresh its theme check marks. The kind chosen at construction picks the value.
 * Kinds 0 and 1 store 0, and kinds 2 and 3 store 1. Any other kind derives the value from the auto
 * switch and the dark check box.
 */
package app.settings.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.ui.activity.settings.SettingsDisplay;

public final class DisplayClickListener implements View.OnClickListener {
  public final int mode;
  public final SettingsDisplay display;

  public DisplayClickListener(SettingsDisplay display, int mode) {
    this.mode = mode;
    this.display = display;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        LauncherSettings.getInstance().setDarkMode(0);
        display.refreshThemeChecks();
        break;
      case 1:
        LauncherSettings.getInstance().setDarkMode(0);
        display.refreshThemeChecks();
        break;
      case 2:
        LauncherSettings.getInstance().setDarkMode(1);
        display.refreshThemeChecks();
        break;
      case 3:
        LauncherSettings.getInstance().setDarkMode(1);
        display.refreshThemeChecks();
        break;
      // Example: with the switch off and the check box on, this stores 1. With the switch on, it
      // stores 2 whatever the box shows.
      default:
        // A checked switch takes precedence over the check box
        if (((Switch) display.views.swAuto).isChecked()) {
          LauncherSettings.getInstance().setDarkMode(2);
        } else {
          LauncherSettings.getInstance().setDarkMode(
                  ((CheckBox) display.views.cbDark).isChecked() ? 1 : 0);
        }
        display.refreshThemeChecks();
        break;
    }
  }
}
