// Stand-in for AdMob's binder stub base (internal ads.r9_2): a local Binder that hands each transaction to M3.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class r9_2 extends Binder implements IInterface {
    public r9_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    /** Serves one call; false for a code it doesn't know. */
    public abstract boolean M3(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override public IBinder asBinder() {
        return this;
    }

    @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are the system's (ping, dump, interface).
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return M3(code, data, reply);
    }
}
