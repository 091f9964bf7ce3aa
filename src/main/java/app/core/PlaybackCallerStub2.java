/*
 * Unpacks incoming Binder calls for the playback-caller interface and forwards them to
 * PlaybackCallerStub, which every instance must also be for the casts to succeed. Code 1 sets the
 * current media, code 2 updates playback state, and code 3 sets two flags. Other codes fall back
 * to Binder's default handling.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.tordevio.larkplayer.media.MediaWrapper;

public abstract class PlaybackCallerStub2 extends Binder implements PlaybackCallerHelper {
    @Override
    public final IBinder asBinder() { return this; }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes in the user range 1 to 0xFFFFFF must carry the interface token, or
        // enforceInterface throws.
        if (code >= 1 && code <= 16777215) data.enforceInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
                return true;
            case 1:
                // A leading 0 stands for a null media.
                MediaWrapper mediaWrapper = data.readInt() != 0 ? (MediaWrapper) MediaWrapper.CREATOR.createFromParcel(data) : null;
                ((PlaybackCallerStub) this).setCurrentMedia(mediaWrapper);
                reply.writeNoException();
                break;
            case 2:
                // The sender must write an int state, an int flag and then a long position. The
                // call receives position before isPlaying.
                int playbackState = data.readInt();
                boolean isPlaying = (data.readInt() != 0);
                long position = data.readLong();
                ((PlaybackCallerStub) this).updatePlaybackState(playbackState, position, isPlaying);
                reply.writeNoException();
                break;
            case 3:
                // Both flags arrive as ints, and any nonzero value means true.
                boolean shuffle = (data.readInt() != 0);
                boolean result = (data.readInt() != 0);
                ((PlaybackCallerStub) this).setPlaybackFlags(shuffle, result);
                reply.writeNoException();
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        return true;
    }
}
