// Stand-in for an AdMob internal parcel of an ad event (name, time, data, extras). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(3) reads, so a parcel round-trips.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.Bundle;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes its eight fields under ids 1 to 8 inside one object header; since writeNull is false, a
 * null string, bundle or data is left out instead of being marked.
 */
public class AdEventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdEventParcel> CREATOR = new TypedParcelCreator(3);

    public final String name;
    public final long timestamp;
    public final AdDataParcel data;
    public final Bundle extras;
    public final String type;
    public final String key;
    public final String value;
    public final String tag;

    public AdEventParcel(String name, long timestamp, AdDataParcel data, Bundle extras, String type, String key, String value, String tag) {
        this.name = name;
        this.timestamp = timestamp;
        this.data = data;
        this.extras = extras;
        this.type = type;
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeLong(dest, 2, timestamp);
        SafeParcelWriter.writeParcelable(dest, 3, data, flags, false);
        SafeParcelWriter.writeBundle(dest, 4, extras, false);
        SafeParcelWriter.writeString(dest, 5, type, false);
        SafeParcelWriter.writeString(dest, 6, key, false);
        SafeParcelWriter.writeString(dest, 7, value, false);
        SafeParcelWriter.writeString(dest, 8, tag, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
