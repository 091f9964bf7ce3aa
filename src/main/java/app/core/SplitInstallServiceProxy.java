/*
 * Client-side binder proxy that packs install and uninstall requests into a Parcel and sends each
 * as a one-way transaction. Each method writes the interface token first, then its arguments in
 * the fixed order the receiving service reads them, then the callback binder. It then hands the
 * parcel to transact with its own code: 2 for startInstall, 6 for deferredUninstall, 8 for
 * deferredInstall.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class SplitInstallServiceProxy implements SplitInstallService, IInterface {
   public final IBinder binder;

   public SplitInstallServiceProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   @Override
   public final void startInstall(String packageName, ArrayList modules, Bundle options, SplitInstallCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
      data.writeString(packageName);
      data.writeTypedList(modules);
      int token = ParcelHelper.token;
      // The 1 before the bundle is the usual AIDL marker for a present parcelable; options is
      // written unconditionally, so it must not be null.
      data.writeInt(1);
      options.writeToParcel(data, 0);
      data.writeStrongBinder(callback);
      this.transact(data, 2);
   }

   @Override
   public final void deferredUninstall(String packageName, SplitInstallCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
      data.writeString(packageName);
      int token = ParcelHelper.token;
      data.writeStrongBinder(callback);
      this.transact(data, 6);
   }

   @Override
   public final void deferredInstall(String packageName, ArrayList modules, Bundle options, SplitInstallCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
      data.writeString(packageName);
      data.writeTypedList(modules);
      int token = ParcelHelper.token;
      data.writeInt(1);
      options.writeToParcel(data, 0);
      data.writeStrongBinder(callback);
      this.transact(data, 8);
   }

   public final void transact(Parcel data, int code) throws RemoteException {
      try {
         // Flag 1 is IBinder.FLAG_ONEWAY and there is no reply parcel, so the call returns without
         // waiting; the finally block recycles the parcel whether or not transact throws.
         this.binder.transact(code, data, null, 1);
      } finally {
         data.recycle();
      }

   }
}
