/*
 * Loads and resets App Library categories for the SettingsAL screen, chosen by mode. Mode 0 reads
 * the categories and posts a SettingsAlRefreshTask to the UI thread. Mode 1 resets the categories
 * to defaults, shows the progress bar and schedules mode 2 through TaskRunner. Any other mode
 * reloads the categories, posts the refresh and re-categorizes the Home screen's app library.
 */
package app.settings.handlers;

import android.view.View;
import android.widget.ProgressBar;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.view.AppLibrary;

import tasks.TaskRunner;
import binding.AppLibraryHolder;

import java.util.ArrayList;

public final class SettingsAlTask implements Runnable {
	public final int mode;
	public final SettingsAL settings;

	public SettingsAlTask(SettingsAL setts, int mask) {
		mode = mask;
		settings = setts;
	}

	@Override
	public final void run() {
		int mask = mode;
		SettingsAL setts = settings;
		switch (mask) {
			case 0: {
				int i = SettingsAL.DEFAULT_MODE;
				setts.getClass();
				ArrayList<CategoryItem> items = DatabaseManager.get().alGetCategories();
				SettingsAlRefreshTask task = new SettingsAlRefreshTask(setts, items, 0);
				// The database read happens on the calling thread, and only the adapter update is
				// posted to the UI thread.
				setts.runOnUiThread(task);
				break;
			}
			case 1: {
				int i = SettingsAL.DEFAULT_MODE;
				setts.getClass();
				DatabaseManager.get().alResetDefault();
				((ProgressBar) setts.binding.progressBar).setVisibility(View.VISIBLE);
				// After a reset the screen's list matches the defaults, so the changed flag is
				// cleared.
				setts.changed = false;
				// The reload runs as a separate task, so the progress bar stays visible until its
				// refresh hides it.
				TaskRunner.execute(new SettingsAlTask(setts, 2));
				break;
			}
			default: {
				int i = SettingsAL.DEFAULT_MODE;
				setts.getClass();
				ArrayList<CategoryItem> items = DatabaseManager.get().alGetCategories();
				SettingsAlRefreshTask task = new SettingsAlRefreshTask(setts, items, 1);
				setts.runOnUiThread(task);
				Home home = Home.instance;
				if (home != null) {
					AppLibraryHolder views = home.views;
					if (views != null) {
						AppLibrary appLibrary = (AppLibrary) views.appLibrary;
						// The home app library is re-categorized only when Home exists, has views
						// and the library's binding is set.
						if (appLibrary.binding != null) {
							appLibrary.categorizeApps();
						}
					}
				}
			}
		}
	}
}
