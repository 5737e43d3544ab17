/*
 * Server side of the settings-manager Binder interface: M3 turns each transaction code from 1 to
 * 18 into one call on the abstract MobileAdsSettingManager methods a subclass implements. Each
 * case reads its arguments from parcel in exactly the order the caller wrote them, calls the
 * method, then writes an exception-free header and any result to reply. For cases 12 and 16, a
 * binder from this process yields its local object and any other binder is wrapped in a proxy.
 * Handled codes return true and unknown ones return false.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.s9_2;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.tk;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class MobileAdsSettingManagerStub extends r9_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean M3(
            int code,
            Parcel parcel,
            Parcel reply
    ) throws RemoteException {
        // Shared by cases 4 and 17, each of which reads a boolean into it.
        boolean enabled;
        // Case numbers are the wire contract with callers, so renumbering a case or changing what
        // it reads or writes breaks callers still using the old layout.
        switch (code) {
            case 1:
                initialize();
                reply.writeNoException();
                break;
            case 2:
                // Volume arrives as a raw float with no range check here, so any limits are up to
                // setAppVolume.
                float readFloat = parcel.readFloat();
                s9_2.b(parcel);
                setAppVolume(readFloat);
                reply.writeNoException();
                break;
            case 3:
                String readString = parcel.readString();
                s9_2.b(parcel);
                setAppId(readString);
                reply.writeNoException();
                break;
            case 4:
                ClassLoader classLoader = s9_2.a;
                // Booleans arrive as ints: any nonzero value is true, so 1 and 2 both enable and
                // only 0 disables.
                enabled = parcel.readInt() != 0;
                s9_2.b(parcel);
                setMuted(enabled);
                reply.writeNoException();
                break;
            case 5:
                // Case 5 reads the binder before the string, while case 6 reads the string first;
                // each must match its caller's write order or both values are misread.
                IObjectWrapper inspectorWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                String readString2 = parcel.readString();
                s9_2.b(parcel);
                openAdInspector(inspectorWrapper, readString2);
                reply.writeNoException();
                break;
            case 6:
                String readString3 = parcel.readString();
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                s9_2.b(parcel);
                setAdContext(contextWrapper, readString3);
                reply.writeNoException();
                break;
            case 7:
                // The result goes back as a float, not a string.
                float signature = getSignature();
                reply.writeNoException();
                reply.writeFloat(signature);
                break;
            case 8:
                boolean isMuted = isMuted();
                reply.writeNoException();
                ClassLoader classLoader2 = s9_2.a;
                // Written as 1 or 0 so the caller can read it back with the same nonzero rule as
                // case 4.
                reply.writeInt(isMuted ? 1 : 0);
                break;
            case 9:
                String mediationName = getMediationName();
                reply.writeNoException();
                reply.writeString(mediationName);
                break;
            case 10:
                String readString4 = parcel.readString();
                s9_2.b(parcel);
                setUserAgent(readString4);
                reply.writeNoException();
                break;
            case 11:
                tk eventListener = sk.N3(parcel.readStrongBinder());
                s9_2.b(parcel);
                setEventListener(eventListener);
                reply.writeNoException();
                break;
            case 12:
                IBinder readStrongBinder = parcel.readStrongBinder();
                cj callback = null;
                // A null binder is allowed and reaches initializeAds as a null callback.
                if (readStrongBinder != null) {
                    // queryLocalInterface returns the object itself when the binder was created in
                    // this process with this descriptor; otherwise it returns null and the binder
                    // is wrapped in an aj.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (queryLocalInterface instanceof cj) {
                        callback = (cj) queryLocalInterface;
                    } else {
                        callback = new aj(readStrongBinder);
                    }
                }
                s9_2.b(parcel);
                initializeAds(callback);
                reply.writeNoException();
                break;
            case 13:
                List adapterStatuses = getAdapterStatuses();
                reply.writeNoException();
                // writeTypedList writes the count and then each element's Parcelable form, or -1
                // for a null list, so every element must be Parcelable.
                reply.writeTypedList(adapterStatuses);
                break;
            case 14:
                RequestConfigurationParcel requestConfiguration = (RequestConfigurationParcel) s9_2.a(parcel, RequestConfigurationParcel.CREATOR);
                s9_2.b(parcel);
                setRequestConfiguration(requestConfiguration);
                reply.writeNoException();
                break;
            case 15:
                reset();
                reply.writeNoException();
                break;
            case 16:
                // Same pattern as case 12: null stays null, an in-process listener is used
                // directly, and a remote one is wrapped in OnAdInspectorClosedListenerProxy.
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                OnAdInspectorClosedListener closedListener = null;
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (queryLocalInterface2 instanceof OnAdInspectorClosedListener) {
                        closedListener = (OnAdInspectorClosedListener) queryLocalInterface2;
                    } else {
                        closedListener = new OnAdInspectorClosedListenerProxy(readStrongBinder2);
                    }
                }
                s9_2.b(parcel);
                setAdInspectorClosedListener(closedListener);
                reply.writeNoException();
                break;
            case 17:
                ClassLoader classLoader3 = s9_2.a;
                enabled = parcel.readInt() != 0;
                s9_2.b(parcel);
                setDebugLogging(enabled);
                reply.writeNoException();
                break;
            case 18:
                String readString5 = parcel.readString();
                s9_2.b(parcel);
                setDefaultAdUnit(readString5);
                reply.writeNoException();
                break;
            default:
                // Unknown codes are reported as unhandled.
                return false;
        }
        // Every handled case breaks out to here, so all of them report success the same way.
        return true;
    }
}
