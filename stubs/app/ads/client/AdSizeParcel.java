// Stand-in for AdMob's ad size parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(1) reads, so a parcel round-trips.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Keeps an ad size as public final fields and writes them into one SafeParcel object under ids 2
 * to 16 for TypedParcelCreator(1) to read back. A null name or null variants array is left out of
 * the parcel, not written as null.
 */
public class AdSizeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new TypedParcelCreator(1);

    public final String name;
    public final int height;
    public final int heightPixels;
    public final boolean fluid;
    public final int width;
    public final int widthPixels;
    public final AdSizeParcel[] variants;
    public final boolean isFluid;
    public final boolean isFluidHeight;
    public final boolean isFluidWidth;
    public final boolean isFixed;
    public final boolean isFixedHeight;
    public final boolean supportsInterstitial;
    public final boolean interstitial;
    public final boolean banner;

    public AdSizeParcel(String name, int height, int heightPixels, boolean fluid, int width, int widthPixels, AdSizeParcel[] variants, boolean isFluid, boolean isFluidHeight, boolean isFluidWidth, boolean isFixed, boolean isFixedHeight, boolean supportsInterstitial, boolean interstitial, boolean banner) {
        this.name = name;
        this.height = height;
        this.heightPixels = heightPixels;
        this.fluid = fluid;
        this.width = width;
        this.widthPixels = widthPixels;
        this.variants = variants;
        this.isFluid = isFluid;
        this.isFluidHeight = isFluidHeight;
        this.isFluidWidth = isFluidWidth;
        this.isFixed = isFixed;
        this.isFixedHeight = isFixedHeight;
        this.supportsInterstitial = supportsInterstitial;
        this.interstitial = interstitial;
        this.banner = banner;
    }

    /** The size of a full-screen ad, which is what the app open ad asks for. */
    public static AdSizeParcel defaultSize() {
        return new AdSizeParcel("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, name, false);
        SafeParcelWriter.writeInt(dest, 3, height);
        SafeParcelWriter.writeInt(dest, 4, heightPixels);
        SafeParcelWriter.writeBoolean(dest, 5, fluid);
        SafeParcelWriter.writeInt(dest, 6, width);
        SafeParcelWriter.writeInt(dest, 7, widthPixels);
        SafeParcelWriter.writeTypedArray(dest, 8, variants, flags, false);
        SafeParcelWriter.writeBoolean(dest, 9, isFluid);
        SafeParcelWriter.writeBoolean(dest, 10, isFluidHeight);
        SafeParcelWriter.writeBoolean(dest, 11, isFluidWidth);
        SafeParcelWriter.writeBoolean(dest, 12, isFixed);
        SafeParcelWriter.writeBoolean(dest, 13, isFixedHeight);
        SafeParcelWriter.writeBoolean(dest, 14, supportsInterstitial);
        SafeParcelWriter.writeBoolean(dest, 15, interstitial);
        SafeParcelWriter.writeBoolean(dest, 16, banner);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
