/*
 * Copies a MediaWrapper's id, title, artist, duration, album, media and mime type, source and file
 * path into a MediaPlayInfo, together with the caller's playback time and position.
 */
package app.core;

import com.tordevio.larkplayer.feature.web.handler.MediaPlayInfo;
import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaPlayInfoFactory {
  public static MediaPlayInfo toPlayInfo(MediaWrapper wrapper, long time, int position) {
    return new MediaPlayInfo(
        wrapper.getMediaId(),
        wrapper.getTitle(),
        wrapper.getArtistName(),
        wrapper.duration,
        wrapper.albumName,
        wrapper.mediaType,
        wrapper.mimeType,
        wrapper.sourceName,
        wrapper.getFilePath(),
        time,
        position
    );
  }
}
