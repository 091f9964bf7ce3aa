/*
 * Receiving side of a Binder interface for playback updates: it unpacks each incoming transaction
 * and calls the matching abstract callback, which subclasses implement. Transaction codes and the
 * order of arguments must match what the sender writes into the Parcel.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.ArrayList;

public abstract class PlaybackUpdateListenerStub2 extends Binder implements PlaybackCallback2 {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Each code in the user call range must carry the interface token, or enforceInterface
        // throws SecurityException.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackUpdateListener");
        }
        // Answers the interface-descriptor query with the same name that the token check expects.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackUpdateListener");
            return true;
        }
        switch (code) {
            case 1:
                {
                    this.onPlaybackReset();
                    reply.writeNoException();
                    return true;
                }
            case 2:
                {
                    long _arg0 = data.readLong();
                    this.onPositionChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
            case 3:
                {
                    int _arg0 = data.readInt();
                    PlaybackExceptionDetail _arg1;
                    // An int flag of 0 means a null detail; any other value means a parceled
                    // PlaybackExceptionDetail follows.
                    _arg1 = data.readInt() != 0 ? (PlaybackExceptionDetail) PlaybackExceptionDetail.CREATOR.createFromParcel(data) : null;
                    this.onPlaybackError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            case 4:
                {
                    int[] _arg0;
                    _arg0 = data.createIntArray();
                    this.onPlaylistIdsUpdate(_arg0);
                    reply.writeNoException();
                    return true;
                }
            case 5:
                {
                    ArrayList _arg0;
                    _arg0 = data.createTypedArrayList(MediaWrapper.CREATOR);
                    boolean _arg1;
                    // Booleans arrive as ints, nonzero meaning true, and are read in the order
                    // they were written: the list first, then the two flags.
                    _arg1 = 0 != data.readInt();
                    boolean _arg2;
                    _arg2 = 0 != data.readInt();
                    this.onPlaybackListUpdate(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
        }
        // Unknown codes fall through to Binder, which handles its own system transactions and
        // returns false for the rest.
        return super.onTransact(code, data, reply, flags);
    }
}
