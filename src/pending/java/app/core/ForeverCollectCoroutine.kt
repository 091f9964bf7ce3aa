package app.core

// The source's collect never returns, so this only ends by cancellation or an exception.
suspend fun SuspendFunction.foreverCollect(source: ValueSource): Nothing {
    // Each call makes a fresh state, so separate collections share nothing.
    val state = CollectState()
    source.collect(StateCollector(state, this))
}
