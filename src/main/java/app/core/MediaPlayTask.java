/*
 * Deferred request to play a uri through the bound playback service. When run, it goes through the
 * service's playback manager to its playlist loader's callback and resolves the uri to a
 * MediaWrapper. It then asks that PlaybackManager to load the last playlist as music or video,
 * using the stored queue, user and extras settings. Nothing happens if the service is unbound, the
 * loader has no callback, or the uri matches no media.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

public final class MediaPlayTask implements Runnable {
    public final boolean keepQueue;
    public final boolean fromUser;
    public final Bundle extras;
    public final Uri uri;
    public final PlaybackServiceBridge serviceHolder;
    public final String source;

    public MediaPlayTask(final PlaybackServiceBridge serviceBridge, final Uri uri, final String source, final boolean keepQueue, final boolean fromUser, final Bundle extras, final String source_final) {
        this.serviceHolder = serviceBridge;
        this.uri = uri;
        this.keepQueue = keepQueue;
        this.fromUser = fromUser;
        this.extras = extras;
        this.source = source_final;
    }

    @Override
    public final void run() {
        final boolean keepQueue = this.keepQueue;
        final boolean fromUser = this.fromUser;
        final Bundle extras = this.extras;
        final String source = this.source;
        // The service is read at run time, not at construction, so a service unbound in the
        // meantime turns this into a no-op.
        final AbstractPlaybackService playbackService = this.serviceHolder.playbackService;
        if (playbackService != null) {
            final PlaybackManager playbackDelegate = playbackService.getPlaybackDelegate();
            final Uri uri = this.uri;
            // The getClass calls act as null checks, so a missing delegate or loader throws
            // instead of being skipped.
            playbackDelegate.getClass();
            SystemUtils.checkInitialized();
            final BaseController playlistLoader = playbackDelegate.playlistLoader;
            playlistLoader.getClass();
            SystemUtils.checkInitialized();
            final String string = uri.toString();
            final PlaybackCallback listener = playlistLoader.callback;
            if (listener != null) {
                // The known media are searched by the uri's path first. Only when there is no
                // match is a new MediaWrapper built from the uri.
                final Uri parse = Uri.parse(string);
                final MediaFilter2 INSTANCE = MediaFilter2.INSTANCE;
                final String string2 = parse.toString();
                MediaWrapper mediaWrapper = MediaFilter2.findMediaByPath(string2);
                if (string != null && mediaWrapper == null) {
                    mediaWrapper = MediaWrapperUtils.mediaFromUri(parse);
                }
                if (mediaWrapper != null) {
                    // Anything not marked as video is loaded as music.
                    String mediaType = "music";
                    if (mediaWrapper.isVideo()) {
                        mediaType = "video";
                    }
                    ((PlaybackManager) listener).loadLastPlayList(mediaType, keepQueue, string, fromUser, extras, source);
                }
            }
        }
    }
}
