package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The calls that the measurement client makes on the connected measurement service.
 */
public interface MeasurementServiceProxy {
    void sendAppLaunch(zzp appInfo) throws RemoteException;

    void sendCurrentScreen(String screenName, String screenClass, long screenId, String packageName) throws RemoteException;

    void sendDefaultEventParameters(Bundle params, zzp appInfo) throws RemoteException;

    void sendItem(Object item, zzp appInfo) throws RemoteException;

    String getAppInstanceId(zzp appInfo) throws RemoteException;

    /** The app's conditional user properties of the origin and name, one bundle each. */
    java.util.List getConditionalUserProperties(String origin, String name, zzp appInfo) throws RemoteException;

    java.util.List fetchUserProperties(String appId, String origin, boolean includeInternal, zzp appInfo) throws RemoteException;
}
