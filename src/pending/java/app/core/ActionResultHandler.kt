package app.core

import app.core.e16

/**
 * Actions other than Success and Failed are ignored.
 */
suspend fun <T> ActionResultHandler(action: ReplayCacheAction, t: SuspendTransformer<T>, callback: ReplayCacheTarget<T>, value: Any?) {
    when (action) {
        ReplayCacheAction.Success -> t.transform(callback)
        ReplayCacheAction.Failed -> {
            // The sentinel means there is no value to emit, so the cache is reset instead
            if (value === e16.P) {
                callback.resetReplay()
            } else {
                // Unchecked cast: the value must already be a T here.
                callback.emitValue(value as T)
            }
        }
        else -> {}
    }
}
