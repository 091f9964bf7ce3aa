/*
 * Removes the media behind a playback error through PlaybackErrorHandler and shows a short success
 * toast only when that removal returns true.
 */
package app.core

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun hideSuccessToast(playbackExceptionDetail: PlaybackExceptionDetail) {
    if (PlaybackErrorHandler.removeErrorMedia(playbackExceptionDetail)) {
        ToastUtils.showShortToast(R.string.hide_success)
    }
}
