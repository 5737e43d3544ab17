// Stand-in for Play services' resolve-account response parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(18) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;
import app.ads.client.TypedParcelCreator;
import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ServiceInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceInfoParcel> CREATOR = new TypedParcelCreator(18);

    public final int versionCode;
    public final IBinder service;
    public final ConnectionResult resolution;
    public final boolean resolutionNeeded;
    public final boolean interfaceOnly;

    public ServiceInfoParcel(int versionCode, IBinder service, ConnectionResult resolution, boolean resolutionNeeded, boolean interfaceOnly) {
        this.versionCode = versionCode;
        this.service = service;
        this.resolution = resolution;
        this.resolutionNeeded = resolutionNeeded;
        this.interfaceOnly = interfaceOnly;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeIBinder(dest, 2, service, false);
        SafeParcelWriter.writeParcelable(dest, 3, resolution, flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, resolutionNeeded);
        SafeParcelWriter.writeBoolean(dest, 5, interfaceOnly);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
