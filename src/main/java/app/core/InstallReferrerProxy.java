/*
 * Binder proxy for a remote install-referrer service identified by its interface token.
 * getInstallReferrer marshals the request Bundle, calls transaction 1 on the remote binder and
 * reads the reply Bundle back.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerProxy implements ReferrerService, IInterface {
        public final IBinder binder;

        public InstallReferrerProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int i = ClassLoaderHolder.DEFAULT_FLAGS;
                // Following the AIDL convention, 1 marks that a non-null Bundle follows; the reply
                // is read the same way, with 0 meaning null.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                this.binder.transact(1, obtain, obtain2, 0);
                // Rethrows any exception the remote side wrote into the reply before the result is
                // read.
                obtain2.readException();
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                return (Bundle) (obtain2.readInt() != 0 ? creator.createFromParcel(obtain2) : null);
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }
    }
