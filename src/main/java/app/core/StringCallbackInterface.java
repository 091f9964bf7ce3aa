/*
 * Binder interface with one call that delivers a string array and may throw RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface StringCallbackInterface extends IInterface {

    void onStringsReceived(String[] arr) throws RemoteException;
}
