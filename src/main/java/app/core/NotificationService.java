package app.core;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of a notification side channel: post and cancel notifications of a package. */
public interface NotificationService extends IInterface {
    String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";

    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    void cancelNotification(String packageName, int id, String tag) throws RemoteException;

    void cancelAll(String packageName) throws RemoteException;
}
