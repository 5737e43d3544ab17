// Stand-in for a Play services parcel of a string and an int. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(14) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ScopeInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeInfo> CREATOR = new TypedParcelCreator(14);

    public final String versionString;
    public final int featureIndex;

    public ScopeInfo(String versionString, int featureIndex) {
        this.versionString = versionString;
        this.featureIndex = featureIndex;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, featureIndex);
        SafeParcelWriter.writeString(dest, 2, versionString, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
