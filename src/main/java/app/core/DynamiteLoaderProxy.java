/*
 * Client-side binder stub that turns typed calls into parcel transactions on a remote loader
 * interface. Each method takes a new data parcel from obtainData, writes its arguments in a fixed
 * order, and sends it with transactForReply under its own transaction code. It then reads one int,
 * or one strong binder wrapped by ObjectWrapperStub.asInterface, and recycles the reply. No state
 * is kept beyond BinderProxy, so calls are independent of one another.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.ObjectWrapperStub;

public final class DynamiteLoaderProxy extends BinderProxy {
    /**
     * The binder, the descriptor string and the int 2 go to BinderProxy, which every later
     * obtainData and transactForReply call relies on.
     */
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }

    /**
     * The reply's int is read before recycle, because a recycled parcel must not be read.
     */
    public final int getLoaderVersion() throws RemoteException {
        Parcel reply = transactForReply(obtainData(), 6);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Writes go wrapper, string, then the flag as an int (true gives 1, false gives 0), and the
     * receiver must read them in that same order.
     */
    public final int getModuleVersion(ObjectWrapperStub objectWrapper, String str, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForReply(data, 3);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * The parcel layout matches getModuleVersion, so only the transaction code separates the two
     * calls.
     */
    public final int getRemoteModuleVersion(ObjectWrapperStub objectWrapper, String str, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForReply(data, 5);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * The returned binder is wrapped before the reply is recycled, so the result does not depend
     * on the reply parcel.
     */
    public final AidlInterface createModuleContext(ObjectWrapperStub objectWrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactForReply(data, 2);
        AidlInterface result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The layout is the same as createModuleContext, with a second wrapper appended after the int.
     */
    public final AidlInterface createModuleContextWithFallback(ObjectWrapperStub objectWrapper, String str, int i, ObjectWrapperStub objectWrapper2) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelHelper.writeInterface(data, objectWrapper2);
        Parcel reply = transactForReply(data, 8);
        AidlInterface result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final AidlInterface createModule(ObjectWrapperStub objectWrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactForReply(data, 4);
        AidlInterface result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The long is written last, after the flag int, via writeLong.
     */
    public final AidlInterface createModuleWithDelay(ObjectWrapperStub objectWrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = transactForReply(data, 7);
        AidlInterface result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
