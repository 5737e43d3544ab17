// Stand-in for a Play services parcel of a name and an int. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(10) reads, so a parcel round-trips.
package pairs;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class NamedIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedIntParcel> CREATOR = new TypedParcelCreator(10);

    public final String name;
    public final int value;

    public NamedIntParcel(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
