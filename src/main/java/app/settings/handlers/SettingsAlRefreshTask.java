/*
 * Applies a freshly loaded category list to the SettingsAL screen: it hides the progress bar,
 * replaces the adapter's items and redraws the list. Both modes perform the same steps, and the
 * task is posted through runOnUiThread.
 */
package app.settings.handlers;

import android.view.View;
import android.widget.ProgressBar;

import com.bo.ios.launcher.ui.activity.settings.SettingsAL;

import java.util.ArrayList;

public final class SettingsAlRefreshTask implements Runnable {
	public final int mode;
	public final SettingsAL settings;
	public final ArrayList items;

	public SettingsAlRefreshTask(SettingsAL setts, ArrayList list, int mask) {
		mode = mask;
		settings = setts;
		items = list;
	}

	@Override
	public final void run() {
		int i = mode;
		ArrayList categoryItems = items;
		SettingsAL setts = settings;
		switch (i) {
			case 0:
				((ProgressBar) setts.binding.progressBar).setVisibility(View.GONE);
				// Clear followed by addAll replaces the contents inside the list the adapter
				// returns rather than swapping in a new list.
				setts.categoryAdapter.getItems().clear();
				setts.categoryAdapter.getItems().addAll(categoryItems);
				setts.categoryAdapter.notifyDataSetChanged();
				break;
			default:
				((ProgressBar) setts.binding.progressBar).setVisibility(View.GONE);
				setts.categoryAdapter.getItems().clear();
				setts.categoryAdapter.getItems().addAll(categoryItems);
				setts.categoryAdapter.notifyDataSetChanged();
				break;
		}
	}
}
