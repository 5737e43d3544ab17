/*
 * Rebuilds an IntParcelable from a safe-parcel. createFromParcel reads the object header to learn
 * where the object ends, walks each field header up to that end, keeps the int of field 2 and
 * skips the others, then checks that reading stopped exactly at the end.
 */
package androidx.activity.result;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.IntParcelable;

/**
 * Parcel creators that R8 merged into one class; kind picks the type. Only kind 24 is made.
 */
public final class IntParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public IntParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            default: {
                // Kind 24: IntParcelable, whose value is field 2 (what its writeToParcel writes).
                int end = validateObjectHeader(parcel);
                // Stays 0 when field 2 is absent, so an empty object yields IntParcelable(0).
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps the low 16 bits of the header, which hold the field
                    // id.
                    if ((char) header == 2) {
                        // If field 2 appears twice, the later value wins.
                        code = readInt(parcel, header);
                    } else {
                        skipUnknownField(parcel, header);
                    }
                }
                // Throws when reading did not stop exactly at end, instead of returning a partly
                // read object.
                ensureAtEnd(parcel, end);
                return new IntParcelable(code);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            default:
                // Kind 24.
                return new IntParcelable[size];
        }
    }
}
