package app.core

import java.util.concurrent.CopyOnWriteArrayList

/** The cleanup targets waiting to be run by LaunchAllPendingJob. */
object PendingCleanupRegistry {
    val pending = CopyOnWriteArrayList<CleanupTarget>()

    fun add(target: CleanupTarget) {
        pending.addIfAbsent(target)
    }
}
