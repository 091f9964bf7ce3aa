package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

public final class VideoPlayerCallback implements PermissionCallback {
    public final VideoPlayerActivity activity;

    public VideoPlayerCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    // When the video permission is reported with a non-empty result and a true flag, the current
    // media, if it has a local URI, is passed to the subtitle store and the media repository;
    // afterwards the activity restarts playback.
    @Override
    public final void onPermissionResult(String permission, String requester, String result, boolean external) {
        VideoPlayerActivity activity = this.activity;
        // A released activity ignores the request entirely.
        if (activity.isDestroyed()) {
            return;
        }
        if (KotlinSupport.areEqual(AppUtils3.getVideoPermission(), permission) && result != null && result.length() != 0 && external) {
            MediaWrapper media = PlaybackManager2.getCurrentMedia();
            if (media != null) {
                var uriString = media.getPlayableUriString();
                // With no playable URI the method returns without restarting playback.
                if (uriString == null) {
                    return;
                }

                Uri uri = Uri.parse(uriString);

                // Only local files lose their subtitle entry and cache file. Other URIs go
                // straight to the restart.
                if (UriHelper.isLocalFile(uri)) {
                    var subtitleStore = PlaylistManager.getSubtitleStore();
                    subtitleStore.remove(media);
                    MediaRepository localLoader = MediaRepository.getInstance();
                    KotlinSupport.checkNotNull(uri);
                    localLoader.deleteCacheFile(AppVersions.toFile(uri));
                }
            }

            // Also reached when there is no current media.
            activity.playerFragment.startPlaybackWhenReady(activity.getIntent().getExtras());
        }
    }
}
