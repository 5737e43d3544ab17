// Stand-in for AdMob's ad launcher intent info parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(5) reads, so a parcel round-trips.
package overlay;

import android.os.Parcel;
import android.os.Parcelable;

import android.content.Intent;
import android.os.IBinder;
import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IntentCallbackParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentCallbackParcel> CREATOR = new TypedParcelCreator(5);

    public final String appLink;
    public final String authenticationAppLink;
    public final String postbackIntent;
    public final String appLinkPackage;
    public final String appLinkName;
    public final String appLinkExtras;
    public final String authenticationAppLinkName;
    public final Intent intent;
    public final IBinder authIntent;
    public final boolean callback;

    public IntentCallbackParcel(String appLink, String authenticationAppLink, String postbackIntent, String appLinkPackage, String appLinkName, String appLinkExtras, String authenticationAppLinkName, Intent intent, IBinder authIntent, boolean callback) {
        this.appLink = appLink;
        this.authenticationAppLink = authenticationAppLink;
        this.postbackIntent = postbackIntent;
        this.appLinkPackage = appLinkPackage;
        this.appLinkName = appLinkName;
        this.appLinkExtras = appLinkExtras;
        this.authenticationAppLinkName = authenticationAppLinkName;
        this.intent = intent;
        this.authIntent = authIntent;
        this.callback = callback;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, appLink, false);
        SafeParcelWriter.writeString(dest, 3, authenticationAppLink, false);
        SafeParcelWriter.writeString(dest, 4, postbackIntent, false);
        SafeParcelWriter.writeString(dest, 5, appLinkPackage, false);
        SafeParcelWriter.writeString(dest, 6, appLinkName, false);
        SafeParcelWriter.writeString(dest, 7, appLinkExtras, false);
        SafeParcelWriter.writeString(dest, 8, authenticationAppLinkName, false);
        SafeParcelWriter.writeParcelable(dest, 9, intent, flags, false);
        SafeParcelWriter.writeIBinder(dest, 10, authIntent, false);
        SafeParcelWriter.writeBoolean(dest, 11, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
