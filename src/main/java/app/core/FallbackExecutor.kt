package app.core

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs delayed tasks for event loops that cannot wait themselves, on one shared daemon thread.
 */
object FallbackExecutor {
    private val executor: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "kotlinx.coroutines.DefaultExecutor").apply { isDaemon = true }
        }
    }

    fun schedule(delayMillis: Long, task: Runnable) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }
}
