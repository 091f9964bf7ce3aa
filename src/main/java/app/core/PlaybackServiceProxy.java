/*
 * Turns each MediaRecord call into one blocking Binder transaction on the IBinder held by the
 * proxy. Every method follows the same sequence: take a request and a reply Parcel from the pool,
 * write the interface token and then the arguments, call transact with a fixed code from 1 to 94
 * and flags 0, rethrow any exception the service wrote back, read the result, and recycle both
 * parcels in finally. Nullable Parcelable values go through writeTyped and readTyped, which put a
 * 1 or 0 presence flag in front of the body. A RemoteException from the transport is rethrown
 * unchecked, so callers only ever see runtime exceptions.
 */
package app.core;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side binder proxy of the playback service. Each call writes its arguments in the order that
 * PlaybackServiceStub reads them, waits for the reply and reads the result back.
 */
public final class PlaybackServiceProxy implements MediaRecord {
    /**
     * Written first into every request so the receiving side can compare it with enforceInterface.
     * Both sides must carry exactly this string, or that check throws before any argument is read.
     */
    public static final String DESCRIPTOR = "com.tordevio.larkplayer.feature.player.interfaces.IPlaybackServiceBinder";
    /**
     * Binder of the service, set once in the constructor and never reassigned; every method sends
     * its transaction through it, and asBinder hands it back unchanged.
     */
    public final IBinder remote;

    /**
     * The binder is stored without a null check, so a null binder only surfaces later as a
     * NullPointerException when the first method calls transact.
     */
    public PlaybackServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Returns the wrapped service binder rather than a local object, so writing this proxy into a
     * parcel as a strong binder sends the service's own binder.
     */
    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Writes a nullable Parcelable as a presence flag followed by its body. Null becomes a single
     * int 0; anything else becomes int 1 followed by the object's own writeToParcel output with
     * flags 0. A null Bundle in playUri therefore takes only 4 bytes, and the next string starts
     * right after it. readTyped reads the same layout back, so any change here has to be matched
     * on the reading side.
     */
    private static void writeTyped(Parcel parcel, Parcelable value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Reads the presence flag first. Any nonzero value means a body follows, and the given creator
     * builds it from the following bytes. A 0 returns null and reads nothing more. Callers cast
     * the Object to the type that creator produces.
     */
    private static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Code 1 equals IBinder.FIRST_CALL_TRANSACTION, and each later method takes the next number,
     * up to 94 for handleIntent. Inserting, removing or renumbering a method on only one side
     * shifts the mapping, and calls then reach the wrong handler on the service.
     */
    @Override
    public boolean hasMedia() {
        // Both parcels are taken before the try, so the finally block can always recycle them,
        // even when transact or a read throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token has to be written before any argument, because the receiving side checks
            // it before reading anything else.
            data.writeInterfaceToken(DESCRIPTOR);
            // Flags 0 makes this a two-way call. The calling thread blocks until the service has
            // written its reply, so a slow service stalls whichever thread called in.
            this.remote.transact(1, data, reply, 0);
            // This must come before any result is read. If the service wrote an exception, it is
            // rethrown here in this process; otherwise the call only skips the no-error header so
            // the result can be read next.
            reply.readException();
            // Booleans travel as ints: 0 reads as false and any other value reads as true.
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            // A RemoteException, such as DeadObjectException when the service process has died, is
            // wrapped unchecked because these methods declare no checked exceptions.
            throw new RuntimeException(e);
        } finally {
            // The return value has already been read before finally runs, so recycling here loses
            // nothing. After recycling, neither parcel may be touched again.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 2. writeTypedList sends a count followed by each element, and a null list goes as count
     * -1, so the receiver can tell it apart from an empty list. The boolean follows as 1 or 0. No
     * result is read apart from the exception check.
     */
    @Override
    public void loadMediaList(ArrayList<MediaWrapper> arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedList(arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 3. Only the list is sent, in the same count-then-elements layout as loadMediaList, and
     * a null list is allowed as count -1.
     */
    @Override
    public void appendMediaList(ArrayList<MediaWrapper> arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedList(arg0);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 4. The media goes through writeTyped, so null is accepted and sent as a lone 0 flag.
     * The boolean is written after it.
     */
    @Override
    public void loadMedia(MediaWrapper arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 5. Same single-list layout as appendMediaList; only the transaction code differs, so
     * the two calls must not share a code.
     */
    @Override
    public void addMediaList(ArrayList<MediaWrapper> arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedList(arg0);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 6. Three ints go in argument order, the boolean last as 1 or 0. The indices are passed
     * as given; nothing on this side checks them against the list size.
     */
    @Override
    public void moveItem(int arg0, int arg1, boolean arg2) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            data.writeInt(arg1);
            data.writeInt(arg2 ? 1 : 0);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 7. One flagged media object and nothing else; a null argument is sent as flag 0.
     */
    @Override
    public void insertMedia(MediaWrapper arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 8. One typed list in count-then-elements form; null goes as count -1.
     */
    @Override
    public void insertMediaList(ArrayList<MediaWrapper> arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedList(arg0);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 9. A single int index is sent unchecked. Any range check and its outcome belong to the
     * service, and an error it reports comes back through readException.
     */
    @Override
    public void removeAt(int arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            this.remote.transact(9, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 10. Sends the media object in flagged form, so the service gets a copy built from the
     * parcel rather than the caller's instance.
     */
    @Override
    public void removeMedia(MediaWrapper arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            this.remote.transact(10, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 11. writeString accepts null, so a null location reaches the service as a null string
     * rather than failing here.
     */
    @Override
    public void removeByLocation(String arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(arg0);
            this.remote.transact(11, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 12. writeStringList sends a count and then each string, with count -1 for a null list.
     * The service's answer comes back as an int, where any nonzero value is true.
     */
    @Override
    public boolean removeByLocations(List<String> arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStringList(arg0);
            this.remote.transact(12, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 13. Two flagged objects are written back to back. With a null first argument and a
     * non-null second, the request holds int 0, int 1 and then the second object's body. The order
     * decides which one the service treats as the first parameter.
     */
    @Override
    public void replaceMedia(MediaWrapper arg0, MediaWrapper arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            writeTyped(data, arg1);
            this.remote.transact(13, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 14. Single flagged media object, sent with the same layout as insertMedia but routed by
     * its own code.
     */
    @Override
    public void updateMedia(MediaWrapper arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            this.remote.transact(14, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 15. Single typed list with the same layout as appendMediaList.
     */
    @Override
    public void updateMediaList(ArrayList<MediaWrapper> arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedList(arg0);
            this.remote.transact(15, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 16. Sends only the interface token; the reply carries nothing but the exception header.
     */
    @Override
    public void clearMedia() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(16, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 17. The result is read through readTyped, so a 0 flag from the service returns null and
     * callers must allow for it.
     */
    @Override
    public MediaWrapper getCurrentMedia() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(17, data, reply, 0);
            reply.readException();
            return (MediaWrapper) readTyped(reply, MediaWrapper.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 18. Flagged MediaWrapper result; null when the service writes flag 0.
     */
    @Override
    public MediaWrapper getNextMedia() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(18, data, reply, 0);
            reply.readException();
            return (MediaWrapper) readTyped(reply, MediaWrapper.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 19. Same result handling as getNextMedia.
     */
    @Override
    public MediaWrapper getPreviousMedia() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(19, data, reply, 0);
            reply.readException();
            return (MediaWrapper) readTyped(reply, MediaWrapper.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 20. No arguments; the reply int becomes the boolean.
     */
    @Override
    public boolean isPlaying() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(20, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 21. Boolean result decoded as nonzero means true.
     */
    @Override
    public boolean hasNext() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(21, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 22. Boolean result decoded the same way as hasNext.
     */
    @Override
    public boolean hasPrevious() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(22, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 23. Boolean result with no arguments.
     */
    @Override
    public boolean hasPlaylist() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(23, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 24. readString returns null when the service wrote a null string, so the location may
     * be null.
     */
    @Override
    public String getCurrentLocation() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(24, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 25. Returns the reply int exactly as the service wrote it.
     */
    @Override
    public int getPlaylistSize() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(25, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 26. The index goes as one int; the result is a flagged MediaWrapper and may come back
     * null.
     */
    @Override
    public MediaWrapper getMediaAt(int arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            this.remote.transact(26, data, reply, 0);
            reply.readException();
            return (MediaWrapper) readTyped(reply, MediaWrapper.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 27. One int out, one possibly null string back.
     */
    @Override
    public String getLocationAt(int arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            this.remote.transact(27, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 28. Plain int result passed through unchanged.
     */
    @Override
    public int getCurrentIndex() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(28, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 29. The two ints go in argument order, and swapping them would swap their meaning on
     * the service. The page comes back through readTyped and may be null.
     */
    @Override
    public MediaListPageResult getMediaPage(int arg0, int arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            data.writeInt(arg1);
            this.remote.transact(29, data, reply, 0);
            reply.readException();
            return (MediaListPageResult) readTyped(reply, MediaListPageResult.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 30. createStringArrayList builds a fresh list from the reply and returns null when the
     * service wrote count -1.
     */
    @Override
    public List<String> getLocations() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(30, data, reply, 0);
            reply.readException();
            return reply.createStringArrayList();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 31. Token only; no arguments and no result.
     */
    @Override
    public void play() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(31, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 32. Flagged media object first, boolean second; null media is sent as flag 0.
     */
    @Override
    public void playMedia(MediaWrapper arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(32, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 33. One int index, passed without range checks.
     */
    @Override
    public void playIndex(int arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            this.remote.transact(33, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 34. One int sent as given; which values are accepted is up to the service.
     */
    @Override
    public void setPlayMode(int arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            this.remote.transact(34, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 35. One boolean sent as 1 or 0.
     */
    @Override
    public void playNext(boolean arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0 ? 1 : 0);
            this.remote.transact(35, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 36. A possibly null string, then a boolean as 1 or 0.
     */
    @Override
    public void pauseFrom(String arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(36, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 37. Same layout as pauseFrom, routed by its own code.
     */
    @Override
    public void resumeFrom(String arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(37, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 38. Token only.
     */
    @Override
    public void stopPlayback() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(38, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 39. Token only.
     */
    @Override
    public void previous() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(39, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 40. String result that may be null.
     */
    @Override
    public String getArtist() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(40, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 41. String result that may be null.
     */
    @Override
    public String getAlbum() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(41, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 42. String result that may be null.
     */
    @Override
    public String getTitle() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(42, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 43. Token only; nothing is read back apart from the exception check.
     */
    @Override
    public void refresh() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(43, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 44. The boolean goes as 1 or 0 and the int result is returned unchanged.
     */
    @Override
    public int getPlayMode(boolean arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0 ? 1 : 0);
            this.remote.transact(44, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 45. Read with readFloat, so the service must write a float here; reading another type
     * would misread the 4 bytes.
     */
    @Override
    public float getRate() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(45, data, reply, 0);
            reply.readException();
            return reply.readFloat();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 46. Read with readLong, which takes 8 bytes. The service has to write a long, not an
     * int, or the value is wrong.
     */
    @Override
    public long getTime() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(46, data, reply, 0);
            reply.readException();
            return reply.readLong();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 47. String result that may be null.
     */
    @Override
    public String getPlayFrom() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(47, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 48. Long result read as 8 bytes.
     */
    @Override
    public long getLength() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(48, data, reply, 0);
            reply.readException();
            return reply.readLong();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 49. Long result read as 8 bytes.
     */
    @Override
    public long getBufferedPosition() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(49, data, reply, 0);
            reply.readException();
            return reply.readLong();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 50. Float result.
     */
    @Override
    public float getVolume() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(50, data, reply, 0);
            reply.readException();
            return reply.readFloat();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 51. Int result returned unchanged.
     */
    @Override
    public int getAudioSessionId() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(51, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 52. createTypedArray reads a count and then each element with its own presence flag, so
     * single entries can be null. The whole array is null when the count is negative.
     */
    @Override
    public TrackInfo[] getTrackInfos() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(52, data, reply, 0);
            reply.readException();
            // Each element is built with TrackInfo.CREATOR, so the service must write TrackInfo
            // objects in the matching typed-array form.
            return reply.createTypedArray(TrackInfo.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 53. String result that may be null.
     */
    @Override
    public String getPlayerType() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(53, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 54. Flagged result built with VideoPlayInfo.CREATOR; null on a 0 flag.
     */
    @Override
    public VideoPlayInfo getVideoPlayInfo() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(54, data, reply, 0);
            reply.readException();
            return (VideoPlayInfo) readTyped(reply, VideoPlayInfo.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 55. One int and then two booleans, each as 1 or 0, in argument order.
     */
    @Override
    public void selectTrack(int arg0, boolean arg1, boolean arg2) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            data.writeInt(arg1 ? 1 : 0);
            data.writeInt(arg2 ? 1 : 0);
            this.remote.transact(55, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 56. One float written with writeFloat.
     */
    @Override
    public void setRate(float arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeFloat(arg0);
            this.remote.transact(56, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 57. One long written with writeLong, 8 bytes, which the service must read as a long.
     */
    @Override
    public void setTime(long arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeLong(arg0);
            this.remote.transact(57, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 58. One float, sent the same way as setRate but with its own code.
     */
    @Override
    public void setPosition(float arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeFloat(arg0);
            this.remote.transact(58, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 59. One float.
     */
    @Override
    public void setVolume(float arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeFloat(arg0);
            this.remote.transact(59, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 60. Two strings in argument order; either may be null.
     */
    @Override
    public void updateSource(String arg0, String arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(arg0);
            data.writeString(arg1);
            this.remote.transact(60, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 61. One string that may be null.
     */
    @Override
    public void setPlaySource(String arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(arg0);
            this.remote.transact(61, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 62. One boolean as 1 or 0.
     */
    @Override
    public void setAudioOnly(boolean arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0 ? 1 : 0);
            this.remote.transact(62, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 63. Boolean result with no arguments.
     */
    @Override
    public boolean isVideoPlaying() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(63, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 64. One int out, a boolean back.
     */
    @Override
    public boolean isTrackSelected(int arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            this.remote.transact(64, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 65. Int result returned unchanged.
     */
    @Override
    public int getVideoWidth() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(65, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 66. Int result returned unchanged.
     */
    @Override
    public int getVideoHeight() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(66, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 67. Boolean result.
     */
    @Override
    public boolean isPrepared() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(67, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 68. Boolean result.
     */
    @Override
    public boolean isSeekable() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(68, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 69. Boolean result.
     */
    @Override
    public boolean isForeground() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(69, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 70. One boolean as 1 or 0.
     */
    @Override
    public void setForeground(boolean arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0 ? 1 : 0);
            this.remote.transact(70, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 71. Two booleans, each as 1 or 0, first argument first.
     */
    @Override
    public void setVideoMode(boolean arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0 ? 1 : 0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(71, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 72. One boolean; no result is read.
     */
    @Override
    public void setShuffle(boolean arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0 ? 1 : 0);
            this.remote.transact(72, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 73. Sends one boolean and reads one back, both encoded as ints.
     */
    @Override
    public boolean toggleShuffle(boolean arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0 ? 1 : 0);
            this.remote.transact(73, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 74. Token only.
     */
    @Override
    public void savePlaylist() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(74, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 75. Token only.
     */
    @Override
    public void restorePlaylist() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(75, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 76. Typed list first, then the int, then two booleans. Adding or moving a field shifts
     * every read after it on the service, so the order must match exactly.
     */
    @Override
    public void loadMediaListAt(ArrayList<MediaWrapper> arg0, int arg1, boolean arg2, boolean arg3) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedList(arg0);
            data.writeInt(arg1);
            data.writeInt(arg2 ? 1 : 0);
            data.writeInt(arg3 ? 1 : 0);
            this.remote.transact(76, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 77. Flagged media object, then a boolean.
     */
    @Override
    public void playNextMedia(MediaWrapper arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(77, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 78. Possibly null string, then a boolean.
     */
    @Override
    public void loadLocation(String arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(78, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 79. Boolean result.
     */
    @Override
    public boolean isAudioFocused() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(79, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 80. Six values in a fixed order: string list, int, boolean, boolean, string, boolean.
     * With an empty list, 0, true, false, null and true, the request after the token holds count
     * 0, 0, 1, 0, a null string and 1.
     */
    @Override
    public void loadLocations(List<String> arg0, int arg1, boolean arg2, boolean arg3, String arg4, boolean arg5) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStringList(arg0);
            data.writeInt(arg1);
            data.writeInt(arg2 ? 1 : 0);
            data.writeInt(arg3 ? 1 : 0);
            data.writeString(arg4);
            data.writeInt(arg5 ? 1 : 0);
            this.remote.transact(80, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 81. Uri and Bundle are both Parcelable and go through writeTyped, so either may be
     * null. Each is preceded by its presence flag and interleaved with the strings and booleans
     * exactly as listed.
     */
    @Override
    public void playUri(Uri arg0, String arg1, boolean arg2, boolean arg3, Bundle arg4, String arg5) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            data.writeString(arg1);
            data.writeInt(arg2 ? 1 : 0);
            data.writeInt(arg3 ? 1 : 0);
            writeTyped(data, arg4);
            data.writeString(arg5);
            this.remote.transact(81, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 82. The listener travels as its binder, so the service can call back into this process
     * through it. A null listener is sent as a null binder rather than rejected here.
     */
    @Override
    public void addUpdateListener(PlaybackCallback2 arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // asBinder is called only on a non-null listener; null goes through writeStrongBinder
            // directly.
            data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
            this.remote.transact(82, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 83. Sends the listener's binder the same way addUpdateListener does; null goes as a
     * null binder.
     */
    @Override
    public void removeUpdateListener(PlaybackCallback2 arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
            this.remote.transact(83, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 84. The helper travels as its binder, with null sent as a null binder.
     */
    @Override
    public void addCallerHelper(PlaybackCallerHelper arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
            this.remote.transact(84, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 85. Same binder encoding as addCallerHelper.
     */
    @Override
    public void removeCallerHelper(PlaybackCallerHelper arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
            this.remote.transact(85, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 86. Token only; no arguments or result.
     */
    @Override
    public void notifyPlaylistChanged() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(86, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 87. Flagged result built with CurrentPlayListUpdateEvent.CREATOR; null on a 0 flag.
     */
    @Override
    public CurrentPlayListUpdateEvent getCurrentPlayListUpdateEvent() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(87, data, reply, 0);
            reply.readException();
            return (CurrentPlayListUpdateEvent) readTyped(reply, CurrentPlayListUpdateEvent.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 88. Token only.
     */
    @Override
    public void resetPlayListUpdateEvent() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(88, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 89. Same two-int request and flagged page result as getMediaPage; only the code
     * differs.
     */
    @Override
    public MediaListPageResult getShuffledMediaPage(int arg0, int arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            data.writeInt(arg1);
            this.remote.transact(89, data, reply, 0);
            reply.readException();
            return (MediaListPageResult) readTyped(reply, MediaListPageResult.CREATOR);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 90. An int, a possibly null string and then a boolean, in that order.
     */
    @Override
    public void changePlayMode(int arg0, String arg1, boolean arg2) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            data.writeString(arg1);
            data.writeInt(arg2 ? 1 : 0);
            this.remote.transact(90, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 91. A flagged Bundle that may be null, then a boolean as 1 or 0.
     */
    @Override
    public void restoreState(Bundle arg0, boolean arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            data.writeInt(arg1 ? 1 : 0);
            this.remote.transact(91, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 92. The string goes before the list, the reverse of most list calls here. A null list
     * is sent as count -1.
     */
    @Override
    public void loadPlaylist(String arg0, ArrayList<MediaWrapper> arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(arg0);
            data.writeTypedList(arg1);
            this.remote.transact(92, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 93. The int goes first, then the Notification as a flagged Parcelable that may be null.
     */
    @Override
    public void startForegroundNotification(int arg0, Notification arg1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(arg0);
            writeTyped(data, arg1);
            this.remote.transact(93, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Code 94, the highest code used. The Intent is sent as a flagged Parcelable, so null is
     * allowed and arrives as flag 0.
     */
    @Override
    public void handleIntent(Intent arg0) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeTyped(data, arg0);
            this.remote.transact(94, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
