/*
 * Acts as a client-side Binder proxy. Each method writes the interface token and its arguments
 * into a pooled Parcel and makes a synchronous transact call with its own code: 1 for
 * setCurrentMedia, 2 for updatePlaybackState and 3 for setPlaybackFlags. It then lets
 * reply.readException rethrow any exception the remote side recorded. The receiving stub must
 * expect the same token and read the fields in the same order.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class PlaybackCallerProxy implements PlaybackCallerHelper {
   public final IBinder remote;

   public PlaybackCallerProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public void updatePlaybackState(int position, long time, boolean flag) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
            data.writeInt(position);
            // The boolean travels as 1 or 0 and is written before time, not in parameter order.
            data.writeInt(flag ? 1 : 0);
            data.writeLong(time);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
         } finally {
            // Both parcels are recycled, returning them to the pool, even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         // RemoteException and other checked failures pass through unchanged even though no method
         // declares them.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void setCurrentMedia(MediaWrapper media) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
            // A leading 1 or 0 tells the reader whether a MediaWrapper follows, so a null media
            // survives the trip.
            if (media != null) {
               data.writeInt(1);
               media.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            this.remote.transact(1, data, reply, 0);
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void setPlaybackFlags(boolean first, boolean second) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
            data.writeInt(first ? 1 : 0);
            data.writeInt(second ? 1 : 0);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
