package app.core;

import android.os.IBinder;

/**
 * Client side of an account accessor that lives in another process.
 */
public final class RemoteAccountProxy extends BinderProxy implements RemoteService {
    public RemoteAccountProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
