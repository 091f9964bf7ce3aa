package app.core;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * The connection to Play's split install service and the tasks that wait on it. A task that got its
 * answer is registered as done; once no task waits any more, the service is let go.
 */
public final class SplitInstallConnection {
    public final Context context;
    public final Set<CallbackResultHandler> pending = new HashSet<>();
    public ServiceConnection serviceConnection;
    /** The bound service; null while none is bound. */
    public IInterface service;

    public SplitInstallConnection(Context context) {
        this.context = context;
    }

    public final void register(CallbackResultHandler task) {
        synchronized (pending) {
            pending.remove(task);
            if (pending.isEmpty() && serviceConnection != null) {
                context.unbindService(serviceConnection);
                serviceConnection = null;
                service = null;
            }
        }
    }
}
