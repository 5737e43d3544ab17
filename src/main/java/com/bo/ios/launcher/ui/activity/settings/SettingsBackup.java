/*
 * Runs the backup settings screen. The activity binds its views, then shows the date of the last
 * backup file under external storage, or hides that line when no file exists. The backup, restore
 * and reset buttons each receive a BackupClickListener carrying its own code, and the action bar
 * receives an ActivityTask.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BackupClickListener;
import app.settings.handlers.BaseSettingsActivity;

import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import bindings.SettingsBackupBinding;

import util.ViewFinder;

import java.io.File;

import scroll.ScrollUtils;

public class SettingsBackup extends BaseSettingsActivity {

    /**
     * Stays null until onCreate has bound all required views.
     */
    public SettingsBackupBinding binding;

    /**
     * Starts empty and is set in onCreate to the external storage path plus "/backups/". The
     * trailing slash matters because updateLastBackupText appends the file name directly.
     */
    public String backupDirectory = "";

    /**
     * Code given to the backup button's listener. Restore and reset use 1 and 2.
     */
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout root must be a LinearLayout, since it is cast to one when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_settings_backup, null, false);
        SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, R.id.actionbar);
        if (actionbar == null) {
            throw missingView(view, R.id.actionbar);
        }
        CardView cvResetDefault = (CardView) ViewFinder.findChildViewById(view, R.id.cvResetDefault);
        if (cvResetDefault == null) {
            throw missingView(view, R.id.cvResetDefault);
        }
        FrameLayout flBackup = (FrameLayout) ViewFinder.findChildViewById(view, R.id.flBackup);
        if (flBackup == null) {
            throw missingView(view, R.id.flBackup);
        }
        FrameLayout flResetDefault = (FrameLayout) ViewFinder.findChildViewById(view, R.id.flResetDefault);
        if (flResetDefault == null) {
            throw missingView(view, R.id.flResetDefault);
        }
        FrameLayout flRestore = (FrameLayout) ViewFinder.findChildViewById(view, R.id.flRestore);
        if (flRestore == null) {
            throw missingView(view, R.id.flRestore);
        }
        LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llContent);
        if (llContent == null) {
            throw missingView(view, R.id.llContent);
        }
        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scrollView);
        if (scrollView == null) {
            throw missingView(view, R.id.scrollView);
        }
        TextViewExt tvLastBackup = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvLastBackup);
        if (tvLastBackup == null) {
            throw missingView(view, R.id.tvLastBackup);
        }
        // The arguments are positional and must follow the SettingsBackupBinding constructor's
        // order.
        binding = new SettingsBackupBinding((LinearLayout) view, actionbar,
                cvResetDefault, flBackup, flResetDefault, flRestore, llContent, scrollView, tvLastBackup);
        setContentView((LinearLayout) binding.root);

        // This first call runs while backupDirectory still holds its initial value, so the file it
        // checks is just "ios_launcher.bk".
        updateLastBackupText();

        ScrollUtils.setupScrollView((ScrollView) binding.scrollView);

        // For example, a storage path of "/sdcard" yields "/sdcard/backups/".
        backupDirectory = Environment.getExternalStorageDirectory().getPath()+ "/backups/";

        // Checks the backup again, this time with the full directory set.
        updateLastBackupText();
    }

    /**
     * Attaches the action-bar task (code 2) and the three BackupClickListeners (codes 0, 1 and 2).
     * It uses `binding`, so it needs onCreate to have completed.
     */
    @Override
    public final void initListeners() {
        ((SettingsActionbar) binding.actionbar).setSettingsChildActionbarListener(new ActivityTask(this, 2));
        ((FrameLayout) binding.flBackup).setOnClickListener(new BackupClickListener(this, initialValue));
        ((FrameLayout) binding.flRestore).setOnClickListener(new BackupClickListener(this, 1));
        ((FrameLayout) binding.flResetDefault).setOnClickListener(new BackupClickListener(this, 2));
    }

    /**
     * Refreshes the last-backup line from the backup file's presence and modification time.
     */
    public final void updateLastBackupText() {
        // The path is built by plain concatenation, for example "/sdcard/backups/" +
        // "ios_launcher.bk".
        File backupFile = new File(backupDirectory + "ios_launcher.bk");
        // If the file exists, the line shows the localized prefix plus lastModified formatted as
        // "yyyy-MM-dd HH:mm:ss". If it does not, the line is set to GONE so it takes no space.
        if (backupFile.exists()) {
            ((TextViewExt) binding.tvLastBackup).setVisibility(View.VISIBLE);
            ((TextViewExt) binding.tvLastBackup).setText(
                    getString(R.string.settings_backup_last) + " " + ViewFinder.formatDate("yyyy-MM-dd HH:mm:ss",
                            backupFile.lastModified()));
        } else {
            ((TextViewExt) binding.tvLastBackup).setVisibility(View.GONE);
        }
    }

    /**
     * Same behaviour as in SettingsActivity: the exception message names the absent view's
     * resource.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
