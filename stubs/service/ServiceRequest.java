// Stand-in for Play services' GetServiceRequest parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(22) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import app.ads.client.TypedParcelCreator;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new TypedParcelCreator(22);
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];

    public final int clientVersion;
    public final int calledPackageVersion;
    public final int versionCode;
    public final String packageName;
    public final IBinder serviceBinder;
    public final Scope[] scopes;
    public final Bundle data;
    public final Account account;
    public final Feature[] clientSupportedFeatures;
    public final Feature[] serverSupportedFeatures;
    public final boolean favoredForDevice;
    public final int minApiLevel;
    public final boolean idTokenRequested;
    public final String idToken;

    /**
     * Nulls are kept as passed in this stub, unlike Play services' GetServiceRequest, whose
     * constructor puts empty scope and feature arrays and a new Bundle in place of null scopes,
     * extras and feature arrays.
     */
    public ServiceRequest(int clientVersion, int calledPackageVersion, int versionCode, String packageName, IBinder serviceBinder, Scope[] scopes, Bundle data, Account account, Feature[] clientSupportedFeatures, Feature[] serverSupportedFeatures, boolean favoredForDevice, int minApiLevel, boolean idTokenRequested, String idToken) {
        this.clientVersion = clientVersion;
        this.calledPackageVersion = calledPackageVersion;
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.serviceBinder = serviceBinder;
        this.scopes = scopes;
        this.data = data;
        this.account = account;
        this.clientSupportedFeatures = clientSupportedFeatures;
        this.serverSupportedFeatures = serverSupportedFeatures;
        this.favoredForDevice = favoredForDevice;
        this.minApiLevel = minApiLevel;
        this.idTokenRequested = idTokenRequested;
        this.idToken = idToken;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        TypedParcelCreator.writeServiceRequest(this, dest, flags);
    }
}
