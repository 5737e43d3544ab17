/*
 * Pairs a settings activity with an integer index and carries both as a BackActionHolder whose
 * fields are fixed at construction.
 */
package app.settings.handlers;

import app.home.view.BackActionHolder;

public final class ActivityTask extends BackActionHolder {
	public final int index;
	public final BaseSettingsActivity activity;

	public ActivityTask(BaseSettingsActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}
}
