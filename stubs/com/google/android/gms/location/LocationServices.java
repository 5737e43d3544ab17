// Stands in for com.google.android.gms.location.LocationServices of Google Play services Location
// (play-services-location), which the registry does not serve. Only the member the app calls.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
