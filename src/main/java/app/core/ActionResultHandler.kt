package app.core

import app.core.e16
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * START collects the upstream into the shared flow; STOP_AND_RESET_REPLAY_CACHE resets the replay
 * cache, or restores the initial value when there is one. STOP is ignored.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> ActionResultHandler(action: ReplayCacheAction, t: Flow<T>, callback: MutableSharedFlow<T>, value: Any?) {
    when (action) {
        ReplayCacheAction.START -> t.collect(callback)
        ReplayCacheAction.STOP_AND_RESET_REPLAY_CACHE -> {
            // The sentinel means there is no value to emit, so the cache is reset instead
            if (value === e16.NO_VALUE) {
                callback.resetReplayCache()
            } else {
                // Unchecked cast: the value must already be a T here.
                callback.tryEmit(value as T)
            }
        }
        else -> {}
    }
}
