/*
 * Builds a MediaPlayDayInfo from a MediaWrapper's title, artists, album, length, size, dates,
 * favorite state and lyrics path, with the int argument as the last field.
 */
package app.core;

import com.tordevio.larkplayer.feature.web.handler.MediaPlayDayInfo;
import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaPlayDayInfoFactory {

    public static MediaPlayDayInfo createMediaPlayDayInfo(int i, MediaWrapper mediaWrapper) {
        return new MediaPlayDayInfo(mediaWrapper.getTitle(), mediaWrapper.getJoinedArtistNames(), mediaWrapper.getAlbumDisplay(), mediaWrapper.getLength(), mediaWrapper.fileSize, mediaWrapper.dateAdded, mediaWrapper.isFavorite, mediaWrapper.favoriteDate, mediaWrapper.getLyricsPath(), i);
    }
}
