// Stand-in for Play services' telemetry data parcel (a version and method invocations). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(15) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ScopeListParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeListParcel> CREATOR = new TypedParcelCreator(15);

    public final int versionCode;
    public final List<FeatureParcel> items;

    public ScopeListParcel(int versionCode, List<FeatureParcel> items) {
        this.versionCode = versionCode;
        this.items = items;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeTypedList(dest, 2, items, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
