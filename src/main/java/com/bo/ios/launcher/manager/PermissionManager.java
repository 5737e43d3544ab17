/*
 * Wraps Android runtime-permission checks and requests for contacts, photos and video, external
 * storage, coarse location and all-files access, choosing the permissions by SDK level. Each Check
 * method only reads the current grant state and never prompts. Each Request method checks again
 * and, when something is missing, either calls ActivityCompat.requestPermissions with the caller's
 * code or shows an alert dialog that carries a runnable. Results therefore arrive later in the
 * activity's permission or activity-result callbacks under that same code, so a caller that gets
 * false must wait for those callbacks before going on.
 */
package com.bo.ios.launcher.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.ui.activity.Home;
import com.future.ios.launcher.R;

import d0.PermissionDialogRunnable;

public class PermissionManager {

    // Opens the all-files access settings screen, then posts the runnable.
    public static void openHomeAllFilesAccess(Home activity, int code, Handler handler, Runnable runnable) {
        openHomeAllFilesSettings(activity, code, handler, runnable);
    }

    // Opens the all-files access settings screen.
    public static void openAllFilesAccess(Activity activity, int code) {
        openAllFilesSettings(activity, code);
    }

    /**
     * Only reads the grant state and never prompts; contactsRequest does the prompting.
     */
    public static boolean contactsCheck(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only if READ_CONTACTS is already granted. False means it was missing and ActivityCompat.requestPermissions
     * was called with code, so callers must not go on as if it were granted.
     */
    public static boolean contactsRequest(Activity activity, int code) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            String [] permissions = {Manifest.permission.READ_CONTACTS};
            ActivityCompat.requestPermissions(activity, permissions, code);
            return false;
        }

        return true;
    }

    /**
     * On API 33 (TIRAMISU) and above, the granular media permissions replace the legacy storage
     * ones, so images and video must both be granted; below that, read and write external storage
     * must both be granted.
     */
    public static boolean filesAndMediaCheck(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Returns nothing, so callers must check again with filesAndMediaCheck or wait for
     * onRequestPermissionsResult. If everything is already granted it does nothing. Both
     * permissions of a pair are requested together, even when only one is missing.
     */
    public static void filesAndMediaRequest(Activity activity, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                String [] permissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                ActivityCompat.requestPermissions(activity, permissions, code);
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String [] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(activity, permissions, code);
            }
        }
    }

    /**
     * On API 33+ media access is not enough, because all-files access is also required. If either
     * media permission is missing, control falls through to the final false.
     */
    public static boolean homeWallpaperCheck(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                return Environment.isExternalStorageManager();
            }
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        return false;
    }

    /**
     * Asks for at most one step per call, in order: media permissions first, then all-files
     * access. For example, with media granted but no all-files access, it shows the dialog and
     * returns false, and a later call is needed to get true. It returns true exactly when
     * homeWallpaperCheck would.
     */
    public static boolean homeWallpaperRequest(Home activity, int code, Handler handler, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                String [] permissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                ActivityCompat.requestPermissions(activity, permissions, code);
                return false;
            } else if (!Environment.isExternalStorageManager()) {
                // All-files access can't be asked for through requestPermissions; it is granted on
                // a settings screen. The dialog therefore carries a PermissionSyncRunnable with
                // the code, handler and runnable for the follow-up.
                dialogs.AlertDialogs.show(activity, activity.getString(R.string.home_permission_all_files), activity.getString(R.string.home_permission_all_files_msg), activity.getString(R.string.grant_permission), new PermissionSyncRunnable(activity, code, handler, runnable), true);
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String [] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(activity, permissions, code);
                return false;
            }
        }

        return true;
    }

    private static void openHomeAllFilesSettings(Home activity, int code, Handler handler, Runnable runnable) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The package URI points at this app's own entry on the all-files settings screen.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // resolveActivity guards against devices that lack this settings screen, where
        // startActivityForResult would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, code);
        }

        // The runnable is posted as soon as startActivityForResult returns, not when the user
        // comes back from settings. It is posted even when no activity handles the intent, so it
        // must not assume access was granted.
        handler.post(runnable);
    }

    /**
     * Same as openHomeAllFilesSettings but with no follow-up runnable. When no activity resolves,
     * nothing is launched and no result callback arrives.
     */
    private static void openAllFilesSettings(Activity activity, int code) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * Only coarse location is considered; fine location plays no part in this check or in
     * locationWeatherRequest.
     */
    public static boolean locationWeatherCheck(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean locationWeatherRequest(Activity activity, int code) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String [] permissions;
            permissions = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(activity, permissions, code);
            return false;
        }

        return true;
    }

    /**
     * From API 30 (R) only all-files access decides. The legacy read/write pair is used only below
     * that level.
     */
    public static boolean storageCheck(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Follows the same split as storageCheck. On API 30+ it shows the all-files dialog with a
     * PermissionDialogRunnable carrying the code. Older versions request the legacy pair directly.
     * The dialog's last argument is false here but true in homeWallpaperRequest.
     */
    public static boolean storageRequest(Activity activity, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                dialogs.AlertDialogs.show(activity, activity.getString(R.string.home_permission_all_files), activity.getString(R.string.home_permission_all_files_msg), activity.getString(R.string.grant_permission), new PermissionDialogRunnable(activity, code, 1), false);
                return false;
            }
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String [] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(activity, permissions, code);
            return false;
        }

        return true;
    }

}
