/*
 * Runs the confirmed reset or restore for the backup screen, chosen by mode: 0 resets the launcher
 * to defaults, and any other value restores preferences from the backup file. Both paths mark the
 * running Home instance for recreation and finish the screen with result -1, which is
 * Activity.RESULT_OK, so the caller can react.
 */
package app.settings.handlers;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsBackup;
import com.future.ios.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import util.ViewFinder;
import logging.Logger2;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;

public final class BackupTask implements Runnable {
	public final int mode;
	public final SettingsBackup backup;

	public BackupTask(SettingsBackup back, int mask) {
		mode = mask;
		backup = back;
	}

	@Override
	public final void run() {
		int i = mode;
		SettingsBackup back = backup;
		switch (i) {
			case 0: {
				int i2 = SettingsBackup.initialValue;
				back.getClass();
				// These preferences are read before the clear so they survive the reset: contact
				// search, location, language, enabled transformer types and the extended icon
				// flag.
				boolean val = LauncherSettings.getInstance().get(R.string.pref_key__search_contact, Boolean.FALSE).booleanValue();
				double val2 = LauncherSettings.getInstance().get(R.string.pref_key__location_lat, 0.0d).doubleValue();
				double val3 = LauncherSettings.getInstance().get(R.string.pref_key__location_lon, 0.0d).doubleValue();
				String language = LauncherSettings.getInstance().language();
				ArrayList<Integer> active_transformers = new ArrayList<>();
				// Collects the typeId of each currently enabled PageTransformerType so that
				// exactly those are enabled again after the clear.
				for (PageTransformerType transformerType : PageTransformerType.values()) {
					if (LauncherSettings.getInstance().isAdsTransformerEnabled(transformerType.typeId)) {
						active_transformers.add(transformerType.typeId);
					}
				}
				boolean icons_extended = LauncherSettings.getInstance().get(R.string.pref_key__ads_icon_extended, Boolean.FALSE).booleanValue();
				// The clear must come after all the reads above, since reads after it would only
				// see defaults.
				LauncherSettings.getInstance().clear();
				LauncherSettings.getInstance().put(R.string.pref_key__search_contact, val);
				LauncherSettings.getInstance().setLocation(val2, val3);
				LauncherSettings.getInstance().language(language);
				Iterator<Integer> it = active_transformers.iterator();
				while (it.hasNext()) {
					LauncherSettings.getInstance().setAdsTransformerEnabled(it.next());
				}
				LauncherSettings.getInstance().put(R.string.pref_key__ads_icon_extended, Boolean.valueOf(icons_extended));
				// Beyond preferences, the reset also resets database data, deletes every file in
				// the icons folder and deletes the app widget host.
				DatabaseManager.get().resetData();
				File icon_folder = new File(back.getFilesDir() + "/icons/");
				// listFiles returns null when the folder cannot be listed, which is why it is
				// checked before the loop.
				if (icon_folder.exists() && icon_folder.isDirectory() && icon_folder.listFiles() != null) {
					for (File f : icon_folder.listFiles()) {
						f.delete();
					}
				}
				WidgetManager.get().getAppWidgetHost().deleteHost();
				Home home = Home.instance;
				if (home != null) {
					home.needsRecreate = true;
				}
				AppManager.get().setAppManagerListener(null);
				AppManager.get().init();
				back.setResult(-1);
				back.finish();
				break;
			}
			default: {
				int i3 = SettingsBackup.initialValue;
				back.getClass();
				try {
					// Reads the backup written by BackupClickListener mode 0.
					String jsonString = ViewFinder.readFile(new File(back.backupDirectory + "ios_launcher.bk"));
					JSONArray jSONArray = new JSONObject(jsonString).getJSONArray("settings");
					// Each stored value is written back under its key as its parsed JSON type.
					// Nothing is cleared first, so keys missing from the file keep their current
					// values, and the "dataEncrypt" array is never read.
					for (int i4 = 0; i4 < jSONArray.length(); i4++) {
						JSONObject item = jSONArray.getJSONObject(i4);
						LauncherSettings.getInstance().put(item.getString("key"), item.get("value"));
					}
				} catch (Exception e) {
					// A missing file or malformed JSON is only logged; entries applied before the
					// failure stay applied, and the screen still finishes.
					Logger2.logException(e);
				}
				Home home2 = Home.instance;
				if (home2 != null) {
					home2.needsRecreate = true;
				}
				back.setResult(-1);
				back.finish();
				break;
			}
		}
	}
}
