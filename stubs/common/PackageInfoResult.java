// Stand-in for a Play services certificate query parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(27) reads, so a parcel round-trips.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;
import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PackageInfoResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PackageInfoResult> CREATOR = new TypedParcelCreator(27);

    public final String packageName;
    public final IBinder history;
    public final boolean isCompatible;
    public final boolean isAvailable;

    public PackageInfoResult(String packageName, IBinder history, boolean isCompatible, boolean isAvailable) {
        this.packageName = packageName;
        this.history = history;
        this.isCompatible = isCompatible;
        this.isAvailable = isAvailable;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, packageName, false);
        SafeParcelWriter.writeIBinder(dest, 2, history, false);
        SafeParcelWriter.writeBoolean(dest, 3, isCompatible);
        SafeParcelWriter.writeBoolean(dest, 4, isAvailable);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
