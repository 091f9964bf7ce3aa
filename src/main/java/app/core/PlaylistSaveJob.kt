package app.core

import android.app.Activity
import com.tordevio.v4.gui.fragment.bottomsheet.PlaylistBottomSheet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlaylistSaveJob(
    private val host: PlaylistBottomSheet,
    private val inputName: String,
    private val originalName: String,
    private val ctx: Activity,
    private val songIds: Int?,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    private val sheet: PlaylistBottomSheet get() = host

    /**
     * The new name goes into the view model before the update job runs on the IO dispatcher. A
     * result of 1 means the name already exists and 2 means saved; the edit dialog is closed at the
     * end for any result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        sheet.playlistViewModel.playlistName = inputName

        val exists = withContext(Dispatchers.IO) {
            PlaylistUpdateJob(sheet, ctx, songIds).run()
        }
        when (exists) {
            1 -> ToastUtils.showShortToast(R.string.playlist_name_has_existed)
            2 -> {
                Analytics3.logPlaylistOptional(
                    "save_edit_playlist_succeed",
                    originalName,
                    null,
                    sheet.playlistViewModel.playlistName
                )
                val finalName = sheet.playlistViewModel.playlistName
                SystemUtils.isDebugLoggerEnabled()
                ToastUtils.showShortToast(R.string.successfully_modified)
            }
        }
        sheet.editDialog?.dismiss()
    }
}
