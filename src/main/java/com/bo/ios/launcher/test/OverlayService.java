/*
 * A started-only service that, on each start, removes any earlier touch overlay and creates a new
 * TouchOverlayView, provided overlay permission is granted on API 23 and later. Without that
 * permission it stops itself. onDestroy tears the overlay down the same way. Every start returns
 * START_NOT_STICKY, so the system does not recreate the service after killing it.
 */
package com.bo.ios.launcher.test;

import app.compat.ErrorLogger;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewManager;

import overlay.TouchOverlayView;

public class OverlayService extends Service {

    public TouchOverlayView overlayView;

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        try {
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
                try {
                    ViewManager viewManager = overlayView.viewManager;
                    if (viewManager != null) {
                        viewManager.removeView(overlayView);
                        overlayView.viewManager = null;
                    }
                } catch (Exception e) {
                }
                overlayView = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // Before API 23 the overlay permission is granted at install time, so only M and later
        // need the runtime check.
        boolean someCases = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(OverlayService.this);

        if (someCases) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        try {
            // Removing the previous view first stops repeated starts from stacking overlays;
            // viewManager is cleared so the same view is not removed twice.
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
                try {
                    ViewManager viewManager = overlayView.viewManager;
                    if (viewManager != null) {
                        viewManager.removeView(overlayView);
                        overlayView.viewManager = null;
                    }
                } catch (Exception e) {
                }
                overlayView = null;
            }
        } catch (Exception e) {
        }

        try {
            // If construction fails, overlayView stays null, so a later start or onDestroy has
            // nothing to remove.
            overlayView = new TouchOverlayView(OverlayService.this);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("draw touch: "));
        }


        return Service.START_NOT_STICKY;
    }


}
