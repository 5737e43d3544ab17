// Stand-in for an AdMob internal data parcel of an ad event. Only its CREATOR is used, to read it out of
// another parcel; its content isn't modelled here, so reading skips the object.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AdDataParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdDataParcel> CREATOR = new Parcelable.Creator<AdDataParcel>() {
        @Override public AdDataParcel createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new AdDataParcel();
        }

        @Override public AdDataParcel[] newArray(int size) {
            return new AdDataParcel[size];
        }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
