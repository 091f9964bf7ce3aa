/*
 * Runs PlayListEditCoroutine on the IO dispatcher, then acts on its integer result back in the
 * caller's context. A result of 1 shows a toast that the name already exists. A result of 2 logs
 * the save, shows a success toast and finishes the fragment's activity. Any other value does
 * nothing.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import com.tordevio.larkplayer.module.playlist.PlayListEditFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the edited playlist on a coroutine and handles the result.
 */
class PlaylistSaveResultJob(
    private val fragment: PlayListEditFragment,
    private val activity: FragmentActivity?
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO, PlayListEditCoroutine(fragment, activity, null) as suspend CoroutineScope.() -> Int)
        when (result) {
            1 -> {
                ToastUtils.showShortToast(
                    video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.playlist_name_has_existed
                )
            }
            2 -> {
                // The logged event carries the playlist name currently held by the view model.
                Analytics3.logPlaylistOptional(
                    action = "save_edit_playlist_succeed",
                    source = fragment.source,
                    playlistName = fragment.viewModel.nameData.value
                )
                fragment.source
                SystemUtils.isDebugLoggerEnabled()
                ToastUtils.showShortToast(
                    video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.successfully_modified
                )
                // This finishes the fragment's own activity, not the activity passed to the
                // constructor.
                fragment.activity?.finish()
            }
        }
    }
}
