package app.core;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.HashSet;
import java.util.Set;

/**
 * The connection to the store's app update service and the tasks that wait on it. Once no task
 * waits any more, the service is let go.
 */
public final class UpdateServiceConnection {
    public final Context context;
    public final Set<CallbackResultHandler> pending = new HashSet<>();
    public ServiceConnection serviceConnection;

    public UpdateServiceConnection(Context context) {
        this.context = context;
    }

    public final void release(CallbackResultHandler task) {
        synchronized (pending) {
            pending.remove(task);
            if (pending.isEmpty() && serviceConnection != null) {
                context.unbindService(serviceConnection);
                serviceConnection = null;
            }
        }
    }
}
