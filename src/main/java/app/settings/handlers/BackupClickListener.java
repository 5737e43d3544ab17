/*
 * Handles the buttons of the backup screen, chosen by the mode passed at construction: 0 writes
 * the current launcher preferences to a backup file, 1 asks to restore from that file, and any
 * other value asks to reset to defaults. Restore and reset only open a confirmation dialog, and
 * the work runs later in a BackupTask, where mode 1 restores and mode 0 resets. Backup and restore
 * both pass the storage permission check with request code 123 and use the same file name under
 * the screen's backup directory.
 */
package app.settings.handlers;

import android.view.View;
import android.widget.Toast;

import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.ui.activity.settings.SettingsBackup;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseSettings;

import java.io.File;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import core.AppContext;
import dialogs.AlertDialogs;
import logging.Logger2;
import paths.PathUtils;
import util.ViewFinder;
import app.launcher.model.LauncherSettings;

public final class BackupClickListener implements View.OnClickListener {
	public final int mode;
	public final SettingsBackup backup;

	public BackupClickListener(SettingsBackup back, int mask) {
		mode = mask;
		backup = back;
	}

	@Override
	public final void onClick(View v) {
		int mask = mode;
		SettingsBackup back = backup;
		int count = 0;
		switch (mask) {
			case 0:
				int i = SettingsBackup.initialValue;
				back.getClass();
				// The backup proceeds only when this check returns true; otherwise the click does
				// nothing further.
				if (PermissionManager.storageRequest(back, 123)) {
					// Creates the backup directory first so the file written below has a parent
					// folder.
					new File(back.backupDirectory).mkdirs();
					File file = new File(PathUtils.join(new StringBuilder(), back.backupDirectory, "ios_launcher.bk"));
					BaseSettings prefs = LauncherSettings.getInstance();
					prefs.getClass();
					String str3;
					try {
						JSONArray jSONArray = new JSONArray();
						for (Map.Entry<String, ?> entry : prefs.getSharedPreferences().getAll().entrySet()) {
							// Inset keys and the database version key are left out of the backup,
							// so a later restore leaves their current values in place.
							if (!((String) entry.getKey()).equals(AppContext.context.getString(R.string.pref_key__insets_left)) &&
									!((String) entry.getKey()).equals(AppContext.context.getString(R.string.pref_key__insets_top)) &&
									!((String) entry.getKey()).equals(AppContext.context.getString(R.string.pref_key__insets_right)) &&
									!((String) entry.getKey()).equals(AppContext.context.getString(R.string.pref_key__insets_bottom)) &&
									!((String) entry.getKey()).equals(AppContext.context.getString(R.string.pref_key__version_db))) {
								JSONObject jsonObject = new JSONObject();

								jsonObject.put("key", entry.getKey());
								jsonObject.put("value", entry.getValue());
								jSONArray.put(jsonObject);
							}
						}
						// The resulting JSON holds a "settings" array of {key, value} objects, and
						// restore reads only this array.
						JSONObject jSONObject = new JSONObject();
						jSONObject.put("settings", jSONArray);
						// Random filler entries stored next to the real settings
						JSONArray jSONArray2 = new JSONArray();
						Random random = new Random();
						// Adds exactly 1000 entries, each with a random int as both key and value.
						while (count < 1000) {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("key", random.nextInt());
							jsonObject.put("value", random.nextInt());
							jSONArray2.put(jsonObject);
							count++;
						}
						jSONObject.put("dataEncrypt", jSONArray2);
						str3 = jSONObject.toString();
					} catch (Exception e) {
						// Any JSON failure is logged, and the empty string is then passed to
						// writeFile instead.
						Logger2.logException(e);
						str3 = "";
					}
					// The success toast appears only when writeFile reports success, but the
					// last-backup text is refreshed either way.
					if (ViewFinder.writeFile(file, str3)) {
						Toast.makeText(back, back.getString(R.string.settings_backup_success) + back.backupDirectory, Toast.LENGTH_LONG).show();
					}
					back.updateLastBackupText();
				}
				break;
			case 1:
				int i2 = SettingsBackup.initialValue;
				back.getClass();
				// Restore is refused with a toast when permission is missing or no backup file
				// exists; because of short-circuiting, the file is not checked without permission.
				if (!PermissionManager.storageRequest(back, 123) || !new File(PathUtils.join(new StringBuilder(), back.backupDirectory, "ios_launcher.bk")).exists()) {
					Toast.makeText(back, R.string.settings_restore_fail, Toast.LENGTH_SHORT).show();
				} else {
					// BackupTask mode 1 restores the settings once the user confirms.
					AlertDialogs.showConfirm(back, back.getString(R.string.settings_restore_title), back.getString(R.string.settings_restore_msg), new BackupTask(back, 1), false);
				}
				break;
			default:
				int i3 = SettingsBackup.initialValue;
				// BackupTask mode 0 wipes settings, database data and icons once the user
				// confirms.
				AlertDialogs.showConfirm(back, back.getString(R.string.settings_reset_default_title), back.getString(R.string.settings_reset_default_msg), new BackupTask(back, 0), false);
		}
	}
}
