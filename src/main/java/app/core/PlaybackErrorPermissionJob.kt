/*
 * Handles a playback error by resolving the media URI. Without a URI, it is treated as a jump
 * error. With one, the exception is stored on the fragment's activityResultCallback and a
 * permission dialog is shown. Both paths reset PlaybackErrorHandler.errorHandler.value to null.
 */
package app.core

import com.tordevio.larkplayer.gui.dialogs.PlayingErrorPermissionDialog
import com.tordevio.v4.gui.fragment.PlayerFragment
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail

suspend fun playbackErrorPermissionJob(fragment: PlayerFragment, playbackException: PlaybackExceptionDetail) {
    val uri = PlaybackErrorHandler.resolveMediaUri(
        fragment.requireContext(),
        playbackException
    )
    if (uri == null) {
        PlaybackErrorHandler.handleJumpError(playbackException)
        PlaybackErrorHandler.errorHandler.value = null
        return
    }
    fragment.activityResultCallback?.playbackException = playbackException
    PlaybackErrorHandler.errorHandler.value = null
    val dialog = PlayingErrorPermissionDialog().apply {
        playbackInfo = PlaybackErrorInfo(
            fragment, uri, playbackException
        )
        this.sourceName = fragment.pageName
    }
    // The tag names the dialog fragment within the current activity.
    AppVersions.showDialogFragmentSafely(
        ActivityHelper.currentActivity(),
        dialog,
        "PlayingErrorPermissionDialog"
    )
}
