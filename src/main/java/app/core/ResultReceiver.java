/*
 * Binder interface that delivers a result code and a Bundle. DESCRIPTOR is the dotted name made by
 * swapping each '$' for '.'.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {
   String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

   void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;
}
