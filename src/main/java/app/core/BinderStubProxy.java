/*
 * A BinderProxy that also implements MediaServiceInterface; the constructor only forwards its
 * arguments.
 */
package app.core;

import android.os.IBinder;

public final class BinderStubProxy extends BinderProxy implements MediaServiceInterface {
    public BinderStubProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
