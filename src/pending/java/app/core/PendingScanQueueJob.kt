package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the next pending scan from the queue and goes on with the rest when
 * the scan yielded any media.
 */
suspend fun pendingScanQueueJob() {
    // Only one scan runs at a time; a call during a scan leaves the queue unchanged.
    if (isScanning) return
    if (pendingScans.isEmpty()) return
    val pending = pendingScans.removeFirst()
    isScanning = true
    val paths = pending.first
    val logPrefix = pending.second
    val pair = withContext(Dispatchers.Main, MediaValidationContinuation(paths, logPrefix, null))
    val newMedia = pair.first
    val existing = pair.second
    val newCount = newMedia.size
    lastScanMode = newCount
    // When both lists are empty, isScanning stays true and the queue is not drained.
    if (newMedia.isEmpty() && existing.isEmpty()) {
        return
    }
    isScanning = false
    drainQueue()
}
