/*
 * Client-side binder proxy for the in-app review service. requestReviewFlow writes the interface
 * token, the name, the int 1, the bundle and the callback binder into a parcel, then sends it as
 * transaction 2 with flag 1 and no reply parcel.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy implements InAppReviewServiceInterface, IInterface {
    public final IBinder binder;

    public InAppReviewServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void requestReviewFlow(String name, Bundle bundle, com.google.android.play.core.internal.ad callback) throws RemoteException {
        // The service reads these values in the order they are written, so the write order must
        // stay as it is.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        data.writeString(name);
        int i = ReviewProtocol.VERSION;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        try {
            this.binder.transact(2, data, null, 1);
        } finally {
            // The parcel is recycled even if transact throws.
            data.recycle();
        }
    }
}
