package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The calls of Play's split install service; each answers through the callback it is given.
 */
public interface SplitInstallService {
    void startInstall(String packageName, ArrayList modules, Bundle options, SplitInstallCallback callback) throws RemoteException;

    void deferredUninstall(String packageName, SplitInstallCallback callback) throws RemoteException;

    void deferredInstall(String packageName, ArrayList modules, Bundle options, SplitInstallCallback callback) throws RemoteException;
}
