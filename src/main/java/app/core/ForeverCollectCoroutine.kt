package app.core

import kotlinx.coroutines.flow.SharedFlow

// The source's collect never returns, so this only ends by cancellation or an exception.
suspend fun SuspendFunction.foreverCollect(source: SharedFlow<Any?>): Nothing {
    source.collect(this)
}
