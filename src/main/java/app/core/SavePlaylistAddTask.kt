/*
 * Handles the confirm action of the save-playlist dialog. For "like", it replaces the queue with
 * the dialog's tracks. Any other action adds the tracks to the named playlist and logs the
 * outcome. Afterwards the dialog is dismissed and its helper gets the action and name. The
 * exception is a non-like action with a blank name, which returns early and leaves the dialog
 * open.
 */
package app.core

import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

suspend fun savePlaylistAddTask(
    action: String?,
    tmpDialog: SavePlaylistDialog,
    playlistName: String?
) {
    // For "like", null tracks skip the replace and toast, but the dialog is still dismissed.
    if ("like" == action) {
        val tracks = tmpDialog.playlistTracks
        if (tracks != null) {
            MediaRepository.getInstance().queueSource.replaceItems(
                tracks, true
            )
            ToastUtils.postToast(0, tmpDialog.activity?.getString(R.string.like_songs_added), 0, 0)
        }
    } else {
        // A null or blank name ends the task here without dismissing or calling the helper.
        if (playlistName.isNullOrBlank()) return
        val ret = PlaylistManager.addToPlaylist(
            playlistName,
            tmpDialog.playlistType,
            tmpDialog.playlistTracks,
            !tmpDialog.appendMode
        )
        if (ret) {
            ToastUtils.postToast(0, tmpDialog.activity?.getString(R.string.added_to_your_playlist), 0, 0)
            // Only new_playlist also logs the create result, while every add attempt logs
            // click_add_videos_add with code 1 on success or 2 on failure.
            if ("new_playlist" == action) {
                Analytics3.logPlaylistOptional(
                    action = "create_playlist_result",
                    source = tmpDialog.source,
                    result = ResultReporter.REPORT_TRUE
                )
                SystemUtils.isDebugLoggerEnabled()
            }
            Analytics3.logPlaylistOptional(
                action = "click_add_videos_add",
                source = tmpDialog.source,
                result = (1).toAddVideosResultReporter(tmpDialog)
            )
            SystemUtils.isDebugLoggerEnabled()
        } else {
            Analytics3.logPlaylistOptional(
                action = "click_add_videos_add",
                source = tmpDialog.source,
                result = (2).toAddVideosResultReporter(tmpDialog)
            )
            SystemUtils.isDebugLoggerEnabled()
        }
    }
    tmpDialog.dismiss()
    tmpDialog.helper?.invoke(action, playlistName)

}

/** Puts this add code (1 added, 2 failed) and the dialog's playlist type into the event. */
private fun Int.toAddVideosResultReporter(dialog: SavePlaylistDialog): (Any?) -> Any? = { event ->
    (event as AnalyticsEvent).setProperty(this, "result").setProperty(dialog.playlistType, "playlist_type")
}
