package app.ads.client;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readFloat;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readSize;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.rr;
import com.google.android.gms.location.LocationRequest;

import common.ConsentInfo;
import common.PackageCheckResult;
import common.PackageInfoResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import service.AccountInfoParcel;
import service.ClientExtrasParcel;
import service.ClientFlagsParcel;
import service.FeatureParcel;
import service.IntArrayParcel;
import service.ScopeInfo;
import service.ScopeListParcel;
import service.ServiceInfoParcel;
import service.ServiceRequest;
import settings.AdSettingsParcel;
import overlay.IntentCallbackParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import values.NamedValue;
import location.LocationRequestParcel;
import location.ServiceConnectionInfo;
import pairs.NamedIntParcel;
import pairs.StringPairParcel;

import java.util.ArrayList;

/**
 * Creates one of several parcelable types, chosen by the type given to the constructor.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags) {
        // beginObjectHeader writes the object header id 20293 (0x4F45)
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.clientVersion);
        SafeParcelWriter.writeInt(parcel, 2, request.calledPackageVersion);
        SafeParcelWriter.writeInt(parcel, 3, request.versionCode);
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.serviceBinder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.data, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, request.clientSupportedFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.serverSupportedFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, request.favoredForDevice);
        SafeParcelWriter.writeInt(parcel, 13, request.minApiLevel);
        SafeParcelWriter.writeBoolean(parcel, 14, request.idTokenRequested);
        SafeParcelWriter.writeString(parcel, 15, request.idToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new AdRequestParcel[size];
            case 1:
                return new AdSizeParcel[size];
            case 2:
                return new AdIdParcel[size];
            case 3:
                return new AdEventParcel[size];
            case 4:
                return new AdCountParcel[size];
            case 5:
                return new IntentCallbackParcel[size];
            case 6:
                return new AdOverlayInfoParcel[size];
            case 7:
                return new NamedValue[size];
            case 8:
                return new AdSettingsParcel[size];
            case 9:
                return new StringPairParcel[size];
            case 10:
                return new NamedIntParcel[size];
            case 11:
                return new GoogleSignInAccount[size];
            case 12:
                return new Scope[size];
            case 13:
                return new Status[size];
            case 14:
                return new ScopeInfo[size];
            case 15:
                return new ScopeListParcel[size];
            case 16:
                return new FeatureParcel[size];
            case 17:
                return new AccountInfoParcel[size];
            case 18:
                return new ServiceInfoParcel[size];
            case 19:
                return new ClientFlagsParcel[size];
            case 20:
                return new ClientExtrasParcel[size];
            case 21:
                return new IntArrayParcel[size];
            case 22:
                return new ServiceRequest[size];
            case 23:
                return new ConnectionResult[size];
            case 24:
                return new Feature[size];
            case 25:
                return new ConsentInfo[size];
            case 26:
                return new PackageCheckResult[size];
            case 27:
                return new PackageInfoResult[size];
            case 28:
                return new ServiceConnectionInfo[size];
            default:
                return new LocationRequestParcel[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end;
        switch (type) {
            case 0:
                end = validateObjectHeader(parcel);
                long adRequestTimestamp = 0L;
                int adRequestVersionCode = 0;
                int adRequestType = 0;
                Bundle adRequestNetworkExtras = null;
                Bundle adRequestMobileAdsBundle = null;
                int adRequestGender = 0;
                boolean adRequestLocationSet = false;
                ArrayList adRequestKeywords = null;
                boolean adRequestForceRefresh = false;
                String adRequestLocationValue = null;
                LocationSettings adRequestLocationSettings = null;
                Location adRequestLocation = null;
                boolean adRequestImmediateApplicable = false;
                String adRequestHint = null;
                String adRequestContentUrl = null;
                Bundle adRequestPublisherExtras = null;
                ArrayList adRequestTestDevices = null;
                String adRequestDebugHint = null;
                int adRequestAppInfoVersionCode = 0;
                ArrayList adRequestExtraList = null;
                String adRequestAppInfoVersionString = null;
                AppInfoParcel adRequestAppInfo = null;
                int adRequestFiller = 0;
                String adRequestExtraValue = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();

                    switch ((char) recordType) {
                        case 1:
                            adRequestVersionCode = readInt(parcel, recordType);
                            break;
                        case 2:
                            adRequestTimestamp = readLong(parcel, recordType);
                            break;
                        case 3:
                            adRequestNetworkExtras = createBundle(parcel, recordType);
                            break;
                        case 4:
                            adRequestType = readInt(parcel, recordType);
                            break;
                        case 5:
                            adRequestKeywords = createStringList(parcel, recordType);
                            break;
                        case 6:
                            adRequestForceRefresh = readBoolean(parcel, recordType);
                            break;
                        case 7:
                            adRequestGender = readInt(parcel, recordType);
                            break;
                        case 8:
                            adRequestLocationSet = readBoolean(parcel, recordType);
                            break;
                        case 9:
                            adRequestLocationValue = createString(parcel, recordType);
                            break;
                        case 10:
                            adRequestLocationSettings = (LocationSettings) createParcelable(parcel, recordType, LocationSettings.CREATOR);
                            break;
                        case 11:
                            adRequestLocation = (Location) createParcelable(parcel, recordType, Location.CREATOR);
                            break;
                        case 12:
                            adRequestHint = createString(parcel, recordType);
                            break;
                        case 13:
                            adRequestMobileAdsBundle = createBundle(parcel, recordType);
                            break;
                        case 14:
                            adRequestPublisherExtras = createBundle(parcel, recordType);
                            break;
                        case 15:
                            adRequestTestDevices = createStringList(parcel, recordType);
                            break;
                        case 16:
                            adRequestContentUrl = createString(parcel, recordType);
                            break;
                        case 17:
                            adRequestDebugHint = createString(parcel, recordType);
                            break;
                        case 18:
                            adRequestImmediateApplicable = readBoolean(parcel, recordType);
                            break;
                        case 19:
                            adRequestAppInfo = (AppInfoParcel) createParcelable(parcel, recordType, AppInfoParcel.CREATOR);
                            break;
                        case 20:
                            adRequestAppInfoVersionCode = readInt(parcel, recordType);
                            break;
                        case 21:
                            adRequestAppInfoVersionString = createString(parcel, recordType);
                            break;
                        case 22:
                            adRequestExtraList = createStringList(parcel, recordType);
                            break;
                        case 23:
                            adRequestFiller = readInt(parcel, recordType);
                            break;
                        case 24:
                            adRequestExtraValue = createString(parcel, recordType);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new AdRequestParcel(adRequestVersionCode, adRequestTimestamp, adRequestNetworkExtras, adRequestType, adRequestKeywords, adRequestForceRefresh, adRequestGender, adRequestLocationSet, adRequestLocationValue, adRequestLocationSettings, adRequestLocation, adRequestHint, adRequestMobileAdsBundle, adRequestPublisherExtras, adRequestTestDevices, adRequestContentUrl, adRequestDebugHint, adRequestImmediateApplicable, adRequestAppInfo, adRequestAppInfoVersionCode, adRequestAppInfoVersionString, adRequestExtraList, adRequestFiller, adRequestExtraValue);
            case 1:
                end = validateObjectHeader(parcel);
                String adSizeName = null;
                int adSizeHeight = 0;
                int adSizeHeightPixels = 0;
                boolean adSizeFluid = false;
                int adSizeWidth = 0;
                int adSizeWidthPixels = 0;
                AdSizeParcel[] adSizeVariants = null;
                boolean adSizeIsFluid = false;
                boolean adSizeIsFluidHeight = false;
                boolean adSizeIsFluidWidth = false;
                boolean adSizeIsFixed = false;
                boolean adSizeIsFixedHeight = false;
                boolean adSizeSupportsInterstitial = false;
                boolean adSizeInterstitial = false;
                boolean adSizeBanner = false;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    switch ((char) recordType) {
                        case '\u0002':
                            adSizeName = createString(parcel, recordType);
                            break;
                        case '\u0003':
                            adSizeHeight = readInt(parcel, recordType);
                            break;
                        case '\u0004':
                            adSizeHeightPixels = readInt(parcel, recordType);
                            break;
                        case '\u0005':
                            adSizeFluid = readBoolean(parcel, recordType);
                            break;
                        case '\u0006':
                            adSizeWidth = readInt(parcel, recordType);
                            break;
                        case '\u0007':
                            adSizeWidthPixels = readInt(parcel, recordType);
                            break;
                        case '\b':
                            adSizeVariants = (AdSizeParcel[]) createTypedArray(parcel, recordType, AdSizeParcel.CREATOR);
                            break;
                        case '\t':
                            adSizeIsFluid = readBoolean(parcel, recordType);
                            break;
                        case '\n':
                            adSizeIsFluidHeight = readBoolean(parcel, recordType);
                            break;
                        case '\u000b':
                            adSizeIsFluidWidth = readBoolean(parcel, recordType);
                            break;
                        case '\f':
                            adSizeIsFixed = readBoolean(parcel, recordType);
                            break;
                        case '\r':
                            adSizeIsFixedHeight = readBoolean(parcel, recordType);
                            break;
                        case '\u000e':
                            adSizeSupportsInterstitial = readBoolean(parcel, recordType);
                            break;
                        case '\u000f':
                            adSizeInterstitial = readBoolean(parcel, recordType);
                            break;
                        case '\u0010':
                            adSizeBanner = readBoolean(parcel, recordType);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new AdSizeParcel(adSizeName, adSizeHeight, adSizeHeightPixels, adSizeFluid, adSizeWidth, adSizeWidthPixels, adSizeVariants, adSizeIsFluid, adSizeIsFluidHeight, adSizeIsFluidWidth, adSizeIsFixed, adSizeIsFixedHeight, adSizeSupportsInterstitial, adSizeInterstitial, adSizeBanner);
            case 2:
                end = validateObjectHeader(parcel);
                String adIdId = null;
                long adIdTimestamp = 0L;
                int adIdType = 0;
                int adIdLimitAdTracking = 0;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    skipUnknownField(parcel, recordType);
                                } else {
                                    adIdTimestamp = readLong(parcel, recordType);
                                }
                            } else {
                                adIdId = createString(parcel, recordType);
                            }
                        } else {
                            adIdLimitAdTracking = readInt(parcel, recordType);
                        }
                    } else {
                        adIdType = readInt(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new AdIdParcel(adIdId, adIdTimestamp, adIdType, adIdLimitAdTracking);
            case 3:
                end = validateObjectHeader(parcel);
                long adEventTimestamp = 0L;
                String adEventName = null;
                AdDataParcel adEventData = null;
                Bundle adEventExtras = null;
                String adEventType = null;
                String adEventKey = null;
                String adEventValue = null;
                String adEventTag = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    switch ((char) recordType) {
                        case '\u0001':
                            adEventName = createString(parcel, recordType);
                            break;
                        case '\u0002':
                            adEventTimestamp = readLong(parcel, recordType);
                            break;
                        case '\u0003':
                            adEventData = (AdDataParcel) createParcelable(parcel, recordType, AdDataParcel.CREATOR);
                            break;
                        case '\u0004':
                            adEventExtras = createBundle(parcel, recordType);
                            break;
                        case '\u0005':
                            adEventType = createString(parcel, recordType);
                            break;
                        case '\u0006':
                            adEventKey = createString(parcel, recordType);
                            break;
                        case '\u0007':
                            adEventValue = createString(parcel, recordType);
                            break;
                        case '\b':
                            adEventTag = createString(parcel, recordType);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new AdEventParcel(adEventName, adEventTimestamp, adEventData, adEventExtras, adEventType, adEventKey, adEventValue, adEventTag);
            case 4:
                end = validateObjectHeader(parcel);
                int adCountCount = 0;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    if ((char) recordType != '\u0002') {
                        skipUnknownField(parcel, recordType);
                    } else {
                        adCountCount = readInt(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new AdCountParcel(adCountCount);
            case 5:
                end = validateObjectHeader(parcel);
                String intentCallbackAppLink = null;
                String intentCallbackAuthenticationAppLink = null;
                String intentCallbackPostbackIntent = null;
                String intentCallbackAppLinkPackage = null;
                String intentCallbackAppLinkName = null;
                String intentCallbackAppLinkExtras = null;
                String intentCallbackAuthenticationAppLinkName = null;
                Intent intentCallbackIntent = null;
                IBinder intentCallbackAuthIntent = null;
                boolean intentCallbackCallback = false;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    switch ((char) recordType) {
                        case '\u0002':
                            intentCallbackAppLink = createString(parcel, recordType);
                            break;
                        case '\u0003':
                            intentCallbackAuthenticationAppLink = createString(parcel, recordType);
                            break;
                        case '\u0004':
                            intentCallbackPostbackIntent = createString(parcel, recordType);
                            break;
                        case '\u0005':
                            intentCallbackAppLinkPackage = createString(parcel, recordType);
                            break;
                        case '\u0006':
                            intentCallbackAppLinkName = createString(parcel, recordType);
                            break;
                        case '\u0007':
                            intentCallbackAppLinkExtras = createString(parcel, recordType);
                            break;
                        case '\b':
                            intentCallbackAuthenticationAppLinkName = createString(parcel, recordType);
                            break;
                        case '\t':
                            intentCallbackIntent = (Intent) createParcelable(parcel, recordType, Intent.CREATOR);
                            break;
                        case '\n':
                            intentCallbackAuthIntent = readIBinder(parcel, recordType);
                            break;
                        case '\u000b':
                            intentCallbackCallback = readBoolean(parcel, recordType);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new IntentCallbackParcel(intentCallbackAppLink, intentCallbackAuthenticationAppLink, intentCallbackPostbackIntent, intentCallbackAppLinkPackage, intentCallbackAppLinkName, intentCallbackAppLinkExtras, intentCallbackAuthenticationAppLinkName, intentCallbackIntent, intentCallbackAuthIntent, intentCallbackCallback);
            case 6:
                int overlayEnd = validateObjectHeader(parcel);
                IntentCallbackParcel adOverlayIntentCallback = null;
                IBinder adOverlayAppOpenOverlayInfo = null;
                IBinder adOverlayInterstitialOverlayCallback = null;
                IBinder adOverlayInterstitialOverlayInfo = null;
                IBinder adOverlayAppInstallationDetails = null;
                String adOverlayAppInstallationId = null;
                String adOverlayAppPackageName = null;
                IBinder adOverlayInterstitialAdInfo = null;
                IBinder adOverlayNativeCallback = null;
                int adOverlayNativeStatus = 0;
                int adOverlayNativeResult = 0;
                String adOverlayNativeType = null;
                IBinder adOverlayNativeBinder = null;
                IBinder adOverlayExtraBinder = null;
                rr adOverlayWebContents = null;
                String adOverlayAppOpenConsentInfo = null;
                String adOverlayAppOpenConsentInfoData = null;
                String adOverlayAppOpenConsentInfoStatus = null;
                String adOverlayAppOpenConsentInfoVersion = null;
                boolean adOverlayAppOpenNavigateTo = false;
                AdSettingsParcel adOverlayAppOpenSettings = null;
                IBinder adOverlayAppOpenCustom = null;

                while (parcel.dataPosition() < overlayEnd) {
                    int readFetchData = parcel.readInt();
                    switch ((char) readFetchData) {
                        case '\u0002':
                            adOverlayIntentCallback = (IntentCallbackParcel) createParcelable(parcel, readFetchData, IntentCallbackParcel.CREATOR);
                            break;
                        case '\u0003':
                            adOverlayAppOpenOverlayInfo = readIBinder(parcel, readFetchData);
                            break;
                        case '\u0004':
                            adOverlayInterstitialOverlayCallback = readIBinder(parcel, readFetchData);
                            break;
                        case '\u0005':
                            adOverlayInterstitialOverlayInfo = readIBinder(parcel, readFetchData);
                            break;
                        case '\u0006':
                            adOverlayAppInstallationDetails = readIBinder(parcel, readFetchData);
                            break;
                        case '\u0007':
                            adOverlayAppInstallationId = createString(parcel, readFetchData);
                            break;
                        case '\b':
                            adOverlayAppOpenNavigateTo = readBoolean(parcel, readFetchData);
                            break;
                        case '\t':
                            adOverlayAppPackageName = createString(parcel, readFetchData);
                            break;
                        case '\n':
                            adOverlayInterstitialAdInfo = readIBinder(parcel, readFetchData);
                            break;
                        case '\u000b':
                            adOverlayNativeStatus = readInt(parcel, readFetchData);
                            break;
                        case '\f':
                            adOverlayNativeResult = readInt(parcel, readFetchData);
                            break;
                        case '\r':
                            adOverlayNativeType = createString(parcel, readFetchData);
                            break;
                        case '\u000e':
                            adOverlayWebContents = (rr) createParcelable(parcel, readFetchData, rr.CREATOR);
                            break;
                        case '\u0010':
                            adOverlayAppOpenConsentInfo = createString(parcel, readFetchData);
                            break;
                        case '\u0011':
                            adOverlayAppOpenSettings = (AdSettingsParcel) createParcelable(parcel, readFetchData, AdSettingsParcel.CREATOR);
                            break;
                        case '\u0012':
                            adOverlayAppOpenCustom = readIBinder(parcel, readFetchData);
                            break;
                        case '\u0013':
                            adOverlayAppOpenConsentInfoData = createString(parcel, readFetchData);
                            break;
                        case '\u0018':
                            adOverlayAppOpenConsentInfoStatus = createString(parcel, readFetchData);
                            break;
                        case '\u0019':
                            adOverlayAppOpenConsentInfoVersion = createString(parcel, readFetchData);
                            break;
                        case '\u001a':
                            adOverlayNativeCallback = readIBinder(parcel, readFetchData);
                            break;
                        case '\u001b':
                            adOverlayNativeBinder = readIBinder(parcel, readFetchData);
                            break;
                        case '\u001c':
                            adOverlayExtraBinder = readIBinder(parcel, readFetchData);
                            break;
                        default:
                            skipUnknownField(parcel, readFetchData);
                            break;
                    }
                }

                ensureAtEnd(parcel, overlayEnd);
                return new AdOverlayInfoParcel(adOverlayIntentCallback, adOverlayAppOpenOverlayInfo, adOverlayInterstitialOverlayCallback, adOverlayInterstitialOverlayInfo, adOverlayAppInstallationDetails, adOverlayAppInstallationId, adOverlayAppOpenNavigateTo, adOverlayAppPackageName, adOverlayInterstitialAdInfo, adOverlayNativeStatus, adOverlayNativeResult, adOverlayNativeType, adOverlayWebContents, adOverlayAppOpenConsentInfo, adOverlayAppOpenSettings, adOverlayAppOpenCustom, adOverlayAppOpenConsentInfoData, adOverlayAppOpenConsentInfoStatus, adOverlayAppOpenConsentInfoVersion, adOverlayNativeCallback, adOverlayNativeBinder, adOverlayExtraBinder);
            case 7:
                end = validateObjectHeader(parcel);
                String namedValueName = null;
                int namedValueValue = 0;

                while (parcel.dataPosition() < end) {
                    int readFetchData2 = parcel.readInt();
                    char field = (char) readFetchData2;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            skipUnknownField(parcel, readFetchData2);
                        } else {
                            namedValueValue = readInt(parcel, readFetchData2);
                        }
                    } else {
                        namedValueName = createString(parcel, readFetchData2);
                    }
                }

                ensureAtEnd(parcel, end);
                return new NamedValue(namedValueName, namedValueValue);
            case 8:
                end = validateObjectHeader(parcel);
                float adSettingsScale = 0.0F;
                boolean adSettingsPackageStatsEnabled = false;
                String adSettingsPackageInstaller = null;
                int adSettingsAdContentLimit = 0;
                boolean adSettingsAdNetworks = false;
                boolean adSettingsRatingBar = false;
                boolean adSettingsSoundEnabled = false;
                boolean adSettingsMobileVariant = false;
                boolean adSettingsExtraEnabled = false;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    switch (((char) recordType)) {
                        case '\u0002':
                            adSettingsRatingBar = readBoolean(parcel, recordType);
                            break;
                        case '\u0003':
                            adSettingsMobileVariant = readBoolean(parcel, recordType);
                            break;
                        case '\u0004':
                            adSettingsPackageInstaller = createString(parcel, recordType);
                            break;
                        case '\u0005':
                            adSettingsAdNetworks = readBoolean(parcel, recordType);
                            break;
                        case '\u0006':
                            adSettingsScale = readFloat(parcel, recordType);
                            break;
                        case '\u0007':
                            adSettingsAdContentLimit = readInt(parcel, recordType);
                            break;
                        case '\b':
                            adSettingsPackageStatsEnabled = readBoolean(parcel, recordType);
                            break;
                        case '\t':
                            adSettingsSoundEnabled = readBoolean(parcel, recordType);
                            break;
                        case '\n':
                            adSettingsExtraEnabled = readBoolean(parcel, recordType);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new AdSettingsParcel(adSettingsRatingBar, adSettingsMobileVariant, adSettingsPackageInstaller, adSettingsAdNetworks, adSettingsScale, adSettingsAdContentLimit, adSettingsPackageStatsEnabled, adSettingsSoundEnabled, adSettingsExtraEnabled);
            case 9:
                end = validateObjectHeader(parcel);
                String stringPairKey = null;
                String stringPairValue = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            skipUnknownField(parcel, recordType);
                        } else {
                            stringPairValue = createString(parcel, recordType);
                        }
                    } else {
                        stringPairKey = createString(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new StringPairParcel(stringPairKey, stringPairValue);

            case 10:
                end = validateObjectHeader(parcel);
                String namedIntParcelName = null;
                int namedIntParcelValue = 0;

                while (parcel.dataPosition() < end) {
                    int readFetchData2 = parcel.readInt();
                    char field = (char) readFetchData2;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            skipUnknownField(parcel, readFetchData2);
                        } else {
                            namedIntParcelValue = readInt(parcel, readFetchData2);
                        }
                    } else {
                        namedIntParcelName = createString(parcel, readFetchData2);
                    }
                }

                ensureAtEnd(parcel, end);
                return new NamedIntParcel(namedIntParcelName, namedIntParcelValue);
            case 11:
                end = validateObjectHeader(parcel);
                int googleSignInAccountVersionCode = 0;
                String googleSignInAccountId = null;
                String googleSignInAccountTokenId = null;
                String googleSignInAccountEmail = null;
                String googleSignInAccountDisplayName = null;
                Uri googleSignInAccountPhotoUrl = null;
                String googleSignInAccountAccessToken = null;
                String googleSignInAccountIdToken = null;
                ArrayList googleSignInAccountScopes = null;
                String googleSignInAccountServerAuthCode = null;
                String googleSignInAccountGivenName = null;
                long googleSignInAccountExpand = 0L;

                while (parcel.dataPosition() < end) {
                    int readFetchData3 = parcel.readInt();
                    switch (((char) readFetchData3)) {
                        case '\u0001':
                            googleSignInAccountVersionCode = readInt(parcel, readFetchData3);
                            break;
                        case '\u0002':
                            googleSignInAccountId = createString(parcel, readFetchData3);
                            break;
                        case '\u0003':
                            googleSignInAccountTokenId = createString(parcel, readFetchData3);
                            break;
                        case '\u0004':
                            googleSignInAccountEmail = createString(parcel, readFetchData3);
                            break;
                        case '\u0005':
                            googleSignInAccountDisplayName = createString(parcel, readFetchData3);
                            break;
                        case '\u0006':
                            googleSignInAccountPhotoUrl = (Uri) createParcelable(parcel, readFetchData3, Uri.CREATOR);
                            break;
                        case '\u0007':
                            googleSignInAccountAccessToken = createString(parcel, readFetchData3);
                            break;
                        case '\b':
                            googleSignInAccountExpand = readLong(parcel, readFetchData3);
                            break;
                        case '\t':
                            googleSignInAccountIdToken = createString(parcel, readFetchData3);
                            break;
                        case '\n':
                            googleSignInAccountScopes = createTypedList(parcel, readFetchData3, Scope.CREATOR);
                            break;
                        case '\u000b':
                            googleSignInAccountServerAuthCode = createString(parcel, readFetchData3);
                            break;
                        case '\f':
                            googleSignInAccountGivenName = createString(parcel, readFetchData3);
                            break;
                        default:
                            skipUnknownField(parcel, readFetchData3);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(googleSignInAccountVersionCode, googleSignInAccountId, googleSignInAccountTokenId, googleSignInAccountEmail, googleSignInAccountDisplayName, googleSignInAccountPhotoUrl, googleSignInAccountAccessToken, googleSignInAccountExpand, googleSignInAccountIdToken, googleSignInAccountScopes, googleSignInAccountServerAuthCode, googleSignInAccountGivenName);

            case 12:
                end = validateObjectHeader(parcel);
                int scopeVersionCode = 0;
                String scopeScopeUri = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            skipUnknownField(parcel, recordType);
                        } else {
                            scopeScopeUri = createString(parcel, recordType);
                        }
                    } else {
                        scopeVersionCode = readInt(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new Scope(scopeScopeUri);
            case 13:
                end = validateObjectHeader(parcel);
                int statusVersionCode = 0;
                int status = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ConnectionResult resolutionResult = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    switch (((char) recordType)) {
                        case '\u0001':
                            status = readInt(parcel, recordType);
                            break;
                        case '\u0002':
                            statusMessage = createString(parcel, recordType);
                            break;
                        case '\u0003':
                            pendingIntent = (PendingIntent) createParcelable(parcel, recordType, PendingIntent.CREATOR);
                            break;
                        case '\u0004':
                            resolutionResult = (ConnectionResult) createParcelable(parcel, recordType, ConnectionResult.CREATOR);
                            break;
                        case '\u03e8':
                            statusVersionCode = readInt(parcel, recordType);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                // The real Status takes the resolution from its ConnectionResult when there is one
                return resolutionResult != null ? new Status(resolutionResult, statusMessage, status) : new Status(status, statusMessage, pendingIntent);
            case 14:
                end = validateObjectHeader(parcel);
                int scopeInfoFeatureIndex = 0;
                String scopeInfoVersionString = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            skipUnknownField(parcel, recordType);
                        } else {
                            scopeInfoVersionString = createString(parcel, recordType);
                        }
                    } else {
                        scopeInfoFeatureIndex = readInt(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new ScopeInfo(scopeInfoVersionString, scopeInfoFeatureIndex);
            case 15:
                end = validateObjectHeader(parcel);
                int scopeListVersionCode = 0;
                ArrayList scopeListItems = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            skipUnknownField(parcel, recordType);
                        } else {
                            scopeListItems = createTypedList(parcel, recordType, FeatureParcel.CREATOR);
                        }
                    } else {
                        scopeListVersionCode = readInt(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new ScopeListParcel(scopeListVersionCode, scopeListItems);
            case 16:
                end = validateObjectHeader(parcel);
                int scoreVal = 0;
                int pwrTimeAcVal = 0;
                int pwrTimeBatVal = 0;
                long workingTimeVal = 0L;
                long idleTimeVal = 0L;
                String moduleStr = null;
                String versionStr = null;
                int notProtectedFlag = 0;
                int version = -1;

                while (parcel.dataPosition() < end) {
                    int readFetchData2 = parcel.readInt();
                    switch (((char) readFetchData2)) {
                        case '\u0001':
                            scoreVal = readInt(parcel, readFetchData2);
                            break;
                        case '\u0002':
                            pwrTimeAcVal = readInt(parcel, readFetchData2);
                            break;
                        case '\u0003':
                            pwrTimeBatVal = readInt(parcel, readFetchData2);
                            break;
                        case '\u0004':
                            workingTimeVal = readLong(parcel, readFetchData2);
                            break;
                        case '\u0005':
                            idleTimeVal = readLong(parcel, readFetchData2);
                            break;
                        case '\u0006':
                            moduleStr = createString(parcel, readFetchData2);
                            break;
                        case '\u0007':
                            versionStr = createString(parcel, readFetchData2);
                            break;
                        case '\b':
                            notProtectedFlag = readInt(parcel, readFetchData2);
                            break;
                        case '\t':
                            version = readInt(parcel, readFetchData2);
                            break;
                        default:
                            skipUnknownField(parcel, readFetchData2);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new FeatureParcel(scoreVal, pwrTimeAcVal, pwrTimeBatVal, workingTimeVal, idleTimeVal, moduleStr, versionStr, notProtectedFlag, version);
            case 17:
                end = validateObjectHeader(parcel);
                int infoParcelVersionCode = 0;
                Account infoParcelAccount = null;
                int infoParcelUserId = 0;
                GoogleSignInAccount infoParcelGoogleSignInAccount = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    switch (((char) recordType)) {
                        case '\u0001':
                            infoParcelVersionCode = readInt(parcel, recordType);
                            break;
                        case '\u0002':
                            infoParcelAccount = (Account) createParcelable(parcel, recordType, Account.CREATOR);
                            break;
                        case '\u0003':
                            infoParcelUserId = readInt(parcel, recordType);
                            break;
                        case '\u0004':
                            infoParcelGoogleSignInAccount = (GoogleSignInAccount) createParcelable(parcel, recordType, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new AccountInfoParcel(infoParcelVersionCode, infoParcelAccount, infoParcelUserId, infoParcelGoogleSignInAccount);
            case 18:
                end = validateObjectHeader(parcel);
                IBinder infoParcelService = null;
                ConnectionResult infoParcelResolution = null;
                int infoParcelVersionCode2 = 0;
                boolean infoParcelResolutionNeeded = false;
                boolean infoParcelInterfaceOnly = false;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        switch (field) {
                            case '\u0002':
                                infoParcelService = readIBinder(parcel, recordType);
                                break;
                            case '\u0003':
                                infoParcelResolution = (ConnectionResult) createParcelable(parcel, recordType, ConnectionResult.CREATOR);
                                break;
                            case '\u0004':
                                infoParcelResolutionNeeded = readBoolean(parcel, recordType);
                                break;
                            case '\u0005':
                                infoParcelInterfaceOnly = readBoolean(parcel, recordType);
                                break;
                            default:
                                skipUnknownField(parcel, recordType);
                                break;
                        }
                    } else {
                        infoParcelVersionCode2 = readInt(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new ServiceInfoParcel(infoParcelVersionCode2, infoParcelService, infoParcelResolution, infoParcelResolutionNeeded, infoParcelInterfaceOnly);
            case 19:
                end = validateObjectHeader(parcel);
                int flagsParcelVersionCode = 0;
                boolean flagsParcelIgnoreGooglePlayServices = false;
                boolean flagsParcelIgnoreResolution = false;
                int flagsParcelResolutionResult = 0;
                int flagsParcelConnectionFlags = 0;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    switch (((char) recordType)) {
                        case '\u0001':
                            flagsParcelVersionCode = readInt(parcel, recordType);
                            break;
                        case '\u0002':
                            flagsParcelIgnoreGooglePlayServices = readBoolean(parcel, recordType);
                            break;
                        case '\u0003':
                            flagsParcelIgnoreResolution = readBoolean(parcel, recordType);
                            break;
                        case '\u0004':
                            flagsParcelResolutionResult = readInt(parcel, recordType);
                            break;
                        case '\u0005':
                            flagsParcelConnectionFlags = readInt(parcel, recordType);
                            break;
                        default:
                            skipUnknownField(parcel, recordType);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new ClientFlagsParcel(flagsParcelVersionCode, flagsParcelIgnoreGooglePlayServices, flagsParcelIgnoreResolution, flagsParcelResolutionResult, flagsParcelConnectionFlags);
            case 20:
                end = validateObjectHeader(parcel);
                Bundle extrasParcelBuffer = null;
                Feature[] extrasParcelDetails = null;
                int extrasParcelLimit = 0;
                IntArrayParcel extrasParcelAnnotation = null;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    skipUnknownField(parcel, recordType);
                                } else {
                                    extrasParcelAnnotation = (IntArrayParcel) createParcelable(parcel, recordType, IntArrayParcel.CREATOR);
                                }
                            } else {
                                extrasParcelLimit = readInt(parcel, recordType);
                            }
                        } else {
                            extrasParcelDetails = (Feature[]) createTypedArray(parcel, recordType, Feature.CREATOR);
                        }
                    } else {
                        extrasParcelBuffer = createBundle(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new ClientExtrasParcel(extrasParcelBuffer, extrasParcelDetails, extrasParcelLimit, extrasParcelAnnotation);
            case 21:
                int annotation = validateObjectHeader(parcel);
                ClientFlagsParcel clientFlags = null;
                int[] capabilities = null;
                int[] connectSpecs = null;
                boolean intArrayFirstFlag = false;
                boolean intArraySecondFlag = false;
                int intArrayValue = 0;

                while (parcel.dataPosition() < annotation) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            clientFlags = (ClientFlagsParcel) createParcelable(parcel, header, ClientFlagsParcel.CREATOR);
                            break;
                        }
                        case 2: {
                            intArrayFirstFlag = readBoolean(parcel, header);
                            break;
                        }
                        case 3: {
                            intArraySecondFlag = readBoolean(parcel, header);
                            break;
                        }
                        case 4: {
                            int size = readSize(parcel, header);
                            int start = parcel.dataPosition();
                            if (size == 0) {
                                capabilities = null;
                                break;
                            }
                            capabilities = parcel.createIntArray();
                            parcel.setDataPosition(start + size);
                            break;
                        }
                        case 5: {
                            intArrayValue = readInt(parcel, header);
                            break;
                        }
                        case 6: {
                            int size = readSize(parcel, header);
                            int start = parcel.dataPosition();
                            if (size == 0) {
                                connectSpecs = null;
                                break;
                            }
                            connectSpecs = parcel.createIntArray();
                            parcel.setDataPosition(start + size);
                            break;
                        }
                        default: {
                            skipUnknownField(parcel, header);
                        }
                    }
                }
                ensureAtEnd(parcel, annotation);
                return new IntArrayParcel(clientFlags, intArrayFirstFlag, intArraySecondFlag, capabilities, intArrayValue, connectSpecs);
            case 22:
                end = validateObjectHeader(parcel);
                int clientVersion = 0;
                int calledPackageVersion = 0;
                int versionCode = 0;
                String packageName = null;
                IBinder serviceBinder = null;
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle data = new Bundle();
                Account account = null;
                Feature[] clientSupportedFeatures = ServiceRequest.DEFAULT_FEATURES;
                Feature[] serverSupportedFeatures = clientSupportedFeatures;
                boolean favoredForDevice = false;
                int minApiLevel = 0;
                boolean idTokenRequested = false;
                String idToken = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            clientVersion = readInt(parcel, header);
                            break;
                        case '\u0002':
                            calledPackageVersion = readInt(parcel, header);
                            break;
                        case '\u0003':
                            versionCode = readInt(parcel, header);
                            break;
                        case '\u0004':
                            packageName = createString(parcel, header);
                            break;
                        case '\u0005':
                            serviceBinder = readIBinder(parcel, header);
                            break;
                        case '\u0006':
                            scopes = (Scope[]) createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case '\u0007':
                            data = createBundle(parcel, header);
                            break;
                        case '\b':
                            account = (Account) createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case '\n':
                            clientSupportedFeatures = (Feature[]) createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case '\u000b':
                            serverSupportedFeatures = (Feature[]) createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case '\f':
                            favoredForDevice = readBoolean(parcel, header);
                            break;
                        case '\r':
                            minApiLevel = readInt(parcel, header);
                            break;
                        case '\u000e':
                            idTokenRequested = readBoolean(parcel, header);
                            break;
                        case '\u000f':
                            idToken = createString(parcel, header);
                            break;
                        default:
                            skipUnknownField(parcel, header);
                            break;
                    }
                }

                ensureAtEnd(parcel, end);
                return new ServiceRequest(clientVersion, calledPackageVersion, versionCode, packageName, serviceBinder, scopes, data, account, clientSupportedFeatures, serverSupportedFeatures, favoredForDevice, minApiLevel, idTokenRequested, idToken);
            case 23:
                end = validateObjectHeader(parcel);
                int resolutionErrorCode = 0;
                int resolutionStatus = 0;
                PendingIntent resolution = null;
                String message = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    skipUnknownField(parcel, header);
                                } else {
                                    message = createString(parcel, header);
                                }
                            } else {
                                resolution = (PendingIntent) createParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            resolutionErrorCode = readInt(parcel, header);
                        }
                    } else {
                        resolutionStatus = readInt(parcel, header);
                    }
                }

                ensureAtEnd(parcel, end);
                return new ConnectionResult(resolutionErrorCode, resolution, message);
            case 24:
                end = validateObjectHeader(parcel);
                int error = 0;
                String timedErrorError = null;
                long timedErrorTimestamp = -1L;

                while (parcel.dataPosition() < end) {
                    int recordType = parcel.readInt();
                    char field = (char) recordType;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                skipUnknownField(parcel, recordType);
                            } else {
                                timedErrorTimestamp = readLong(parcel, recordType);
                            }
                        } else {
                            error = readInt(parcel, recordType);
                        }
                    } else {
                        timedErrorError = createString(parcel, recordType);
                    }
                }

                ensureAtEnd(parcel, end);
                return new Feature(timedErrorError, error, timedErrorTimestamp);
            case 25:
                end = validateObjectHeader(parcel);
                String consentInfoPackageName = null;
                IBinder consentInfoInfo = null;
                boolean consentInfoIsUserConsent = false;
                boolean consentInfoIsTestFlag = false;
                boolean consentInfoIsAutoConsent = false;

                while (parcel.dataPosition() < end) {
                    int mark = parcel.readInt();
                    char type = (char) mark;
                    if (type != '\u0001') {
                        if (type != '\u0002') {
                            if (type != '\u0003') {
                                if (type != '\u0004') {
                                    if (type != '\u0005') {
                                        skipUnknownField(parcel, mark);
                                    } else {
                                        consentInfoIsAutoConsent = readBoolean(parcel, mark);
                                    }
                                } else {
                                    consentInfoInfo = readIBinder(parcel, mark);
                                }
                            } else {
                                consentInfoIsTestFlag = readBoolean(parcel, mark);
                            }
                        } else {
                            consentInfoIsUserConsent = readBoolean(parcel, mark);
                        }
                    } else {
                        consentInfoPackageName = createString(parcel, mark);
                    }
                }

                ensureAtEnd(parcel, end);
                return new ConsentInfo(consentInfoPackageName, consentInfoIsUserConsent, consentInfoIsTestFlag, consentInfoInfo, consentInfoIsAutoConsent);
            case 26:
                end = validateObjectHeader(parcel);
                String checkResultPackageName = null;
                int checkResultCode = 0;
                int checkResultExtra = 0;
                boolean checkResultIsCompatible = false;

                while (parcel.dataPosition() < end) {
                    int mark = parcel.readInt();
                    char type = (char) mark;
                    if (type != '\u0001') {
                        if (type != '\u0002') {
                            if (type != '\u0003') {
                                if (type != '\u0004') {
                                    skipUnknownField(parcel, mark);
                                } else {
                                    checkResultCode = readInt(parcel, mark);
                                }
                            } else {
                                checkResultExtra = readInt(parcel, mark);
                            }
                        } else {
                            checkResultPackageName = createString(parcel, mark);
                        }
                    } else {
                        checkResultIsCompatible = readBoolean(parcel, mark);
                    }
                }

                ensureAtEnd(parcel, end);
                return new PackageCheckResult(checkResultExtra, checkResultCode, checkResultPackageName, checkResultIsCompatible);
            case 27:
                end = validateObjectHeader(parcel);
                String infoResultPackageName = null;
                IBinder infoResultHistory = null;
                boolean infoResultIsCompatible = false;
                boolean infoResultIsAvailable = false;

                while (parcel.dataPosition() < end) {
                    int mark = parcel.readInt();
                    char type = (char) mark;
                    if (type != '\u0001') {
                        if (type != '\u0002') {
                            if (type != '\u0003') {
                                if (type != '\u0004') {
                                    skipUnknownField(parcel, mark);
                                } else {
                                    infoResultIsAvailable = readBoolean(parcel, mark);
                                }
                            } else {
                                infoResultIsCompatible = readBoolean(parcel, mark);
                            }
                        } else {
                            infoResultHistory = readIBinder(parcel, mark);
                        }
                    } else {
                        infoResultPackageName = createString(parcel, mark);
                    }
                }

                ensureAtEnd(parcel, end);
                return new PackageInfoResult(infoResultPackageName, infoResultHistory, infoResultIsCompatible, infoResultIsAvailable);
            case 28:
                end = validateObjectHeader(parcel);
                int serviceConnectionVersionCode = 0;
                IBinder serviceConnectionStub = null;
                IBinder serviceConnectionStub2 = null;
                PendingIntent serviceConnectionIntent = null;
                String serviceConnectionAction = null;
                String serviceConnectionDataString = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    if (field != '\u0005') {
                                        if (field != '\u0006') {
                                            skipUnknownField(parcel, header);
                                        } else {
                                            serviceConnectionDataString = createString(parcel, header);
                                        }
                                    } else {
                                        serviceConnectionAction = createString(parcel, header);
                                    }
                                } else {
                                    serviceConnectionIntent = (PendingIntent) createParcelable(parcel, header, PendingIntent.CREATOR);
                                }
                            } else {
                                serviceConnectionStub2 = readIBinder(parcel, header);
                            }
                        } else {
                            serviceConnectionStub = readIBinder(parcel, header);
                        }
                    } else {
                        serviceConnectionVersionCode = readInt(parcel, header);
                    }
                }

                ensureAtEnd(parcel, end);
                return new ServiceConnectionInfo(serviceConnectionVersionCode, serviceConnectionStub, serviceConnectionStub2, serviceConnectionIntent, serviceConnectionAction, serviceConnectionDataString);
            default:
                // Any other type reads a LocationRequestParcel
                end = validateObjectHeader(parcel);
                LocationRequest locationRequestRequest = null;
                ArrayList locationRequestClients = null;
                String locationRequestPackageNameForFusionFloor = null;
                String locationRequestExtraName = null;
                long requestedMaxWaitTimeMillis = Long.MAX_VALUE;
                boolean locationRequestFirstFlag = false;
                boolean locationRequestSecondFlag = false;
                boolean locationRequestThirdFlag = false;
                boolean locationRequestFourthFlag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0005') {
                            switch (field) {
                                case '\b':
                                    locationRequestFirstFlag = readBoolean(parcel, header);
                                    break;
                                case '\t':
                                    locationRequestSecondFlag = readBoolean(parcel, header);
                                    break;
                                case '\n':
                                    locationRequestPackageNameForFusionFloor = createString(parcel, header);
                                    break;
                                case '\u000b':
                                    locationRequestThirdFlag = readBoolean(parcel, header);
                                    break;
                                case '\f':
                                    locationRequestFourthFlag = readBoolean(parcel, header);
                                    break;
                                case '\r':
                                    locationRequestExtraName = createString(parcel, header);
                                    break;
                                case '\u000e':
                                    requestedMaxWaitTimeMillis = readLong(parcel, header);
                                    break;
                                default:
                                    skipUnknownField(parcel, header);
                                    break;
                            }
                        } else {
                            locationRequestClients = createTypedList(parcel, header, ScopeInfo.CREATOR);
                        }
                    } else {
                        locationRequestRequest = (LocationRequest) createParcelable(parcel, header, LocationRequest.CREATOR);
                    }
                }

                ensureAtEnd(parcel, end);
                return new LocationRequestParcel(locationRequestRequest, locationRequestClients, locationRequestFirstFlag, locationRequestSecondFlag, locationRequestPackageNameForFusionFloor, locationRequestThirdFlag, locationRequestFourthFlag, locationRequestExtraName, requestedMaxWaitTimeMillis);
        }
    }
}
