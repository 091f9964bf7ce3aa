package app.core

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Handles one lifecycle event of a cached flow collection: the start event lets values through
 * again and hands the cached list on when cacheChecker accepts it; the stop event holds values back.
 */
class LifecycleCollectTask<T>(
    private val dataFlow: Mutex,
    private val event: Lifecycle.Event,
    private val whenStart: Lifecycle.Event?,
    private val alive: ActiveRef,
    private val cachedData: MutableList<T>,
    private val whenStop: Lifecycle.Event?,
    private val cacheChecker: OneArgFunction,
    private val collector: SuspendFunction
) : suspend () -> Unit {
    override suspend fun invoke() {
        dataFlow.withLock {
            if (event == whenStart) {
                alive.value = true
                if (cacheChecker.invoke(cachedData) == true) {
                    collector.emit(ArrayList(cachedData))
                }
            } else if (event == whenStop) {
                alive.value = false
            }
        }
    }
}
