/*
 * Reports a WatchDog start event carrying the playlist URI and waits two seconds. It then collects
 * a flow driven by PlsLoadTask into a PlsLoadCollector tied to the calling scope.
 * PlaylistLoadContinuation runs that sequence as a coroutine block on the scope it is given.
 */
package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CoroutineScope.loadPlaylistWithWatchDog(context: Context, plsUriString: String) {
    val event = AnalyticsEvent()
    event.category = "WatchDog"
    event.setAction("load_pls_start")
    event.setProperty(plsUriString, "arg1")
    event.report()
    delay(2_000L)
    val task = PlsLoadTask(context, plsUriString)
    flow(task).collect(PlsLoadCollector(1, this))
}

/** Loads the playlist file named by an intent, for PlaylistFiles.handleIntentPlaylist. */
class PlaylistLoadContinuation(
    private val context: Context,
    private val plsUriString: String,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.loadPlaylistWithWatchDog(context, plsUriString)
    }
}
