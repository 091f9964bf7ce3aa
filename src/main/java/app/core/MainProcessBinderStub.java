package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder base of the main-process endpoint: the binder is its own interface, so a caller in the
 * same process gets the object itself from queryLocalInterface.
 */
public abstract class MainProcessBinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
