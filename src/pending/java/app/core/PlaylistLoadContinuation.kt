package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CoroutineScope.loadPlaylistWithWatchDog(context: Context, plsUriString: String) {
    val event = ReportEvent()
    event.category = "WatchDog"
    EventReports.logWithArg(event, "load_pls_start", plsUriString, "arg1")
    // The load starts two seconds after the start event; cancelling during this wait skips it.
    delay(2_000L)
    val task = PlsLoadTask(context, plsUriString)
    flow(task).collect(PlsLoadCollector(1, this))
}
