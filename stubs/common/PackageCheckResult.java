// Stand-in for a Play services package check result parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(26) reads, so a parcel round-trips.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PackageCheckResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PackageCheckResult> CREATOR = new TypedParcelCreator(26);

    public final int extra;
    public final int code;
    public final String packageName;
    public final boolean isCompatible;

    public PackageCheckResult(int extra, int code, String packageName, boolean isCompatible) {
        this.extra = extra;
        this.code = code;
        this.packageName = packageName;
        this.isCompatible = isCompatible;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, isCompatible);
        SafeParcelWriter.writeString(dest, 2, packageName, false);
        SafeParcelWriter.writeInt(dest, 3, extra);
        SafeParcelWriter.writeInt(dest, 4, code);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
