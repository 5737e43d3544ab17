// Stand-in for AdMob's ad overlay info parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(6) reads, so a parcel round-trips.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;
import app.ads.client.TypedParcelCreator;
import com.google.android.gms.internal.ads.rr;
import overlay.IntentCallbackParcel;
import settings.AdSettingsParcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes the overlay's binders, strings and nested parcels into one SafeParcel object for
 * TypedParcelCreator(6) to read back. Ids 1, 15 and 20 to 23 are never written, so a reader gets
 * its own default for them. Any null binder, string or parcelable is left out rather than written
 * as null.
 */
public class AdOverlayInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new TypedParcelCreator(6);

    public final IntentCallbackParcel intentCallback;
    public final IBinder appOpenOverlayInfo;
    public final IBinder interstitialOverlayCallback;
    public final IBinder interstitialOverlayInfo;
    public final IBinder appInstallationDetails;
    public final String appInstallationId;
    public final boolean appOpenNavigateTo;
    public final String appPackageName;
    public final IBinder interstitialAdInfo;
    public final int nativeStatus;
    public final int nativeResult;
    public final String nativeType;
    public final rr webContents;
    public final String appOpenConsentInfo;
    public final AdSettingsParcel appOpenSettings;
    public final IBinder appOpenCustom;
    public final String appOpenConsentInfoData;
    public final String appOpenConsentInfoStatus;
    public final String appOpenConsentInfoVersion;
    public final IBinder nativeCallback;
    public final IBinder nativeBinder;
    public final IBinder extraBinder;

    public AdOverlayInfoParcel(IntentCallbackParcel intentCallback, IBinder appOpenOverlayInfo, IBinder interstitialOverlayCallback, IBinder interstitialOverlayInfo, IBinder appInstallationDetails, String appInstallationId, boolean appOpenNavigateTo, String appPackageName, IBinder interstitialAdInfo, int nativeStatus, int nativeResult, String nativeType, rr webContents, String appOpenConsentInfo, AdSettingsParcel appOpenSettings, IBinder appOpenCustom, String appOpenConsentInfoData, String appOpenConsentInfoStatus, String appOpenConsentInfoVersion, IBinder nativeCallback, IBinder nativeBinder, IBinder extraBinder) {
        this.intentCallback = intentCallback;
        this.appOpenOverlayInfo = appOpenOverlayInfo;
        this.interstitialOverlayCallback = interstitialOverlayCallback;
        this.interstitialOverlayInfo = interstitialOverlayInfo;
        this.appInstallationDetails = appInstallationDetails;
        this.appInstallationId = appInstallationId;
        this.appOpenNavigateTo = appOpenNavigateTo;
        this.appPackageName = appPackageName;
        this.interstitialAdInfo = interstitialAdInfo;
        this.nativeStatus = nativeStatus;
        this.nativeResult = nativeResult;
        this.nativeType = nativeType;
        this.webContents = webContents;
        this.appOpenConsentInfo = appOpenConsentInfo;
        this.appOpenSettings = appOpenSettings;
        this.appOpenCustom = appOpenCustom;
        this.appOpenConsentInfoData = appOpenConsentInfoData;
        this.appOpenConsentInfoStatus = appOpenConsentInfoStatus;
        this.appOpenConsentInfoVersion = appOpenConsentInfoVersion;
        this.nativeCallback = nativeCallback;
        this.nativeBinder = nativeBinder;
        this.extraBinder = extraBinder;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, intentCallback, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, appOpenOverlayInfo, false);
        SafeParcelWriter.writeIBinder(dest, 4, interstitialOverlayCallback, false);
        SafeParcelWriter.writeIBinder(dest, 5, interstitialOverlayInfo, false);
        SafeParcelWriter.writeIBinder(dest, 6, appInstallationDetails, false);
        SafeParcelWriter.writeString(dest, 7, appInstallationId, false);
        SafeParcelWriter.writeBoolean(dest, 8, appOpenNavigateTo);
        SafeParcelWriter.writeString(dest, 9, appPackageName, false);
        SafeParcelWriter.writeIBinder(dest, 10, interstitialAdInfo, false);
        SafeParcelWriter.writeInt(dest, 11, nativeStatus);
        SafeParcelWriter.writeInt(dest, 12, nativeResult);
        SafeParcelWriter.writeString(dest, 13, nativeType, false);
        SafeParcelWriter.writeParcelable(dest, 14, webContents, flags, false);
        SafeParcelWriter.writeString(dest, 16, appOpenConsentInfo, false);
        SafeParcelWriter.writeParcelable(dest, 17, appOpenSettings, flags, false);
        SafeParcelWriter.writeIBinder(dest, 18, appOpenCustom, false);
        SafeParcelWriter.writeString(dest, 19, appOpenConsentInfoData, false);
        SafeParcelWriter.writeString(dest, 24, appOpenConsentInfoStatus, false);
        SafeParcelWriter.writeString(dest, 25, appOpenConsentInfoVersion, false);
        SafeParcelWriter.writeIBinder(dest, 26, nativeCallback, false);
        SafeParcelWriter.writeIBinder(dest, 27, nativeBinder, false);
        SafeParcelWriter.writeIBinder(dest, 28, extraBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
