// Stand-in for Play services' method invocation parcel (telemetry). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(16) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class FeatureParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureParcel> CREATOR = new TypedParcelCreator(16);

    public final int scoreVal;
    public final int pwrTimeAcVal;
    public final int pwrTimeBatVal;
    public final long workingTimeVal;
    public final long idleTimeVal;
    public final String moduleStr;
    public final String versionStr;
    public final int notProtectedFlag;
    public final int version;

    public FeatureParcel(int scoreVal, int pwrTimeAcVal, int pwrTimeBatVal, long workingTimeVal, long idleTimeVal, String moduleStr, String versionStr, int notProtectedFlag, int version) {
        this.scoreVal = scoreVal;
        this.pwrTimeAcVal = pwrTimeAcVal;
        this.pwrTimeBatVal = pwrTimeBatVal;
        this.workingTimeVal = workingTimeVal;
        this.idleTimeVal = idleTimeVal;
        this.moduleStr = moduleStr;
        this.versionStr = versionStr;
        this.notProtectedFlag = notProtectedFlag;
        this.version = version;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, scoreVal);
        SafeParcelWriter.writeInt(dest, 2, pwrTimeAcVal);
        SafeParcelWriter.writeInt(dest, 3, pwrTimeBatVal);
        SafeParcelWriter.writeLong(dest, 4, workingTimeVal);
        SafeParcelWriter.writeLong(dest, 5, idleTimeVal);
        SafeParcelWriter.writeString(dest, 6, moduleStr, false);
        SafeParcelWriter.writeString(dest, 7, versionStr, false);
        SafeParcelWriter.writeInt(dest, 8, notProtectedFlag);
        SafeParcelWriter.writeInt(dest, 9, version);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
