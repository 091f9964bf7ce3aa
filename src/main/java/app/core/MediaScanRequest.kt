package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Collects the values of a cached flow: each list replaces the cache, and is handed to collector
 * only while alive is set; LifecycleCollectTask hands the cache on when collection resumes.
 */
class MediaScanRequest<T>(
    private val dataFlow: Mutex,
    private val alive: ActiveRef,
    private val cachedData: MutableList<T>,
    private val collector: SuspendFunction
) : SuspendFunction {
    override suspend fun process(value: Any?) {
        dataFlow.withLock {
            cachedData.clear()
            @Suppress("UNCHECKED_CAST")
            (value as? Collection<T>)?.let { cachedData.addAll(it) }
            if (alive.value) {
                collector.emit(value)
            }
        }
    }
}
