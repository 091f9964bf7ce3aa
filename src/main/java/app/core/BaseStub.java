/*
 * Dispatches incoming binder transactions for the certificate data interface to toWrapper or
 * getHash and writes each answer into the reply parcel.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local side of the certificate data interface: answers 1 with the wrapped bytes and 2 with
 * their hash.
 */
public abstract class BaseStub extends Binder implements CertificateData {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above Binder's last user transaction code are system codes, such as the interface
        // query, so Binder handles them first. User codes must carry this interface's token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            AidlInterface wrapper = toWrapper();
            // The no-exception header goes first because the client reads it before the payload. A
            // null wrapper is written as a null binder.
            reply.writeNoException();
            reply.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
            return true;
        }
        if (code == 2) {
            int hash = getHash();
            reply.writeNoException();
            reply.writeInt(hash);
            return true;
        }
        return false;
    }
}
