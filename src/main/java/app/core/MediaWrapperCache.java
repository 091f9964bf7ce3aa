package app.core;

import android.util.SparseBooleanArray;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaWrapperCache extends TypedBase {

    public final ConcurrentHashMap<Integer, MediaWrapper> mediaById = new ConcurrentHashMap<>();

    /** Slots whose media is already loaded; a set slot is not restored from the saved queue. */
    public final SparseBooleanArray loadedFlags = new SparseBooleanArray();

    public MediaWrapperCache() {
        super(3);
    }

    public final Object removeMedia(int id) {
        // Returns the removed wrapper, or null when no media had that id.
        return (MediaWrapper) mediaById.remove(Integer.valueOf(id));
    }
}
