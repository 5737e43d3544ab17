// Stand-in for Play services' connection info parcel (extras, features, telemetry). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(20) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.Bundle;
import app.ads.client.TypedParcelCreator;
import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ClientExtrasParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientExtrasParcel> CREATOR = new TypedParcelCreator(20);

    public final Bundle buffer;
    public final Feature[] details;
    public final int limit;
    public final IntArrayParcel annotation;

    public ClientExtrasParcel(Bundle buffer, Feature[] details, int limit, IntArrayParcel annotation) {
        this.buffer = buffer;
        this.details = details;
        this.limit = limit;
        this.annotation = annotation;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, buffer, false);
        SafeParcelWriter.writeTypedArray(dest, 2, details, flags, false);
        SafeParcelWriter.writeInt(dest, 3, limit);
        SafeParcelWriter.writeParcelable(dest, 4, annotation, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
