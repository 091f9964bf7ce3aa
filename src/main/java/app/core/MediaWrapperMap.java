/*
 * LinkedHashMap keeps insertion order, so the map iterates as title, artist, album, duration, uri,
 * media_type, file_size, with the values read from the wrapper at construction.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.LinkedHashMap;

/** A snapshot of a media's main properties, keyed by name. */
public final class MediaWrapperMap extends LinkedHashMap<String, Object> {
    public MediaWrapperMap(MediaWrapper media) {
        put("title", media.getTitle());
        put("artist", media.getJoinedArtistNames());
        put("album", media.albumName);
        put("duration", media.duration);
        put("uri", media.getUriString());
        put("media_type", media.mediaType);
        put("file_size", media.fileSize);
    }
}
