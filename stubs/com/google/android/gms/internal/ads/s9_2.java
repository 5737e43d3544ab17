// Stand-in for AdMob's parcel helper (internal ads.s9_2): reads optional parcelables and checks a call's data is used up.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class s9_2 {
    public static final ClassLoader a = s9_2.class.getClassLoader();

    /** A parcelable written behind a 0/1 presence flag. */
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Data left over means the caller wrote more than this side read. */
    public static void b(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }
}
