// Stand-in for AdMob's location settings parcel of an ad request. Only its CREATOR is used, to read it out of
// another parcel; its content isn't modelled here, so reading skips the object.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class LocationSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationSettings> CREATOR = new Parcelable.Creator<LocationSettings>() {
        @Override public LocationSettings createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new LocationSettings();
        }

        @Override public LocationSettings[] newArray(int size) {
            return new LocationSettings[size];
        }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
