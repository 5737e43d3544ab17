// Stand-in for a Play services certificate lookup query parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(25) reads, so a parcel round-trips.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;
import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConsentInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConsentInfo> CREATOR = new TypedParcelCreator(25);

    public final String packageName;
    public final boolean isUserConsent;
    public final boolean isTestFlag;
    public final IBinder info;
    public final boolean isAutoConsent;

    public ConsentInfo(String packageName, boolean isUserConsent, boolean isTestFlag, IBinder info, boolean isAutoConsent) {
        this.packageName = packageName;
        this.isUserConsent = isUserConsent;
        this.isTestFlag = isTestFlag;
        this.info = info;
        this.isAutoConsent = isAutoConsent;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, packageName, false);
        SafeParcelWriter.writeBoolean(dest, 2, isUserConsent);
        SafeParcelWriter.writeBoolean(dest, 3, isTestFlag);
        SafeParcelWriter.writeIBinder(dest, 4, info, false);
        SafeParcelWriter.writeBoolean(dest, 5, isAutoConsent);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
