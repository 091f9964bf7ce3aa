/*
 * Binder client proxy for the Firebase Dynamic Links service interface, wrapping a remote IBinder.
 * requestDynamicLink marshals a callback binder and a string into a parcel and sends them as
 * transaction code 1.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamicLinksProxy implements IInterface {
    public final IBinder remote;

    public DynamicLinksProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void requestDynamicLink(DynamicLinkCallbacks callbacks, String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
        int marker = ParcelUtils.flags;
        data.writeStrongBinder(callbacks);
        data.writeString(str);
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a two-way call that blocks for the reply; readException rethrows any
            // exception the service wrote back.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
