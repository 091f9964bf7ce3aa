package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaWrapperCache extends TypedBase {

    public final ConcurrentHashMap<Integer, MediaWrapper> mediaById = new ConcurrentHashMap<>();

    public MediaWrapperCache() {
        super(3);
    }

    public final Object removeMedia(int id) {
        // Returns the removed wrapper, or null when no media had that id.
        return (MediaWrapper) mediaById.remove(Integer.valueOf(id));
    }
}
