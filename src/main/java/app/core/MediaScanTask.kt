package app.core

import kotlinx.coroutines.sync.Mutex

class MediaScanTask<T>(
    private val flow: SuspendTransformer,
    private val dataFlow: Mutex,
    private val alive: ActiveRef,
    private val cachedData: MutableList<T>,
    private val collector: SuspendFunction,
    @Suppress("unused") private val cacheChecker: OneArgFunction
) : suspend () -> Unit {
    /**
     * Wraps the cache and collector in one MediaScanRequest and suspends until flow.transform
     * returns; cacheChecker is LifecycleCollectTask's.
     */
    override suspend fun invoke() {
        flow.transform(MediaScanRequest(dataFlow, alive, cachedData, collector))
    }
}
