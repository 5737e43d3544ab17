// Stand-in for an AdMob internal parcel holding one count. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(4) reads, so a parcel round-trips.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AdCountParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdCountParcel> CREATOR = new TypedParcelCreator(4);

    public final int count;

    public AdCountParcel(int count) {
        this.count = count;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, count);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
