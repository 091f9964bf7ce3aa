package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The local side of an object wrapper passed over binder; asInterface() gives the interface for a binder. */
public abstract class ObjectWrapperStub extends Binder implements AidlInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public ObjectWrapperStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static AidlInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof AidlInterface) {
            return (AidlInterface) local;
        }
        return new ObjectWrapperProxy(binder);
    }
}
