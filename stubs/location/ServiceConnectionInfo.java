// Stand-in for a Play services location connection parcel (binders, pending intent, strings). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(28) reads, so a parcel round-trips.
package location;

import android.os.Parcel;
import android.os.Parcelable;

import android.app.PendingIntent;
import android.os.IBinder;
import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ServiceConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceConnectionInfo> CREATOR = new TypedParcelCreator(28);

    public final int versionCode;
    public final IBinder stub;
    public final IBinder stub2;
    public final PendingIntent intent;
    public final String action;
    public final String dataString;

    public ServiceConnectionInfo(int versionCode, IBinder stub, IBinder stub2, PendingIntent intent, String action, String dataString) {
        this.versionCode = versionCode;
        this.stub = stub;
        this.stub2 = stub2;
        this.intent = intent;
        this.action = action;
        this.dataString = dataString;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeIBinder(dest, 2, stub, false);
        SafeParcelWriter.writeIBinder(dest, 3, stub2, false);
        SafeParcelWriter.writeParcelable(dest, 4, intent, flags, false);
        SafeParcelWriter.writeString(dest, 5, action, false);
        SafeParcelWriter.writeString(dest, 6, dataString, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
