/*
 * A Binder proxy for com.google.android.gms.dynamic.IObjectWrapper, passing that descriptor and
 * the value 2 to BinderProxy.
 */
package app.core;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BinderProxy implements AidlInterface {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 2);
    }
}
