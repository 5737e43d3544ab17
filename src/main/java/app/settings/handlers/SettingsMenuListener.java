/*
 * Routes taps on the main settings menu, chosen by the mode given at construction, to a
 * sub-screen, an external action or a confirmation dialog. Modes 0 and 6 to 13 open General, Home
 * Screen, Search, App Library, Icon Style, Display, Transformers, Wallpapers and Hide Apps. Mode 5
 * opens the backup screen for a result, 1 composes a support email, 2 opens the privacy policy in
 * a browser, 3 opens the system home settings and 4 asks to confirm a reset. Any other value opens
 * Language.
 */
package app.settings.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsBackup;
import com.bo.ios.launcher.ui.activity.settings.SettingsDisplay;
import com.bo.ios.launcher.ui.activity.settings.SettingsGeneral;
import com.bo.ios.launcher.ui.activity.settings.SettingsHideApp;
import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.bo.ios.launcher.ui.activity.settings.SettingsLanguage;
import com.bo.ios.launcher.ui.activity.settings.SettingsSearch;
import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapers;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseSettings;

import app.utils.CommonUtils;
import dialogs.AlertDialogs;

public final class SettingsMenuListener implements View.OnClickListener {
	public final int mode;
	public final SettingsActivity activity;

	public SettingsMenuListener(SettingsActivity act, int mask) {
		mode = mask;
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		int mask = mode;
		SettingsActivity act = activity;
		switch (mask) {
			case 10: {

				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsDisplay.class));
				break;
			}
			case 9: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsIconStyle.class));
				break;
			}
			case 13: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsHideApp.class));
				break;
			}
			case 8: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsAL.class));
				break;
			}
			case 7: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsSearch.class));
				break;
			}
			case 6: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsHomeScreen.class));
				break;
			}
			case 4: {
				int i = SettingsActivity.initialValue;
				// The confirmed action is an ActionRunnable with code 8 bound to this activity.
				AlertDialogs.showConfirm(act, act.getString(R.string.settings_reset_title), act.getString(R.string.settings_reset_msg), new androidx.activity.ActionRunnable(8, act), false);
				break;
			}
			case 5: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				// Opened for a result with request code 1238, so the menu screen receives the
				// backup screen's result when it finishes.
				act.startActivityForResult(new Intent(act, SettingsBackup.class), 1238);
				break;
			}
			case 2: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				// A failing start, such as no app handling the link, is swallowed.
				try {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse("https://docs.example/privacy-policy.html"));
					act.startActivity(intent);
				} catch (Exception ignored) {
				}
				break;
			}
			case 1: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				Intent intent =
						new Intent("android.intent.action.SENDTO");
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
				intent.putExtra("android.intent.extra.SUBJECT", act.getString(R.string.app_name));
				// The body starts with the install ID from BaseSettings.
				intent.putExtra("android.intent.extra.TEXT", "Install ID:\n" + BaseSettings.get().UUID() + "\n\n");
				// The chooser is shown only when some app can handle SENDTO with a mailto URI;
				// otherwise the tap does nothing.
				if (intent.resolveActivity(act.getPackageManager()) != null) {
					act.startActivity(Intent.createChooser(intent, act.getString(R.string.settings_support_email_select)));
				}
				break;
			}
			case 3: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				CommonUtils.openHomeSettings(act, false);
				break;
			}
			case 11: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsTransformers.class));
				break;
			}
			case 12: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsWallpapers.class));
				break;
			}
			// The default label sits between the cases, but it still catches only values without a
			// case label, since label order does not matter in a switch.
			default: {

				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsLanguage.class));
				break;
			}
			// As the last label it needs no break.
			case 0: {
				int i = SettingsActivity.initialValue;
				act.getClass();
				act.startActivity(new Intent(act, SettingsGeneral.class));
			}
		}
	}
}
