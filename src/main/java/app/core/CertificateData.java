package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Certificate data passed over binder: its bytes in an object wrapper, and their hash.
 */
public interface CertificateData extends IInterface {
    AidlInterface toWrapper() throws RemoteException;

    int getHash() throws RemoteException;
}
