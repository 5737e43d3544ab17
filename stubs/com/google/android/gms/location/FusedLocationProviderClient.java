// Stands in for com.google.android.gms.location.FusedLocationProviderClient of Google Play services
// Location (play-services-location), which the registry does not serve. Without Play services there
// is no fused provider: the calls hand on to the platform's LocationManager (its last known fixes, or one new
// fix); no position is made up.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final long MAX_FIX_AGE_MS = 60000;

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        // The application context, as the real client keeps (a screen's own is wrapped for its language)
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestFix());
        } catch (SecurityException e) {
            // Without the location permission the task fails, as the real client's does.
            return Tasks.forException(e);
        }
    }

    /**
     * A platform fix up to a minute old answers at once; otherwise the platform is asked for one new fix
     * (GPS for high accuracy, priority 100, else the network provider), and the task ends with it. With
     * no such provider enabled the answer is null, as the real client's is when it finds no location.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        if (token != null && token.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location fix = newestFix();
            if (fix != null && System.currentTimeMillis() - fix.getTime() <= MAX_FIX_AGE_MS) {
                return Tasks.forResult(fix);
            }
            String provider = priority == PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            if (manager == null || !manager.isProviderEnabled(provider)) {
                provider = manager == null ? null : manager.getBestProvider(new Criteria(), true);
            }
            if (provider == null) {
                return Tasks.forResult(null);
            }
            TaskCompletionSource<Location> source = token != null ? new TaskCompletionSource<>(token) : new TaskCompletionSource<>();
            LocationListener listener = source::trySetResult;
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            if (token != null) {
                token.onCanceledRequested(() -> manager.removeUpdates(listener));
            }
            return source.getTask();
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    private Location newestFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest;
    }
}
