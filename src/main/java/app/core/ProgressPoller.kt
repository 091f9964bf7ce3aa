package app.core

/**
 * Posted to the main looper each time the metadata match moves on (kind 22: target is the
 * MediaInfoFetcher); counter keeps the number of batches finished when it ran, and the progress
 * goes to the debug log.
 */
class ProgressPoller(private val kind: Int, private val target: Any, private val counter: IntWrapper) : Runnable {

    override fun run() {
        when (kind) {
            22 -> {
                val fetcher = target as MediaInfoFetcher
                counter.value = fetcher.completedCount
                SystemUtils.logDebug("MediaInfoFetcher", "match progress $counter, ${fetcher.pendingCount} items")
            }
        }
    }
}
