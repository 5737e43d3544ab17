// Stand-in for AdMob's ad settings parcel of an overlay. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(8) reads, so a parcel round-trips.
package settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.client.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AdSettingsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSettingsParcel> CREATOR = new TypedParcelCreator(8);

    public final boolean ratingBar;
    public final boolean mobileVariant;
    public final String packageInstaller;
    public final boolean adNetworks;
    public final float scale;
    public final int adContentLimit;
    public final boolean packageStatsEnabled;
    public final boolean soundEnabled;
    public final boolean extraEnabled;

    public AdSettingsParcel(boolean ratingBar, boolean mobileVariant, String packageInstaller, boolean adNetworks, float scale, int adContentLimit, boolean packageStatsEnabled, boolean soundEnabled, boolean extraEnabled) {
        this.ratingBar = ratingBar;
        this.mobileVariant = mobileVariant;
        this.packageInstaller = packageInstaller;
        this.adNetworks = adNetworks;
        this.scale = scale;
        this.adContentLimit = adContentLimit;
        this.packageStatsEnabled = packageStatsEnabled;
        this.soundEnabled = soundEnabled;
        this.extraEnabled = extraEnabled;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 2, ratingBar);
        SafeParcelWriter.writeBoolean(dest, 3, mobileVariant);
        SafeParcelWriter.writeString(dest, 4, packageInstaller, false);
        SafeParcelWriter.writeBoolean(dest, 5, adNetworks);
        SafeParcelWriter.writeFloat(dest, 6, scale);
        SafeParcelWriter.writeInt(dest, 7, adContentLimit);
        SafeParcelWriter.writeBoolean(dest, 8, packageStatsEnabled);
        SafeParcelWriter.writeBoolean(dest, 9, soundEnabled);
        SafeParcelWriter.writeBoolean(dest, 10, extraEnabled);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
