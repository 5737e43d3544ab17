// Stand-in for Play services' connection telemetry configuration parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(21) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IntArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntArrayParcel> CREATOR = new TypedParcelCreator(21);

    public final ClientFlagsParcel clientFlags;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] capabilities;
    public final int value;
    public final int[] connectSpecs;

    public IntArrayParcel(ClientFlagsParcel clientFlags, boolean firstFlag, boolean secondFlag, int[] capabilities, int value, int[] connectSpecs) {
        this.clientFlags = clientFlags;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.capabilities = capabilities;
        this.value = value;
        this.connectSpecs = connectSpecs;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, clientFlags, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, firstFlag);
        SafeParcelWriter.writeBoolean(dest, 3, secondFlag);
        SafeParcelWriter.writeIntArray(dest, 4, capabilities, false);
        SafeParcelWriter.writeInt(dest, 5, value);
        SafeParcelWriter.writeIntArray(dest, 6, connectSpecs, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
