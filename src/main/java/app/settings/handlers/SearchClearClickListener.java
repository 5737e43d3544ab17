/*
 * Click handler for the search box of SettingsWeatherList. Kind 0 empties the search text, and any
 * other kind drops its focus instead.
 */
package app.settings.handlers;

import android.view.View;

import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.home.base.view.EditTextExt;

public final class SearchClearClickListener
    implements View.OnClickListener {
  public final int kind;
  public final SettingsWeatherList list;

  public SearchClearClickListener(SettingsWeatherList list,
                                  int kind) {
    this.kind = kind;
    this.list = list;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        SettingsWeatherList list = this.list;
        ((EditTextExt) list.binding.etSearch)
                .setText("");
        break;
      default:
        // Clearing focus leaves the typed text in place.
        list = this.list;
        ((EditTextExt) list.binding.etSearch)
                .clearFocus();
        break;
    }
  }
}
