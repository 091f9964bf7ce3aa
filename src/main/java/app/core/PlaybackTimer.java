package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel helpers of the playback binder, the time of the last player button tap, and the last-added song list.
 */
public final class PlaybackTimer {
    /** When the user last tapped a player button, in System.currentTimeMillis() time. */
    public static long lastClickTime;

    private PlaybackTimer() {
    }

    /** A nullable parcelable as binder calls send it: 0 for null, else 1 and the object. */
    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /** Writes a reply value for readTypedObject. */
    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    /** The audio library, newest first: the last-added page groups it by the day each song was added. */
    public static ArrayList<MediaWrapper> getMediaList() {
        ArrayList<MediaWrapper> songs = new ArrayList<>((List<MediaWrapper>) PlaylistManager.store.localSource.getAudios());
        songs.sort((a, b) -> Long.compare(b.getDateAdded(), a.getDateAdded()));
        return songs;
    }
}
