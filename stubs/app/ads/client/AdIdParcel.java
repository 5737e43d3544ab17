// Stand-in for an AdMob internal parcel of an ad id (id, time, type, limit-ad-tracking). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(2) reads, so a parcel round-trips.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AdIdParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdIdParcel> CREATOR = new TypedParcelCreator(2);

    public final String id;
    public final long timestamp;
    public final int type;
    public final int limitAdTracking;

    public AdIdParcel(String id, long timestamp, int type, int limitAdTracking) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.limitAdTracking = limitAdTracking;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, type);
        SafeParcelWriter.writeInt(dest, 2, limitAdTracking);
        SafeParcelWriter.writeString(dest, 3, id, false);
        SafeParcelWriter.writeLong(dest, 4, timestamp);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
