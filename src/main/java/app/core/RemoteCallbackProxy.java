/*
 * Sends startProcess as a blocking binder transaction to remote, which must be set first. The
 * request carries just the interface token; readException rethrows a failure from the other side,
 * and finally recycles both parcels.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls an IPlaybackRemoteCallback that lives in another process. */
public final class RemoteCallbackProxy implements IPlaybackRemoteCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void startProcess() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(PlaybackRemoteConstants.code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
