// Stand-in for Play services sign-in's GoogleSignInAccount, the parcel of a signed-in account (no sign-in happens here). Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(11) reads, so a parcel round-trips.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import android.net.Uri;
import app.ads.client.TypedParcelCreator;
import com.google.android.gms.common.api.Scope;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes the account into one SafeParcel object under ids 1 to 12 for TypedParcelCreator(11),
 * leaving out null values. Play services exposes getters such as getEmail and getIdToken, but this
 * stub has only public fields and no getters.
 */
public class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new TypedParcelCreator(11);

    public final int versionCode;
    public final String id;
    public final String tokenId;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String accessToken;
    public final long expand;
    public final String idToken;
    public final List<Scope> scopes;
    public final String serverAuthCode;
    public final String givenName;

    public GoogleSignInAccount(int versionCode, String id, String tokenId, String email, String displayName, Uri photoUrl, String accessToken, long expand, String idToken, List<Scope> scopes, String serverAuthCode, String givenName) {
        this.versionCode = versionCode;
        this.id = id;
        this.tokenId = tokenId;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.accessToken = accessToken;
        this.expand = expand;
        this.idToken = idToken;
        this.scopes = scopes;
        this.serverAuthCode = serverAuthCode;
        this.givenName = givenName;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeString(dest, 3, tokenId, false);
        SafeParcelWriter.writeString(dest, 4, email, false);
        SafeParcelWriter.writeString(dest, 5, displayName, false);
        SafeParcelWriter.writeParcelable(dest, 6, photoUrl, flags, false);
        SafeParcelWriter.writeString(dest, 7, accessToken, false);
        SafeParcelWriter.writeLong(dest, 8, expand);
        SafeParcelWriter.writeString(dest, 9, idToken, false);
        SafeParcelWriter.writeTypedList(dest, 10, scopes, false);
        SafeParcelWriter.writeString(dest, 11, serverAuthCode, false);
        SafeParcelWriter.writeString(dest, 12, givenName, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
