package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs the next pending scan from the queue and goes on with the rest when
 * the scan yielded any media.
 */
suspend fun pendingScanQueueJob() {
    // Only one scan runs at a time; a call during a scan leaves the queue unchanged.
    if (ScanScheduler.isScanning) return
    if (ScanScheduler.pendingScans.isEmpty()) return
    val pending = ScanScheduler.pendingScans.removeFirst() as Pair2
    ScanScheduler.isScanning = true
    @Suppress("UNCHECKED_CAST")
    val paths = pending.first as List<MediaWrapper>
    val logPrefix = pending.second as IntArray
    val pair = withContext(Dispatchers.Main) { validateMediaList(paths, logPrefix) }
    val newMedia = pair.first
    val existing = pair.second
    val newCount = newMedia.size
    ScanScheduler.lastResult = newCount
    // When both lists are empty, the queue is not drained.
    if (newMedia.isEmpty() && existing.isEmpty()) {
        ScanScheduler.isScanning = false
        return
    }
    ScanScheduler.isScanning = false
    ScanScheduler.drainQueue()
}

/**
 * The block that ScanScheduler.drainQueue launches: runs pendingScanQueueJob in the launched
 * coroutine.
 */
class PendingScanQueueJob(arity: Int, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::pendingScanQueueJob.startCoroutineUninterceptedOrReturn(completion)
}
