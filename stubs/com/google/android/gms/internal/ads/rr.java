// Stand-in for AdMob's web contents parcel of an ad overlay (internal ads.rr). Only its CREATOR is used, to read it out of
// another parcel; its content isn't modelled here, so reading skips the object.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class rr extends AbstractSafeParcelable {
    public static final Parcelable.Creator<rr> CREATOR = new Parcelable.Creator<rr>() {
        @Override public rr createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new rr();
        }

        @Override public rr[] newArray(int size) {
            return new rr[size];
        }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
