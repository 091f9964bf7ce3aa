/*
 * Android IInterface callback reporting a task's outcome by code and Bundle: errors with an
 * InstallResultTask, results with a ResultTask.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallbackService extends IInterface {

    void notifyError(String resultCode, Bundle resultData, InstallResultTask task)
            throws RemoteException;

    void notifyResult(String resultCode, Bundle resultData, ResultTask task)
            throws RemoteException;
}
