/*
 * Reports playback analytics for whatever media the host PlaybackManager currently holds, and
 * announces track changes to other apps through a metachanged broadcast. Every report reads the
 * current media from host at call time and returns quietly when there is none. describeMedia
 * builds a pipe-separated diagnostic string about the file behind a media URI.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MediaPlaybackReporter extends BaseController {

    public ThreadPoolExecutor executor;
    public final UrlCodec callbacks = new UrlCodec();
    
    public MediaPlaybackReporter(PlaybackManager playbackManager, PlaybackManager playbackManager2) {
        super(playbackManager, playbackManager2);
    }

    /**
     * Each field is followed by a pipe, so the string always ends with one; with no resolvable
     * file, file_exists reads false and file_length, file_can_read and file_is_file read -1.
     */
    public static String describeMedia(MediaWrapper mediaWrapper) {
        StringBuilder sb = new StringBuilder();
        sb.append("uri: ");
        sb.append(mediaWrapper.getPlayableUriString());
        sb.append("|");
        String s = sb.toString();

        File uriToFile = null;
        if (mediaWrapper.getOrLoadUri() != null) {
            uriToFile = SystemUtils.uriToFile(mediaWrapper.getOrLoadUri());
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(s);

        sb2.append("file_exists: ");
        boolean exists = uriToFile != null && uriToFile.exists();
        sb2.append(exists);
        sb2.append("|");
        String s2 = sb2.toString();

        StringBuilder sb3 = new StringBuilder();
        sb3.append(s2);
        sb3.append("file_length: ");
        long length = -1;
        if ( uriToFile != null) {
            length = uriToFile.length();
        }
        sb3.append(length);
        sb3.append("|");
        String s3 = sb3.toString();

        StringBuilder sb4 = new StringBuilder();
        sb4.append(s3);
        sb4.append("file_can_read: ");
        Object canRead = uriToFile != null ? Boolean.valueOf(uriToFile.canRead()) : "-1";
        sb4.append(canRead);
        sb4.append("|");
        String s4 = sb4.toString();

        StringBuilder sb5 = new StringBuilder();
        sb5.append(s4);
        sb5.append("file_is_file: ");
        Object isFile = uriToFile != null ? Boolean.valueOf(uriToFile.isFile()) : "-1";
        sb5.append(isFile);
        sb5.append("|");
        String s5 = sb5.toString();
        return s5;
    }

    @Override
    public final void initExecutor() {
        if (executor == null) {
            // Zero core threads and a 10-second keep-alive let idle workers exit; the queue is
            // unbounded, so submissions are never rejected for capacity.
            executor = new ThreadPoolExecutor(0, 2, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
    }

    @Override
    public final void releaseResources() {
    }

    /** Drops the tasks still queued for the previous item. */
    public final void reset() {
        if (executor != null) {
            // Only queued tasks are removed; a task already running continues.
            executor.getQueue().clear();
        }
    }

    public final void sendMetaChangedBroadcast() {
        // host is expected to be a PlaybackManager; the cast throws otherwise.
        PlaybackManager service = (PlaybackManager) host;
        MediaWrapper currentMedia = service.getCurrentMedia();

        if (currentMedia == null) {
            return;
        } else if ( currentMedia.getMediaType() != 1) {
            return;
        } else {
            boolean playing = service.isPlaying();
            Intent intent = new Intent("com.android.music.metachanged");
            intent.putExtra("track", currentMedia.getTitle());
            intent.putExtra("artist", currentMedia.getJoinedArtistNames());
            intent.putExtra("album", currentMedia.getAlbumDisplay());
            intent.putExtra("duration", currentMedia.getDuration());
            intent.putExtra("playing", playing);


            try {
                // A failing broadcast is reported and swallowed, so the exception never reaches
                // the caller.
                context.sendBroadcast(intent);
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }
    }

    public final void reportPlayDuration() {
        PlaybackManager service = (PlaybackManager) host;
        MediaWrapper currentMedia = service.getCurrentMedia();

        if (currentMedia == null)
            return;

        String type;
        if (currentMedia.getMediaType() == 1) {
            type = "audio";
        } else {
            type = "video";
        }
        Bundle bundle = new Bundle();
        bundle.putString("content_type", type);
        long timeMillis = service.getTimeMillis();
        // Logged value is whole seconds, truncated: 125400 ms becomes 125.
        bundle.putLong("value", timeMillis / 1000);
        AppUtils3.logEvent("play_duration", bundle);
        long savedPosition = service.getSavedPosition();
        // play_end fires when the saved position is less than one second ahead of the current
        // time, e.g. 180000 - 179500 = 500; a saved position behind the current time also
        // qualifies.
        if ((savedPosition - timeMillis) < 1000) {
            AppUtils3.logEvent("play_end", bundle);
        }
    }

    public final void reportPlayStart(String source, boolean isUserClick) {
        MediaWrapper currentMedia = ((PlaybackManager) host).getCurrentMedia();
        if (currentMedia == null) return;

        // Only types 0 (video) and 1 (audio) are reported; other media types are ignored.
        if (currentMedia.getMediaType() != 0 && currentMedia.getMediaType() != 1)
            return;
        
        String contentType;
        if (currentMedia.getMediaType() == 1) {
            contentType = "audio";
        } else {
            contentType = "video";
        }

        Bundle bundle = new Bundle();
        bundle.putString("play_start_source", source);
        bundle.putBoolean("play_start_byuser", isUserClick);
        bundle.putString("content_type", contentType);
        AppUtils3.logEvent("play_start", bundle);
    }
}
