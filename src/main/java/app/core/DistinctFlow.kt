package app.core

class DistinctFlow(
    private val config: DistinctConfig,
    private val lastValue: ChildJobHolder,
    private val upstream: SuspendFunction
) : SuspendFunction {
    override suspend fun process(value: Any?) {
        val newKey = config.keySelector(value)

        val oldKey = lastValue.value
        // While lastValue still holds NULL no comparison is made, so that value is
        // always forwarded.
        if (oldKey !== NULL && config.comparator(oldKey, newKey)) {
            return
        }
        lastValue.value = newKey
        upstream.process(value)
    }
}
