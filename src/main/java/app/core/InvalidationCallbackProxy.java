/*
 * Binder proxy that forwards an array of table names to a remote Room multi-instance invalidation
 * callback.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationCallbackProxy implements StringCallbackInterface {

	public IBinder remote;

	@Override
	public final void onStringsReceived(String[] tables) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		try {
			obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
			obtain.writeStringArray(tables);
			// Transaction code 1 with flag 1 (FLAG_ONEWAY) is sent one-way, so no reply parcel is
			// passed.
			if (!this.remote.transact(1, obtain, null, 1)) {
				int value = SignInTarget.flagValue;
			}
		} finally {
			// Recycling in finally returns the parcel to the pool even when transact throws.
			obtain.recycle();
		}
	}

	@Override // android.os.IInterface
	public final IBinder asBinder() {
		return this.remote;
	}
}
