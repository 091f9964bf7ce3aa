package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the loaded playlist file: its media become PlaylistFiles.pendingFiles, which the queue
 * takes when the playback service connects and the player plays once the playlist intent is
 * handled; the outcome is reported.
 */
class PlsLoadCollector(
    private val kind: Int,
    private val scope: CoroutineScope
) : FlowCollector<PlsState> {
    override suspend fun emit(value: PlsState) {
        if (value !is PlsComplete) {
            return
        }
        PlaylistFiles.pendingFiles = value.successList
        // The queue takes the files when the playback service connects.
        PlaylistFiles.sharedInstance = ResetStateAction.INSTANCE
        val event = AnalyticsEvent()
        event.category = "WatchDog"
        event.setAction("load_pls_complete")
        event.setProperty(value.plsUri, "arg1")
        event.setProperty(value.successList.size.toLong(), "arg2")
        event.setProperty(value.failList.size.toLong(), "arg3")
        event.report()
    }
}
