/*
 * Receives incoming AdLoader calls and routes them to the abstract methods a subclass implements.
 * M3 maps each transaction code from 1 to 5 to one method. It reads that call's arguments from
 * parcel in the sender's order, invokes the method, then writes an exception-free header and any
 * result into reply. The descriptor passed to the superclass names the interface this stub answers
 * for.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.s9_2;

public abstract class AdLoaderStub extends r9_2 implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean M3(
            int code,
            Parcel parcel,
            Parcel reply
    ) {
        // Codes are fixed by the calling side, so renumbering a case or changing what it reads or
        // writes breaks callers still using the old layout.
        switch (code) {
            case 1:
                AdRequestParcel adRequestParcel = (AdRequestParcel) s9_2.a(parcel, AdRequestParcel.CREATOR);
                s9_2.b(parcel);
                loadAd(adRequestParcel);
                reply.writeNoException();
                return true;
            case 2:
                String signature = getSignature();
                reply.writeNoException();
                reply.writeString(signature);
                return true;
            case 3:
                boolean isReady = isReady();
                reply.writeNoException();
                ClassLoader classLoader = s9_2.a;
                // The boolean travels as an int: 1 for true, 0 for false.
                reply.writeInt(isReady ? 1 : 0);
                return true;
            case 4:
                String mediationName = getMediationName();
                reply.writeNoException();
                reply.writeString(mediationName);
                return true;
            case 5:
                AdRequestParcel adRequestParcel2 = (AdRequestParcel) s9_2.a(parcel, AdRequestParcel.CREATOR);
                // The int comes after the request because the caller writes them in that order;
                // swapping the reads would misparse both.
                int readInt = parcel.readInt();
                s9_2.b(parcel);
                loadAdWithRetry(adRequestParcel2, readInt);
                reply.writeNoException();
                return true;
            default:
                // Unknown codes are reported as unhandled instead of throwing.
                return false;
        }
    }
}
