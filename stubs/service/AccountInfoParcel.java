// Stand-in for Play services' resolve-account request parcel. Its fields go through the real SafeParcelWriter under the ids that
// TypedParcelCreator(17) reads, so a parcel round-trips.
package service;

import android.os.Parcel;
import android.os.Parcelable;

import android.accounts.Account;
import app.ads.client.TypedParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfoParcel> CREATOR = new TypedParcelCreator(17);

    public final int versionCode;
    public final Account account;
    public final int userId;
    public final GoogleSignInAccount googleSignInAccount;

    public AccountInfoParcel(int versionCode, Account account, int userId, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.userId = userId;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, account, flags, false);
        SafeParcelWriter.writeInt(dest, 3, userId);
        SafeParcelWriter.writeParcelable(dest, 4, googleSignInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
