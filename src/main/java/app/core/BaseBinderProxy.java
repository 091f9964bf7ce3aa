package app.core;

import android.os.IBinder;

/** A binder of another process, with that process's name and id. */
public abstract class BaseBinderProxy {
    public final IBinder binder;
    public final String processName;
    public final int id;

    public BaseBinderProxy(IBinder binder, String processName, int id) {
        this.binder = binder;
        this.processName = processName;
        this.id = id;
    }

    public final boolean isAlive() {
        return this.binder != null && this.binder.isBinderAlive();
    }
}
