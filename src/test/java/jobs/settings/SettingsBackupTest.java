/*
 * Exercises the backup screen in a SettingsApp process: writing the backup file to external
 * storage, restoring from it, and resetting to defaults. open fixes shared storage, the caller's
 * package and the all-files state before building SettingsBackup, so the screen sees that state
 * from the start. confirm presses the positive button of the latest dialog and drains the main
 * looper. Each test changes LauncherSettings, clicks through the screen's binding, and then checks
 * the file, toasts, settings and the screen's finish result.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Binder;
import android.os.Process;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.ui.activity.settings.SettingsBackup;
import com.future.ios.launcher.R;

import app.launcher.model.LauncherSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Backup to external storage, restore from it, and reset to defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsBackupTest {
    /**
     * The singleton the screen also uses, so values put here are what backup saves and restore
     * overwrites.
     */
    private final LauncherSettings settings = LauncherSettings.getInstance();

    static SettingsBackup open(boolean allFilesAccess) {
        Application app = ApplicationProvider.getApplicationContext();
        // The device's shared storage, where the all-files access check looks
        ShadowEnvironment.addExternalDir("shared");
        // Ties the calling uid to this app's package, so lookups of the caller's package by uid
        // resolve to it.
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), app.getPackageName());
        // As on a device, all-files access is off until the user grants it
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // With MODE_DEFAULT, access falls back to whether MANAGE_EXTERNAL_STORAGE is granted,
        // which only the allFilesAccess flag decides.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if (allFilesAccess) {
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(SettingsBackup.class).setup().get();
    }

    static void confirm() {
        // Presses only the most recent dialog, so call it right after the click that opened one;
        // the idle runs whatever the button posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupThenRestoreBringsTheSettingsBack() throws Exception {
        settings.put(R.string.pref_key__desktop_row, 7);
        settings.put(R.string.pref_key__insets_top, 40);
        SettingsBackup screen = open(true);
        screen.binding.flBackup.performClick();
        // The toast names the directory, so the expected text takes backupDirectory from the
        // screen instead of building a path.
        assertEquals("Backup saved to " + screen.backupDirectory, ShadowToast.getTextOfLatestToast());
        File file = new File(screen.backupDirectory, "ios_launcher.bk");
        JSONObject backup = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals(1000, backup.getJSONArray("dataEncrypt").length());
        // insets_top is left out of the saved settings, which is why the restore below keeps 20
        // instead of bringing back 40.
        assertFalse(backup.getJSONArray("settings").toString().contains(screen.getString(R.string.pref_key__insets_top)));
        assertEquals(View.VISIBLE, screen.binding.tvLastBackup.getVisibility());
        // The time of an afternoon backup reads on a 24-hour clock
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(Calendar.HOUR_OF_DAY, 15);
        afternoon.set(Calendar.MINUTE, 30);
        file.setLastModified(afternoon.getTimeInMillis());
        // A second screen is opened so its label is built from the new file time; the first screen
        // stays in use for the restore.
        assertTrue(open(true).binding.tvLastBackup.getText().toString().contains(" 15:30:"));

        // Both values change after the backup, so the restore shows which key comes back: rows
        // return to 7 from the file, while insets stay 20 because they were never saved.
        settings.put(R.string.pref_key__desktop_row, 3);
        settings.put(R.string.pref_key__insets_top, 20);
        screen.binding.flRestore.performClick();
        confirm();
        assertEquals(7, settings.getDesktopRowCount());
        assertEquals(20, (int) settings.get(R.string.pref_key__insets_top, 0));
        // A successful restore closes the screen with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void resetClearsSettingsButKeepsLanguageAndUnlocks() throws Exception {
        settings.put(R.string.pref_key__desktop_row, 7);
        settings.language("de");
        settings.put(R.string.pref_key__ads_icon_extended, true);
        SettingsBackup screen = open(false);
        // An empty file in the icons folder under the app's files directory; reset is expected to
        // delete it.
        File icon = new File(screen.getFilesDir(), "icons/cached.png");
        icon.getParentFile().mkdirs();
        icon.createNewFile();
        screen.binding.flResetDefault.performClick();
        confirm();
        // Reset work carries on after the dialog, so the checks wait for it to settle.
        SettingsMenuTest.settle();
        // A result of -1 is the fallback, so the row key was removed rather than set to a default.
        assertEquals(-1, (int) settings.get(R.string.pref_key__desktop_row, -1));
        // The language and the extended-icons unlock survive the reset.
        assertEquals("de", settings.language());
        assertTrue(settings.get(R.string.pref_key__ads_icon_extended, false));
        assertFalse(icon.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAllFilesAccessNothingIsWrittenOrRestored() {
        // All-files access stays off: the app op is default and the permission is not granted.
        SettingsBackup screen = open(false);
        screen.binding.flBackup.performClick();
        // Instead of writing, backup shows a dialog titled with the all-files permission text.
        assertEquals(screen.getString(R.string.home_permission_all_files),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("backups"));
        assertFalse(new File(screen.backupDirectory, "ios_launcher.bk").exists());
        screen.binding.flRestore.performClick();
        // Restore fails with a toast and the screen stays open.
        assertEquals(screen.getString(R.string.settings_restore_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
