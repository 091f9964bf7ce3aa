/*
 * Turns a dead remote binder into failures for the work queued on a BoundServiceClient. When the
 * platform calls binderDied, every kind logs the death and checks the client's listener reference.
 * It then hands each pending task's error callback a RemoteException naming the service, empties
 * the pending list and resets the connection. Kind 0 and any value other than 1 run the reset
 * while holding the client's lock, while kind 1 runs the same steps without taking it.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * kind picks one of three copies of the same death sequence; the owner is a BoundServiceClient in
 * every kind.
 */
public final class BinderDeathHandler implements IBinder.DeathRecipient {
    /**
     * Selects the branch in binderDied: 1 takes the unlocked path, and 0 and every other value
     * take the locked one.
     */
    public final int kind;
    /**
     * Cast to BoundServiceClient on every death, so an owner of any other type fails with
     * ClassCastException at that point.
     */
    public final Object owner;

    public BinderDeathHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Shared body for kind 0; the default branch of binderDied repeats these steps inline.
     */
    private final void reportDeath() {
        BoundServiceClient client = (BoundServiceClient) this.owner;
        client.logger.log("reportBinderDeath");
        Assertions.checkValue(client.listenerRef.get());
        client.logger.log("%s : Binder has died.", client.serviceName);
        Iterator it = client.pendingTasks.iterator();
        while (it.hasNext()) {
            SafeRunnable task = (SafeRunnable) it.next();
            // A fresh exception is built per task; String.valueOf turns a null service name into
            // "null", giving "null : Binder has died.".
            RemoteException remoteException = new RemoteException(String.valueOf(client.serviceName).concat(" : Binder has died."));
            CallbackResultHandler completion = task.errorCallback;
            // Tasks without an error callback get no notice and are dropped by the clear below.
            if (completion != null) {
                completion.setException(remoteException);
            }
        }
        // Cleared only after every callback has been failed, so no task stays queued against the
        // dead binder.
        client.pendingTasks.clear();
        // Only the reset is guarded; logging and failing the tasks happen before the lock is
        // taken.
        synchronized (client.lock) {
            client.resetConnection();
        }
    }

    @Override
    public final void binderDied() {
        switch (this.kind) {
            case 0:
                reportDeath();
                break;
            case 1:
                BoundServiceClient binderClient = (BoundServiceClient) this.owner;
                binderClient.logger.log("reportBinderDeath");
                Assertions.checkValue(binderClient.listenerRef.get());
                Object[] args = {binderClient.serviceName};
                binderClient.logger.log("%s : Binder has died.", args);
                ArrayList arrayList = binderClient.pendingTasks;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    SafeRunnable task = (SafeRunnable) it.next();
                    RemoteException remoteException = new RemoteException(String.valueOf(binderClient.serviceName).concat(" : Binder has died."));
                    CallbackResultHandler completion = task.errorCallback;
                    if (completion != null) {
                        completion.setException(remoteException);
                    }
                }
                arrayList.clear();
                // Same reset as the other kinds, but without synchronizing on the client's lock.
                binderClient.resetConnection();
                break;
            default:
                BoundServiceClient boundClient = (BoundServiceClient) this.owner;
                boundClient.logger.log("reportBinderDeath");
                Assertions.checkValue(boundClient.listenerRef.get());
                boundClient.logger.log("%s : Binder has died.", boundClient.serviceName);
                Iterator it2 = boundClient.pendingTasks.iterator();
                while (it2.hasNext()) {
                    SafeRunnable boundTask = (SafeRunnable) it2.next();
                    RemoteException remoteException2 = new RemoteException(String.valueOf(boundClient.serviceName).concat(" : Binder has died."));
                    CallbackResultHandler completion2 = boundTask.errorCallback;
                    if (completion2 != null) {
                        completion2.setException(remoteException2);
                    }
                }
                boundClient.pendingTasks.clear();
                synchronized (boundClient.lock) {
                    boundClient.resetConnection();
                }
                break;
        }
    }
}
