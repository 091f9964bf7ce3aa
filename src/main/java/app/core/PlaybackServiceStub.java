/*
 * Receives binder transactions for the playback service interface and turns each one into a call
 * on the abstract MediaRecord methods that a subclass implements. A caller's proxy writes the
 * interface descriptor and then the arguments into a Parcel. onTransact checks that descriptor,
 * reads the arguments back in the same order, calls the matching method, writes an empty exception
 * header and then any result. Single typed objects go through the PlaybackTimer read and write
 * helpers, lists through the Parcel's own typed-list helpers, and booleans travel as ints.
 * Listener and caller-helper binders are turned back into a local object or a proxy before being
 * handed on, and codes with no case fall through to Binder's own handling.
 */
package app.core;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder stub that unpacks incoming transactions and dispatches them to the
 * {@link MediaRecord} implementation.
 */
public abstract class PlaybackServiceStub extends Binder implements
        MediaRecord {

    public static final int firstTransactionCode;

    static {
        firstTransactionCode = 0;
    }

    /**
     * Construct the stub and attach it to the interface.
     */
    public PlaybackServiceStub() {
        // Registering this object under the descriptor makes queryLocalInterface on this binder
        // return the object itself, so a caller in the same process can use the implementation
        // directly instead of a proxy. The string must match the one every proxy writes as its
        // header, because onTransact enforces it for ordinary call codes.
        this.attachInterface(this, "com.tordevio.larkplayer.feature.player.interfaces.IPlaybackServiceBinder");
    }

    /**
     * The stub is itself the Binder, so handing this object to another process through a Parcel
     * sends this binder, and transactions on it arrive at onTransact below.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only ordinary call codes carry the descriptor header; INTERFACE_TRANSACTION lies outside
        // FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, so it skips the check. enforceInterface
        // throws a SecurityException when the header names another interface, so a parcel built
        // for a different service never reaches a handler.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackServiceBinder");
        }
        switch (code) {
            // Answers a descriptor query by writing the interface name with no exception header,
            // which is how a remote side asks what this binder implements.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackServiceBinder");
                return true;
            // Every case reads its arguments in the order the proxy wrote them and calls
            // writeNoException before any result, because the proxy reads the exception header
            // first. Boolean results go back as 1 or 0.
            case 1: {
                boolean _result = hasMedia();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 2: {
                // createTypedArrayList reads a length followed by that many MediaWrapper entries
                // built by MediaWrapper.CREATOR; a length of -1 yields null, which is passed on
                // unchanged.
                ArrayList<MediaWrapper> _arg0 = data.createTypedArrayList(MediaWrapper.CREATOR);
                // Any nonzero int counts as true, so a sent 2 reads the same as a 1; only 0 gives
                // false.
                boolean _arg1 = data.readInt() != 0;
                loadMediaList(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 3: {
                ArrayList<MediaWrapper> _arg0 = data.createTypedArrayList(MediaWrapper.CREATOR);
                appendMediaList(_arg0);
                reply.writeNoException();
                return true;
            }
            case 4: {
                // Single MediaWrapper values go through the PlaybackTimer helper rather than a
                // list helper, so the proxy must write them with the matching typed write or every
                // later read in this parcel shifts.
                MediaWrapper _arg0 = (MediaWrapper) PlaybackTimer.readTypedObject(data, MediaWrapper.CREATOR);
                boolean _arg1 = data.readInt() != 0;
                loadMedia(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 5: {
                ArrayList<MediaWrapper> _arg0 = data.createTypedArrayList(MediaWrapper.CREATOR);
                addMediaList(_arg0);
                reply.writeNoException();
                return true;
            }
            case 6: {
                // The two ints and the flag are read in call order: a parcel holding 2, 5, 1
                // becomes moveItem(2, 5, true).
                int _arg0 = data.readInt();
                int _arg1 = data.readInt();
                boolean _arg2 = data.readInt() != 0;
                moveItem(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case 7: {
                MediaWrapper _arg0 = (MediaWrapper) PlaybackTimer.readTypedObject(data, MediaWrapper.CREATOR);
                insertMedia(_arg0);
                reply.writeNoException();
                return true;
            }
            case 8: {
                ArrayList<MediaWrapper> _arg0 = data.createTypedArrayList(MediaWrapper.CREATOR);
                insertMediaList(_arg0);
                reply.writeNoException();
                return true;
            }
            case 9: {
                int _arg0 = data.readInt();
                // The index is passed on as read; any range rule belongs to removeAt.
                removeAt(_arg0);
                reply.writeNoException();
                return true;
            }
            case 10: {
                MediaWrapper _arg0 = (MediaWrapper) PlaybackTimer.readTypedObject(data, MediaWrapper.CREATOR);
                removeMedia(_arg0);
                reply.writeNoException();
                return true;
            }
            case 11: {
                String _arg0 = data.readString();
                removeByLocation(_arg0);
                reply.writeNoException();
                return true;
            }
            case 12: {
                // createStringArrayList reads a count and then that many strings, and a count of
                // -1 gives null.
                List<String> _arg0 = data.createStringArrayList();
                boolean _result = removeByLocations(_arg0);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 13: {
                // One creator serves both reads. The first object read becomes the first argument
                // of replaceMedia, so swapping the proxy's write order would swap the two media.
                Parcelable.Creator<MediaWrapper> creator = MediaWrapper.CREATOR;
                MediaWrapper _arg0 = (MediaWrapper) PlaybackTimer.readTypedObject(data, creator);
                MediaWrapper _arg1 = (MediaWrapper) PlaybackTimer.readTypedObject(data, creator);
                replaceMedia(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 14: {
                MediaWrapper _arg0 = (MediaWrapper) PlaybackTimer.readTypedObject(data, MediaWrapper.CREATOR);
                updateMedia(_arg0);
                reply.writeNoException();
                return true;
            }
            case 15: {
                ArrayList<MediaWrapper> _arg0 = data.createTypedArrayList(MediaWrapper.CREATOR);
                updateMediaList(_arg0);
                reply.writeNoException();
                return true;
            }
            case 16:
                // No arguments are read for this code, so the data parcel holds only the
                // descriptor header.
                clearMedia();
                reply.writeNoException();
                return true;
            case 17: {
                MediaWrapper _result = getCurrentMedia();
                reply.writeNoException();
                // The current media is written after the header through the typed-object helper,
                // and the proxy must read it with the matching typed read.
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 18: {
                MediaWrapper _result = getNextMedia();
                reply.writeNoException();
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 19: {
                MediaWrapper _result = getPreviousMedia();
                reply.writeNoException();
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 20: {
                boolean _result = isPlaying();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 21: {
                boolean _result = hasNext();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 22: {
                boolean _result = hasPrevious();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 23: {
                boolean _result = hasPlaylist();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 24: {
                String _result = getCurrentLocation();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 25: {
                int _result = getPlaylistSize();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 26: {
                int _arg0 = data.readInt();
                // The index comes straight from the caller and is handed to getMediaAt as is; the
                // MediaWrapper it returns is written back the same way as getCurrentMedia.
                MediaWrapper _result = getMediaAt(_arg0);
                reply.writeNoException();
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 27: {
                int _arg0 = data.readInt();
                String _result = getLocationAt(_arg0);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 28: {
                int _result = getCurrentIndex();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 29: {
                int _arg0 = data.readInt();
                int _arg1 = data.readInt();
                // The first int read becomes the first argument of getMediaPage and the second the
                // second, so a parcel holding 0, 20 calls getMediaPage(0, 20).
                MediaListPageResult _result = getMediaPage(_arg0, _arg1);
                reply.writeNoException();
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 30: {
                List<String> _result = getLocations();
                reply.writeNoException();
                // writeStringList writes a count and then each string, which the proxy reads back
                // with its string-list read.
                reply.writeStringList(_result);
                return true;
            }
            case 31:
                play();
                reply.writeNoException();
                return true;
            case 32: {
                MediaWrapper _arg0 = (MediaWrapper) PlaybackTimer.readTypedObject(data, MediaWrapper.CREATOR);
                boolean _arg1 = data.readInt() != 0;
                playMedia(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 33: {
                int _arg0 = data.readInt();
                playIndex(_arg0);
                reply.writeNoException();
                return true;
            }
            case 34: {
                int _arg0 = data.readInt();
                setPlayMode(_arg0);
                reply.writeNoException();
                return true;
            }
            case 35: {
                // The flag for playNext is the only value in the parcel after the header.
                boolean _arg0 = data.readInt() != 0;
                playNext(_arg0);
                reply.writeNoException();
                return true;
            }
            case 36: {
                String _arg0 = data.readString();
                boolean _arg1 = data.readInt() != 0;
                // The string is read before the flag, matching the call order of pauseFrom;
                // resumeFrom below uses the same layout.
                pauseFrom(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 37: {
                String _arg0 = data.readString();
                boolean _arg1 = data.readInt() != 0;
                resumeFrom(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 38:
                stopPlayback();
                reply.writeNoException();
                return true;
            case 39:
                previous();
                reply.writeNoException();
                return true;
            case 40: {
                String _result = getArtist();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 41: {
                String _result = getAlbum();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 42: {
                String _result = getTitle();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 43:
                refresh();
                reply.writeNoException();
                return true;
            case 44: {
                boolean _arg0 = data.readInt() != 0;
                // getPlayMode takes a flag read from the caller and returns an int, so this code
                // both reads and writes a value.
                int _result = getPlayMode(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 45: {
                // Float and long results use writeFloat and writeLong, so the proxy must read them
                // with the same widths or the reply is misread.
                float _result = getRate();
                reply.writeNoException();
                reply.writeFloat(_result);
                return true;
            }
            case 46: {
                long _result = getTime();
                reply.writeNoException();
                reply.writeLong(_result);
                return true;
            }
            case 47: {
                String _result = getPlayFrom();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 48: {
                long _result = getLength();
                reply.writeNoException();
                reply.writeLong(_result);
                return true;
            }
            case 49: {
                long _result = getBufferedPosition();
                reply.writeNoException();
                reply.writeLong(_result);
                return true;
            }
            case 50: {
                float _result = getVolume();
                reply.writeNoException();
                reply.writeFloat(_result);
                return true;
            }
            case 51: {
                int _result = getAudioSessionId();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 52: {
                TrackInfo[] _result = getTrackInfos();
                reply.writeNoException();
                // PARCELABLE_WRITE_RETURN_VALUE tells each TrackInfo it is being written as a
                // method result, which Parcelable implementations may use to release what they
                // hold once written.
                reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            }
            case 53: {
                String _result = getPlayerType();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 54: {
                VideoPlayInfo _result = getVideoPlayInfo();
                reply.writeNoException();
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 55: {
                // the first flag is read before the index
                boolean _arg1 = data.readInt() != 0;
                int _arg0 = data.readInt();
                boolean _arg2 = data.readInt() != 0;
                // The wire order is flag, index, flag while the call order is index, flag, flag: a
                // parcel holding 1, 3, 0 becomes selectTrack(3, true, false).
                selectTrack(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case 56: {
                float _arg0 = data.readFloat();
                setRate(_arg0);
                reply.writeNoException();
                return true;
            }
            case 57: {
                long _arg0 = data.readLong();
                setTime(_arg0);
                reply.writeNoException();
                return true;
            }
            case 58: {
                float _arg0 = data.readFloat();
                // The position arrives as a float, unlike setTime above, which reads a long.
                setPosition(_arg0);
                reply.writeNoException();
                return true;
            }
            case 59: {
                float _arg0 = data.readFloat();
                setVolume(_arg0);
                reply.writeNoException();
                return true;
            }
            case 60: {
                String _arg0 = data.readString();
                // The two strings are passed to updateSource in the order they were read, so the
                // first string written by the proxy is the first argument.
                String _arg1 = data.readString();
                updateSource(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 61: {
                String _arg0 = data.readString();
                setPlaySource(_arg0);
                reply.writeNoException();
                return true;
            }
            case 62: {
                boolean _arg0 = data.readInt() != 0;
                setAudioOnly(_arg0);
                reply.writeNoException();
                return true;
            }
            case 63: {
                // This and the following boolean queries share one reply form: header, then 1 or
                // 0.
                boolean _result = isVideoPlaying();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 64: {
                int _arg0 = data.readInt();
                // The int read here is handed to isTrackSelected, and its answer goes back as 1 or
                // 0.
                boolean _result = isTrackSelected(_arg0);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 65: {
                int _result = getVideoWidth();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 66: {
                int _result = getVideoHeight();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 67: {
                boolean _result = isPrepared();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 68: {
                boolean _result = isSeekable();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 69: {
                boolean _result = isForeground();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 70: {
                boolean _arg0 = data.readInt() != 0;
                setForeground(_arg0);
                reply.writeNoException();
                return true;
            }
            case 71: {
                boolean _arg0 = data.readInt() != 0;
                boolean _arg1 = data.readInt() != 0;
                // The first flag read becomes the first argument of setVideoMode: a parcel holding
                // 0, 1 calls setVideoMode(false, true).
                setVideoMode(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 72: {
                boolean _arg0 = data.readInt() != 0;
                setShuffle(_arg0);
                reply.writeNoException();
                return true;
            }
            case 73: {
                boolean _arg0 = data.readInt() != 0;
                // toggleShuffle both takes a flag and returns one, so its reply carries the header
                // and then 1 or 0.
                boolean _result = toggleShuffle(_arg0);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 74:
                savePlaylist();
                reply.writeNoException();
                return true;
            case 75:
                restorePlaylist();
                reply.writeNoException();
                return true;
            case 76: {
                // The list is read first, then the int and two flags, all in call order for
                // loadMediaListAt.
                ArrayList<MediaWrapper> _arg0 = data.createTypedArrayList(MediaWrapper.CREATOR);
                int _arg1 = data.readInt();
                boolean _arg2 = data.readInt() != 0;
                boolean _arg3 = data.readInt() != 0;
                loadMediaListAt(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                return true;
            }
            case 77: {
                MediaWrapper _arg0 = (MediaWrapper) PlaybackTimer.readTypedObject(data, MediaWrapper.CREATOR);
                boolean _arg1 = data.readInt() != 0;
                playNextMedia(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 78: {
                String _arg0 = data.readString();
                boolean _arg1 = data.readInt() != 0;
                loadLocation(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 79: {
                boolean _result = isAudioFocused();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 80: {
                List<String> _arg0 = data.createStringArrayList();
                int _arg1 = data.readInt();
                boolean _arg2 = data.readInt() != 0;
                boolean _arg3 = data.readInt() != 0;
                String _arg4 = data.readString();
                boolean _arg5 = data.readInt() != 0;
                // Six values are read in call order: the string list, an int, two flags, a string
                // and a final flag.
                loadLocations(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                reply.writeNoException();
                return true;
            }
            case 81: {
                // The Uri and the Bundle are typed objects read through the helper, while the
                // strings and flags between and after them use plain reads; all six follow the
                // call order of playUri.
                Uri _arg0 = (Uri) PlaybackTimer.readTypedObject(data, Uri.CREATOR);
                String _arg1 = data.readString();
                boolean _arg2 = data.readInt() != 0;
                boolean _arg3 = data.readInt() != 0;
                Bundle _arg4 = (Bundle) PlaybackTimer.readTypedObject(data, Bundle.CREATOR);
                String _arg5 = data.readString();
                playUri(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                reply.writeNoException();
                return true;
            }
            case 82: {
                // readStrongBinder gives the listener's binder, and a null binder leaves the
                // argument null. queryLocalInterface returns the listener object itself when it
                // lives in this process; otherwise a PlaybackUpdateListenerProxy wraps the binder
                // so calls on it travel back to the caller's process.
                IBinder _binder = data.readStrongBinder();
                PlaybackCallback2 _arg0 = null;
                if (_binder != null) {
                    IInterface _iin = _binder.queryLocalInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackUpdateListener");
                    if (_iin != null && _iin instanceof PlaybackCallback2) {
                        _arg0 = (PlaybackCallback2) _iin;
                    } else {
                        _arg0 = new PlaybackUpdateListenerProxy(_binder);
                    }
                }
                addUpdateListener(_arg0);
                reply.writeNoException();
                return true;
            }
            case 83: {
                // Each call builds a fresh PlaybackUpdateListenerProxy for a remote listener, so
                // the object removeUpdateListener receives is not the same instance
                // addUpdateListener received; only the wrapped binder is shared between the two
                // calls.
                IBinder _binder = data.readStrongBinder();
                PlaybackCallback2 _arg0 = null;
                if (_binder != null) {
                    IInterface _iin = _binder.queryLocalInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackUpdateListener");
                    if (_iin != null && _iin instanceof PlaybackCallback2) {
                        _arg0 = (PlaybackCallback2) _iin;
                    } else {
                        _arg0 = new PlaybackUpdateListenerProxy(_binder);
                    }
                }
                removeUpdateListener(_arg0);
                reply.writeNoException();
                return true;
            }
            case 84: {
                IBinder _binder = data.readStrongBinder();
                // Caller helpers use their own descriptor and PlaybackCallerProxy but the same
                // local-or-proxy choice as the update listeners above.
                PlaybackCallerHelper _arg0 = null;
                if (_binder != null) {
                    IInterface _iin = _binder.queryLocalInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
                    if (_iin != null && _iin instanceof PlaybackCallerHelper) {
                        _arg0 = (PlaybackCallerHelper) _iin;
                    } else {
                        _arg0 = new PlaybackCallerProxy(_binder);
                    }
                }
                addCallerHelper(_arg0);
                reply.writeNoException();
                return true;
            }
            case 85: {
                // As with update listeners, a remote caller helper gets a new PlaybackCallerProxy
                // on every call, so removal and addition see different wrapper objects around one
                // binder.
                IBinder _binder = data.readStrongBinder();
                PlaybackCallerHelper _arg0 = null;
                if (_binder != null) {
                    IInterface _iin = _binder.queryLocalInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
                    if (_iin != null && _iin instanceof PlaybackCallerHelper) {
                        _arg0 = (PlaybackCallerHelper) _iin;
                    } else {
                        _arg0 = new PlaybackCallerProxy(_binder);
                    }
                }
                removeCallerHelper(_arg0);
                reply.writeNoException();
                return true;
            }
            case 86:
                notifyPlaylistChanged();
                reply.writeNoException();
                return true;
            case 87: {
                // The event is written back through the typed-object helper like the MediaWrapper
                // results.
                CurrentPlayListUpdateEvent _result = getCurrentPlayListUpdateEvent();
                reply.writeNoException();
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 88:
                resetPlayListUpdateEvent();
                reply.writeNoException();
                return true;
            case 89: {
                int _arg0 = data.readInt();
                int _arg1 = data.readInt();
                // Same layout as getMediaPage: two ints in call order, and a MediaListPageResult
                // written back after the header.
                MediaListPageResult _result = getShuffledMediaPage(_arg0, _arg1);
                reply.writeNoException();
                PlaybackTimer.writeTypedObject(reply, _result);
                return true;
            }
            case 90: {
                int _arg0 = data.readInt();
                // The wire order is int, flag, string while the call order is int, string, flag: a
                // parcel holding 2, 1, "x" becomes changePlayMode(2, "x", true).
                boolean _arg2 = data.readInt() != 0;
                String _arg1 = data.readString();
                changePlayMode(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case 91: {
                // The Bundle is read through the typed-object helper and the flag follows it, both
                // in call order for restoreState.
                Bundle _arg0 = (Bundle) PlaybackTimer.readTypedObject(data, Bundle.CREATOR);
                boolean _arg1 = data.readInt() != 0;
                restoreState(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 92: {
                // The list is read before the string but passed second, so loadPlaylist receives
                // the string first and the list second.
                ArrayList<MediaWrapper> _arg1 = data.createTypedArrayList(MediaWrapper.CREATOR);
                String _arg0 = data.readString();
                loadPlaylist(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 93: {
                int _arg0 = data.readInt();
                // The id int comes before the Notification, which is rebuilt with
                // Notification.CREATOR through the typed-object helper.
                Notification _arg1 = (Notification) PlaybackTimer.readTypedObject(data, Notification.CREATOR);
                startForegroundNotification(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 94: {
                // The Intent is rebuilt with Intent.CREATOR through the typed-object helper and
                // handed to handleIntent; nothing is written after the header.
                Intent _arg0 = (Intent) PlaybackTimer.readTypedObject(data, Intent.CREATOR);
                handleIntent(_arg0);
                reply.writeNoException();
                return true;
            }
            default:
                // Codes with no case go to Binder.onTransact, which handles Binder's built-in
                // codes and returns false for any other, telling the caller the code was not
                // recognized.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
