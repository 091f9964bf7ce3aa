/*
 * Sends each listener event to the listener in another process as one synchronous binder
 * transaction. Each event method builds a data parcel headed by the interface token, writes its
 * arguments in the order the stub reads them, and passes it to call with the event's code: 1
 * reset, 2 position, 3 error, 4 playlist ids, 5 list update. call waits for the reply, rethrows
 * any exception the reply carries, and recycles both parcels.
 */
package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client-side binder proxy of a playback update listener in another process. Codes and argument
 * order match PlaybackUpdateListenerStub2.
 */
public final class PlaybackUpdateListenerProxy implements PlaybackCallback2 {
    public static final String DESCRIPTOR = "com.tordevio.larkplayer.feature.player.interfaces.IPlaybackUpdateListener";
    public final IBinder remote;

    public PlaybackUpdateListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Flag 0 makes transact block until the other side returns. A RemoteException is wrapped
     * because the listener methods declare no checked exceptions. Both parcels are recycled here,
     * so a caller must not touch data after passing it in.
     */
    private void call(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private Parcel obtain() {
        Parcel data = Parcel.obtain();
        // The stub checks this token before it reads any arguments.
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    @Override
    public void onPlaybackReset() {
        call(1, obtain());
    }

    @Override
    public void onPositionChanged(long position) {
        Parcel data = obtain();
        data.writeLong(position);
        call(2, data);
    }

    @Override
    public void onPlaybackError(int code, PlaybackExceptionDetail detail) {
        Parcel data = obtain();
        data.writeInt(code);
        // A 1 or 0 presence flag goes before the detail, so a null detail still keeps the stub's
        // reads in step.
        if (detail != null) {
            data.writeInt(1);
            detail.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
        call(3, data);
    }

    @Override
    public void onPlaylistIdsUpdate(int[] ids) {
        Parcel data = obtain();
        data.writeIntArray(ids);
        call(4, data);
    }

    @Override
    public void onPlaybackListUpdate(List list, boolean first, boolean second) {
        Parcel data = obtain();
        data.writeTypedList(list);
        // The two booleans travel as ints, 1 for true and 0 for false.
        data.writeInt(first ? 1 : 0);
        data.writeInt(second ? 1 : 0);
        call(5, data);
    }
}
