/*
 * Button handler for an AlertDialog shown by WeatherActivity. Type 0 only dismisses the dialog.
 * Any other type dismisses it and opens the system application details screen for this app,
 * started for a result under request code 1236.
 */
package app.home.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bo.ios.launcher.ui.activity.WeatherActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int type;

    public final WeatherActivity activity;

    public final AlertDialog dialog;

    public SettingsDialogClickListener(WeatherActivity activity, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Uri.fromParts builds a package URI from the app's own package name, which
                // ACTION_APPLICATION_DETAILS_SETTINGS uses to choose the app shown.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));

                activity.startActivityForResult(intent, 1236);
                break;
        }
    }
}
