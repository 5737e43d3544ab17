// Stand-in for Play services location's request-update parcel (a LocationRequest and its clients). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(29) reads, so a parcel round-trips.
package location;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;
import com.google.android.gms.location.LocationRequest;
import java.util.List;
import service.ScopeInfo;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class LocationRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new TypedParcelCreator(29);

    public final LocationRequest request;
    public final List<ScopeInfo> clients;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String packageNameForFusionFloor;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final String extraName;
    public final long requestedMaxWaitTimeMillis;

    public LocationRequestParcel(LocationRequest request, List<ScopeInfo> clients, boolean firstFlag, boolean secondFlag, String packageNameForFusionFloor, boolean thirdFlag, boolean fourthFlag, String extraName, long requestedMaxWaitTimeMillis) {
        this.request = request;
        this.clients = clients;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.packageNameForFusionFloor = packageNameForFusionFloor;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.extraName = extraName;
        this.requestedMaxWaitTimeMillis = requestedMaxWaitTimeMillis;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, request, flags, false);
        SafeParcelWriter.writeTypedList(dest, 5, clients, false);
        SafeParcelWriter.writeBoolean(dest, 8, firstFlag);
        SafeParcelWriter.writeBoolean(dest, 9, secondFlag);
        SafeParcelWriter.writeString(dest, 10, packageNameForFusionFloor, false);
        SafeParcelWriter.writeBoolean(dest, 11, thirdFlag);
        SafeParcelWriter.writeBoolean(dest, 12, fourthFlag);
        SafeParcelWriter.writeString(dest, 13, extraName, false);
        SafeParcelWriter.writeLong(dest, 14, requestedMaxWaitTimeMillis);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
