/*
 * A Runnable that pushes the current playback item into the media session's metadata, then
 * refreshes the remote-control broadcast and the playback notification. It returns at once if the
 * host is released and creates the session on demand. When the title is unchanged it reuses the
 * previous metadata, so fields such as artwork carry over. When nothing is loaded it fills a
 * placeholder title and artist. The notification step runs even when the session could not be
 * created.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MediaSessionUpdater implements Runnable {
    public final MediaSessionManager2 host;

    public MediaSessionUpdater(MediaSessionManager2 handler) {
        this.host = handler;
    }

    @Override
    public final void run() {
        if (host.released) {
            return;
        }
        MediaWrapper currentMedia = ((PlaybackManager) host.playbackManager).getCurrentMedia();
        if (host.getMediaSession() == null) {
            try {
                // A failure here is reported, not thrown; the session may stay null, and the null
                // checks below then skip the metadata work.
                host.initSession();
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        if (currentMedia != null) {
            MediaSessionManager2 host = this.host;
            MediaWrapper oldMedia = host.getMediaWrapper();
            // This is an identity comparison, so only a different MediaWrapper instance counts as
            // a new track.
            boolean isNewTrack = oldMedia == null || currentMedia != oldMedia;
            host.setMediaWrapper(currentMedia);
            host.setPlaybackPaused(((PlaybackManager) host.playbackManager).isPlaying());

            // The title falls back to getTitle when getNullParentPath returns null.
            String displayPath = currentMedia.getNullParentPath();
            if (displayPath == null) {
                displayPath = currentMedia.getTitle();
            }

            MediaSessionCompat session = this.host.getMediaSession();
            MediaMetadataCompat oldMetadata = null;
            if (session != null) {
                oldMetadata = session.getController().getMetadata();
            }

            if (oldMetadata != null) {
                String oldTitle = oldMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
                // A matching title keeps the old metadata as the base. A recycled album-art bitmap
                // in it is cleared, since a recycled bitmap can no longer be drawn or copied.
                if (oldTitle != null && oldTitle.equals(displayPath)) {
                    // Reuse the existing metadata when the title is unchanged
                    builder = new MediaMetadataCompat.Builder(oldMetadata);
                    Bitmap oldCover = oldMetadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
                    if (oldCover != null && oldCover.isRecycled()) {
                        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, null);
                    }
                }
                // Artwork is loaded only on high-memory devices and only when previous metadata
                // exists without art, so the first update for a fresh session carries no artwork.
                if (this.host.isHighMemoryDevice() && oldMetadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) == null) {
                    Bitmap artwork = ((CoverImageLoader) CoverImageLoader.lazyInstance.getValue()).getCover(currentMedia);
                    if (!artwork.isRecycled()) {
                        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, artwork);
                    }
                }
            }

            // Example: a saved position of 5000 on a new track is stored as 4999; zero and
            // negative values stay unchanged.
            long duration = ((PlaybackManager) this.host.playbackManager).getSavedPosition();
            if (isNewTrack && duration > 0) {
                duration--;
            }

            PlaybackService service = this.host.playbackManager.playbackService;
            String genre = currentMedia.getFormattedCategory();
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, displayPath)
                    .putString(MediaMetadataCompat.METADATA_KEY_GENRE, genre == null
                            ? service.getString(R.string.unknown_genre) : genre)
                    .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, currentMedia.getTrackNumber())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentMedia.getJoinedArtistNames())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, currentMedia.getArtistDisplay())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentMedia.getAlbumDisplay())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        } else {
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, LarkPlayerApplication.instance.getString(R.string.app_name))
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, LarkPlayerApplication.instance.getString(R.string.play_guide));
        }

        MediaSessionCompat session = host.getMediaSession();
        if (session != null) {
            session.setMetadata(builder.build());
        }
        // The listener's target is cast to PlaybackHandlerManager. The pending flag is cleared
        // before the notification update whether or not it was set.
        if (host.getPlaybackListener() != null) {
            PlaybackHandlerManager manager = (PlaybackHandlerManager) host.getPlaybackListener().target;
            manager.remoteControlHandler.broadcastSongInfoIfAvailable();
            PlaybackNotificationManager notificationManager = manager.notificationHandler;
            if (notificationManager.isNotificationPending) {
                notificationManager.isNotificationPending = false;
            }
            notificationManager.updateNotification(false);
        }
    }
}
