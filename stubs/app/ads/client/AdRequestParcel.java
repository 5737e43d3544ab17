// Stand-in for AdMob's ad request parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(0) reads, so a parcel round-trips.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import android.location.Location;
import android.os.Bundle;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Keeps the 24 request values as given and writes them in constructor order under field ids 1 to
 * 24, between one SafeParcelWriter object header and its finish. Each nullable field is written
 * with writeNull false, so SafeParcelWriter skips a null value entirely and a reader finds that id
 * absent rather than null. Nested parcelables such as locationSettings, location and appInfo
 * receive the caller's flags.
 */
public class AdRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new TypedParcelCreator(0);

    public final int versionCode;
    public final long timestamp;
    public final Bundle networkExtras;
    public final int type;
    public final List<String> keywords;
    public final boolean forceRefresh;
    public final int gender;
    public final boolean locationSet;
    public final String locationValue;
    public final LocationSettings locationSettings;
    public final Location location;
    public final String hint;
    public final Bundle mobileAdsBundle;
    public final Bundle publisherExtras;
    public final List<String> testDevices;
    public final String contentUrl;
    public final String debugHint;
    public final boolean immediateApplicable;
    public final AppInfoParcel appInfo;
    public final int appInfoVersionCode;
    public final String appInfoVersionString;
    public final List<String> extraList;
    public final int filler;
    public final String extraValue;

    public AdRequestParcel(int versionCode, long timestamp, Bundle networkExtras, int type, List<String> keywords, boolean forceRefresh, int gender, boolean locationSet, String locationValue, LocationSettings locationSettings, Location location, String hint, Bundle mobileAdsBundle, Bundle publisherExtras, List<String> testDevices, String contentUrl, String debugHint, boolean immediateApplicable, AppInfoParcel appInfo, int appInfoVersionCode, String appInfoVersionString, List<String> extraList, int filler, String extraValue) {
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        this.networkExtras = networkExtras;
        this.type = type;
        this.keywords = keywords;
        this.forceRefresh = forceRefresh;
        this.gender = gender;
        this.locationSet = locationSet;
        this.locationValue = locationValue;
        this.locationSettings = locationSettings;
        this.location = location;
        this.hint = hint;
        this.mobileAdsBundle = mobileAdsBundle;
        this.publisherExtras = publisherExtras;
        this.testDevices = testDevices;
        this.contentUrl = contentUrl;
        this.debugHint = debugHint;
        this.immediateApplicable = immediateApplicable;
        this.appInfo = appInfo;
        this.appInfoVersionCode = appInfoVersionCode;
        this.appInfoVersionString = appInfoVersionString;
        this.extraList = extraList;
        this.filler = filler;
        this.extraValue = extraValue;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeLong(dest, 2, timestamp);
        SafeParcelWriter.writeBundle(dest, 3, networkExtras, false);
        SafeParcelWriter.writeInt(dest, 4, type);
        SafeParcelWriter.writeStringList(dest, 5, keywords, false);
        SafeParcelWriter.writeBoolean(dest, 6, forceRefresh);
        SafeParcelWriter.writeInt(dest, 7, gender);
        SafeParcelWriter.writeBoolean(dest, 8, locationSet);
        SafeParcelWriter.writeString(dest, 9, locationValue, false);
        SafeParcelWriter.writeParcelable(dest, 10, locationSettings, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, location, flags, false);
        SafeParcelWriter.writeString(dest, 12, hint, false);
        SafeParcelWriter.writeBundle(dest, 13, mobileAdsBundle, false);
        SafeParcelWriter.writeBundle(dest, 14, publisherExtras, false);
        SafeParcelWriter.writeStringList(dest, 15, testDevices, false);
        SafeParcelWriter.writeString(dest, 16, contentUrl, false);
        SafeParcelWriter.writeString(dest, 17, debugHint, false);
        SafeParcelWriter.writeBoolean(dest, 18, immediateApplicable);
        SafeParcelWriter.writeParcelable(dest, 19, appInfo, flags, false);
        SafeParcelWriter.writeInt(dest, 20, appInfoVersionCode);
        SafeParcelWriter.writeString(dest, 21, appInfoVersionString, false);
        SafeParcelWriter.writeStringList(dest, 22, extraList, false);
        SafeParcelWriter.writeInt(dest, 23, filler);
        SafeParcelWriter.writeString(dest, 24, extraValue, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
