package app.core;

import android.graphics.Bitmap;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * What the playback notification shows: title, artist, cover, the ticker text, whether it plays,
 * and the media it is about.
 */
public final class NotificationContent {
    public final String title;
    public final String artist;
    public final Bitmap cover;
    public final String ticker;
    public final boolean playing;
    public final MediaWrapper media;

    public NotificationContent(String title, String artist, Bitmap cover, String ticker, boolean playing, MediaWrapper media) {
        this.title = title;
        this.artist = artist;
        this.cover = cover;
        this.ticker = ticker;
        this.playing = playing;
        this.media = media;
    }
}
