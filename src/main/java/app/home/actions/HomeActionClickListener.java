package app.home.actions;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.panel.DebugFlags;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.WidgetManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.SelectAppActivity;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.view.OverlayHome;

import tasks.TaskRunner;

/**
 * Click listener that captures nothing: each kind acts on the clicked view or on Home.instance.
 * Kinds 0, 1, 2, 7, 8, 9, 10 and 18 sit on an inner panel so that its taps are consumed there and
 * do not reach the dismissing listener of the view around it.
 */
public final class HomeActionClickListener implements View.OnClickListener {
    public final int kind;

    public HomeActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                // Change-icon popup, "take photo": the thumbnail comes back to Home under 1238
                closeIconPopup();
                if (Home.instance != null) {
                    Home.instance.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1238);
                }
                return;
            case 4: {
                // "Choose file": an image picked from the device comes back under 1239
                closeIconPopup();
                if (Home.instance != null) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    Home.instance.startActivityForResult(intent, 1239);
                }
                return;
            }
            case 5: {
                // "Choose app": another app's icon, picked in SelectAppActivity, comes back under 1240
                closeIconPopup();
                if (Home.instance != null) {
                    Intent intent = new Intent(Home.instance, SelectAppActivity.class);
                    intent.putExtra("home", true);
                    Home.instance.startActivityForResult(intent, 1240);
                }
                return;
            }
            case 6: {
                // "Default": the overlay shows the app's own icon again
                closeIconPopup();
                if (Home.instance != null) {
                    OverlayHome overlayHome = (OverlayHome) Home.instance.views.overlayHome;
                    App app = AppManager.get().findApp(overlayHome.item);
                    if (app != null) {
                        overlayHome.wasShown = false;
                        overlayHome.fallbackDrawable = app.getIconAppDefault(true);
                        ((ImageView) overlayHome.binding.iconView).setImageDrawable(overlayHome.fallbackDrawable);
                    }
                }
                return;
            }
            case 11:
                // Search panel "Cancel"
                DebugFlags.hideSearchHome();
                return;
            case 12:
                // "Edit" under the slide menu
                if (Home.instance != null) {
                    Home.instance.enterEditMode();
                }
                return;
            case 13:
            case 14:
                // Weather card without location access: the weather screen asks for it
                v.getContext().startActivity(new Intent(v.getContext(), WeatherActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 16:
                // Edit bar "+": pick a widget to add
                WidgetManager.get().pickWidget();
                return;
            case 17:
                // Edit bar "Done"
                if (Home.instance != null) {
                    Home.instance.exitEditMode();
                }
                return;
            default:
                // Inner panel: the tap stops here
                return;
        }
    }

    private static void closeIconPopup() {
        if (TaskRunner.popupWindow != null) {
            TaskRunner.popupWindow.dismiss();
        }
    }
}
