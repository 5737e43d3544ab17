// Stand-in for Play services' root telemetry configuration parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(19) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ClientFlagsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientFlagsParcel> CREATOR = new TypedParcelCreator(19);

    public final int versionCode;
    public final boolean ignoreGooglePlayServices;
    public final boolean ignoreResolution;
    public final int resolutionResult;
    public final int connectionFlags;

    public ClientFlagsParcel(int versionCode, boolean ignoreGooglePlayServices, boolean ignoreResolution, int resolutionResult, int connectionFlags) {
        this.versionCode = versionCode;
        this.ignoreGooglePlayServices = ignoreGooglePlayServices;
        this.ignoreResolution = ignoreResolution;
        this.resolutionResult = resolutionResult;
        this.connectionFlags = connectionFlags;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeBoolean(dest, 2, ignoreGooglePlayServices);
        SafeParcelWriter.writeBoolean(dest, 3, ignoreResolution);
        SafeParcelWriter.writeInt(dest, 4, resolutionResult);
        SafeParcelWriter.writeInt(dest, 5, connectionFlags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
