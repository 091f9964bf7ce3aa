package app.core;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The messenger of a bound messaging service. Only a binder that is a platform messenger is taken;
 * any other interface is refused.
 */
public final class BinderWrapper {
    public final Messenger messenger;

    public BinderWrapper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new Messenger(binder);
    }

    public final void send(Message message) throws RemoteException {
        this.messenger.send(message);
    }
}
