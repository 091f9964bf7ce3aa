/*
 * Passes a process binder, process name and id straight to BaseBinderProxy.
 */
package app.core;

import android.os.IBinder;

public final class BinderSession extends BaseBinderProxy {
    public BinderSession(IBinder processBinder, String processName, int id) {
        super(processBinder, processName, id);
    }
}
