/*
 * Binder proxy built on BinderProxy for the IStringProvider interface descriptor named in its
 * constructor.
 */
package app.core;

import android.os.IBinder;

public final class StringProviderProxy extends BinderProxy implements RemoteServiceInterface {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 3);
    }
}
