/*
 * Suspends in hideMediaCoroutine until the song is hidden, so the toast shows only after that call
 * returns.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/** Hides the sheet's song from the library, then tells the user. */
class DeleteTracksLambda(
    private val state: SongBottomSheetHelper,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // historySource must be an ItemStore, or this cast throws.
        hideMediaCoroutine(listOf(state.mediaWrapper), true, state.repository.historySource as ItemStore)
        ToastUtils.showShortToast(R.string.hide_success)
    }
}
