/*
 * A binder stub that decodes incoming transactions. Codes 3, 4, 6, 7 and 9 only read their
 * parcelables and finish the read. Code 8 reads a sign-in response and posts a type 15
 * DispatchRunnable2 to the coordinator's handler, so completeSignIn runs on that handler's thread
 * instead of the binder thread. Handled codes write an empty no-exception reply and return true;
 * unknown codes return false. Code 8 casts this object to SignInCoordinator, so subclasses
 * receiving it must be one.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInServiceStub extends Binder implements PlaybackEvent, IInterface {
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // 16777215 is 0xFFFFFF, the last user transaction code in IBinder. Higher codes go to
      // Binder's own handling first. If that returns false, they still reach the switch and fall
      // to default. Lower codes must carry this interface's descriptor.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      switch (code) {
         case 3: {
            ConnectionResult result = (ConnectionResult)ParcelUtils.readParcelable(data, ConnectionResult.CREATOR);
            zaa accountInfo = (zaa)ParcelUtils.readParcelable(data, zaa.CREATOR);
            ParcelUtils.finishRead(data);
            break;
         }
         case 4: {
            Status status = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
            ParcelUtils.finishRead(data);
            break;
         }
         case 6: {
            Status status = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
            ParcelUtils.finishRead(data);
            break;
         }
         case 7: {
            Status status = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
            GoogleSignInAccount account = (GoogleSignInAccount)ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
            ParcelUtils.finishRead(data);
            break;
         }
         case 8: {
            zak response = (zak)ParcelUtils.readParcelable(data, zak.CREATOR);
            ParcelUtils.finishRead(data);
            SignInCoordinator coordinator = (SignInCoordinator)this;
            DispatchRunnable2 runnable = new DispatchRunnable2(15, coordinator, response);
            coordinator.handler.post(runnable);
            break;
         }
         case 9: {
            zag signInResult = (zag)ParcelUtils.readParcelable(data, zag.CREATOR);
            ParcelUtils.finishRead(data);
            break;
         }
         default:
            return false;
      }

      reply.writeNoException();
      return true;
   }

   public final IBinder asBinder() {
      return this;
   }

   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return this.dispatchTransaction(code, data, reply, flags);
   }
}
