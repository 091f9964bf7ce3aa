package app.core

import android.view.View
import com.tordevio.larkplayer.gui.dialogs.PlayingErrorPermissionDialog

/**
 * Clicks of PlayingErrorPermissionDialog: kind 0 asks for access to the storage folder the media
 * lives in, kind 1 gives up on the song and moves past it. Either way the dialog closes, and the
 * error counts as handled.
 */
class PlayingErrorPermissionClickListener(
    private val dialog: PlayingErrorPermissionDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val detail = dialog.playbackInfo?.detail
        val path = detail?.path
        dialog.handled = true
        when (kind) {
            0 -> AppVersions.openDocumentTree(
                dialog.activity,
                StorageUris.getRootTreeUri(),
                null,
                true,
                { PlaybackErrorHandler.logPermissionEvent(1, path) },
                {
                    PlaybackErrorHandler.handleJumpError(detail)
                    PlaybackErrorHandler.logPermissionEvent(-2, path)
                }
            )
            else -> {
                PlaybackErrorHandler.handleJumpError(detail)
                PlaybackErrorHandler.logPermissionEvent(-1, path)
            }
        }
        dialog.dismissAllowingStateLoss()
    }
}
